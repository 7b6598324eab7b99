// Stand-in for the handwriting engine SDK's IImageDrawer type (named by NativeFunctions only).
package com.evtatec.iink;

public interface IImageDrawer {
}
