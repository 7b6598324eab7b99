// Stand-in for the handwriting engine SDK's rectangle type (a content part's view box).
package com.evtatec.iink.graphics;

public class Rectangle {
    public float x;
    public float y;
    public float width;
    public float height;
}
