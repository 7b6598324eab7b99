// Stand-in for the handwriting engine SDK's path interface, as NativeLibrary reads it.
package com.evtatec.iink.graphics;

import java.util.EnumSet;

public interface IPath {
    /** The ordinals are bit positions in NativeLibrary.getPathUnsupportedOperations. */
    enum OperationType { CURVE_OPS, QUAD_OPS, ARC_OPS }

    EnumSet<OperationType> unsupportedOperations();
}
