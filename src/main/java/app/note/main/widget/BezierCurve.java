package app.note.main.widget;

import app.notes.entity.StrokePoint;

/**
 * One cubic Bezier segment from start to end, shaped by two control points.
 */
public class BezierCurve {
    public StrokePoint start;
    public StrokePoint control1;
    public StrokePoint control2;
    public StrokePoint end;

    public BezierCurve(StrokePoint start, StrokePoint control1, StrokePoint control2, StrokePoint end) {
        this.start = start;
        this.control1 = control1;
        this.control2 = control2;
        this.end = end;
    }

    /**
     * The cubic Bernstein value at t for one coordinate: t 0 gives p0, and t 1 gives p3.
     */
    public float evaluate(float t, float p0, float p1, float p2, float p3) {
        float mt = 1.0f - t;
        return mt * mt * mt * p0 + 3.0f * mt * mt * t * p1 + 3.0f * mt * t * t * p2 + t * t * t * p3;
    }
}
