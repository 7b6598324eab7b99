package app.layer;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * One layer of a page, drawn in page units (1080 x 1750) under or over the ink.
 */
public interface CanvasLayer {
    void draw(Canvas canvas, boolean selected);

    Rect getRect();

    void setRect(Rect rect);
}
