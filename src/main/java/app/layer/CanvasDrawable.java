package app.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.notes.entity.ImageData;

/**
 * A picture placed on a page. Its place is the image's stored bounds; an image without bounds
 * takes its width and height at the bounds' top-left corner. The picture turns by the image's
 * rotation about its centre.
 */
public class CanvasDrawable implements CanvasLayer {
    public final Drawable drawable;
    public ImageData imageData;
    public final Paint framePaint = new Paint();

    public CanvasDrawable(Drawable drawable, ImageData imageData) {
        this.drawable = drawable;
        this.imageData = imageData;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4.0f);
        framePaint.setColor(Color.BLUE);
    }

    @Override
    public void draw(Canvas canvas, boolean selected) {
        Rect rect = getRect();
        canvas.save();
        canvas.rotate(imageData.rotation, rect.exactCenterX(), rect.exactCenterY());
        drawable.setBounds(rect);
        drawable.draw(canvas);
        if (selected) {
            canvas.drawRect(rect, framePaint);
        }
        canvas.restore();
    }

    /** A copy: changes reach the image only through setRect. */
    @Override
    public Rect getRect() {
        Rect rect = new Rect(imageData.getBounds());
        if (rect.isEmpty()) {
            rect.right = rect.left + imageData.width;
            rect.bottom = rect.top + imageData.height;
        }
        return rect;
    }

    /** Writes the new place into the image, so that saving the image keeps the move. */
    @Override
    public void setRect(Rect rect) {
        imageData.setBounds(new Rect(rect));
    }
}
