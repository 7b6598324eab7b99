package cn.renrador.pen.service;

/** One pen sample as the pen cloud takes it: position, width and speed. */
public class PointEntity {
    private int x;
    private int y;
    private int width;
    private int speed;

    public float getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
