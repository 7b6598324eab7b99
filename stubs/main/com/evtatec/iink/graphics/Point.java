// Stand-in for the handwriting engine SDK's point type (named by NativeFunctions only).
package com.evtatec.iink.graphics;

public class Point {
    public float x;
    public float y;
}
