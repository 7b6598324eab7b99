// Stand-in for the handwriting engine SDK's render target interface.
package com.evtatec.iink;

public interface IRenderTarget {
    /** The ordinals are bit positions in NativeLibrary.getLayerSet. */
    enum LayerType { BACKGROUND, MODEL, TEMPORARY, CAPTURE }
}
