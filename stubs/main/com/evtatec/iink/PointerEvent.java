// Stand-in for the handwriting engine SDK's pointer event.
package com.evtatec.iink;

/** One pen sample: down, move or up at (x, y); t -1 means now, f is the pressure. */
public class PointerEvent {
    public enum Type { DOWN, MOVE, UP }

    public Type eventType;
    public float x;
    public float y;
    public long t = -1;
    public float f;
    public int pointerId;

    public PointerEvent down(float x, float y) {
        return set(Type.DOWN, x, y);
    }

    public PointerEvent move(float x, float y) {
        return set(Type.MOVE, x, y);
    }

    public PointerEvent up(float x, float y) {
        return set(Type.UP, x, y);
    }

    private PointerEvent set(Type eventType, float x, float y) {
        this.eventType = eventType;
        this.x = x;
        this.y = y;
        return this;
    }
}
