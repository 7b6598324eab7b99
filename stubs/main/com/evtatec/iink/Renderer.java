// Stand-in for the handwriting engine SDK's renderer (off-screen: it draws nothing).
package com.evtatec.iink;

public class Renderer extends Handle {
    final Engine engine;
    final float dpiX;
    final float dpiY;

    Renderer(Engine engine, float dpiX, float dpiY) {
        this.engine = engine;
        this.dpiX = dpiX;
        this.dpiY = dpiY;
    }
}
