/*
 * Lets the user pan, pinch-zoom and twist-rotate the image by rewriting the view's image matrix on
 * each touch event. On first touch the current image matrix is copied to matrix and savedMatrix.
 * Each move rebuilds matrix from savedMatrix, adding either the translation or the scale and
 * rotation about the pinch midpoint, measured from the start of the gesture. touchMode and the
 * start point, midpoint, distance and angle carry that state between events.
 */
package com.pelvafen.benminote.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

@SuppressLint("FloatMath")
public class TouchImageView extends AppCompatImageView {
    /**
     * Gesture states: NONE ignores moves, DRAG pans, ZOOM scales and rotates.
     */
    final static int NONE = 0;
    final static int DRAG = 1;
    final static int ZOOM = 2;
    public int touchMode = NONE;
    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    /**
     * Finger spacing in pixels when ZOOM began, used as the scale divisor; ZOOM is entered only
     * when it exceeds 10.
     */
    public float oldDist = 0.5f;
    public float startAngle = 0;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    /**
     * Needs two pointers in the event. atan2 gives -180 to 180: pointer 0 at (0,0) and pointer 1
     * at (10,10) give dx = -10, dy = -10, so -135.
     */
    public final float getRotationAngle(MotionEvent event) {// angle in degrees of the line through the first two pointers
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Straight-line distance between the first two pointers: dx 30 and dy 40 give 50.
     */
    public final float getPinchDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((x * x + y * y));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // getActionMasked strips the pointer index, so second-finger events match the POINTER
        // cases.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:

                // The matrix is re-read from the view, so each new gesture starts from the
                // transform the image currently shows.
                matrix.set(this.getImageMatrix());
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                break;
            // Lifting any finger while others stay down ends the gesture; moves are ignored until
            // a new ACTION_DOWN, so the remaining finger does not pan.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = getPinchDistance(event);
                // Fingers under 10 px apart leave the mode unchanged, which keeps a near-zero
                // divisor out of the scale.
                if (oldDist > 10f) {
                    touchMode = ZOOM;
                    startAngle = getRotationAngle(event);
                    // Zoom starts from the transform the drag has reached so far.
                    savedMatrix.set(matrix);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2,
                            (event.getY(0) + event.getY(1)) / 2);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    matrix.set(savedMatrix);
                    // The offset is measured from the start point and applied to savedMatrix, so
                    // moves replace one another instead of adding up.
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY()
                            - startPoint.y);
                } else if (touchMode == ZOOM) {
                    float rotate_angle = getRotationAngle(event) - startAngle;
                    float newDist = getPinchDistance(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // With oldDist 100 and newDist 150 the scale is 1.5 about the midpoint
                        // fixed at pinch start; rotation is applied after the scale about the same
                        // point.
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        matrix.postRotate(rotate_angle, midPoint.x, midPoint.y);
                    }
                }
                break;
        }
        // The matrix is applied on every event. Returning true consumes the event, so the view
        // keeps receiving the rest of the gesture.
        setImageMatrix(matrix);
        return true;
    }

}
