package app.notes.entity;

import org.locationtech.jts.geom.Coordinate;

/** One sampled point of a stroke, with the pen's pressure and the width drawn there. */
public class StrokePoint extends Coordinate {
    public float pressure;
    public float width;

    public StrokePoint() {
    }

    public StrokePoint(double x, double y) {
        super(x, y);
    }

    @Override
    public StrokePoint copy() {
        StrokePoint point = new StrokePoint(x, y);
        point.pressure = pressure;
        point.width = width;
        return point;
    }
}
