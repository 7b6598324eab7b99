// Stand-in for the handwriting engine SDK's ICanvas type (named by NativeFunctions only).
package com.evtatec.iink.graphics;

public interface ICanvas {
}
