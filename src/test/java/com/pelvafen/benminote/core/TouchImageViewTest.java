/*
 * Drives TouchImageView's touch handling under Robolectric by feeding it hand-built MotionEvents
 * and reading back the nine entries of its image matrix. The first gesture checks that a
 * one-finger drag becomes a translation. The second checks that two fingers set scale from the
 * change in their distance and rotation from the change in their angle, both measured against
 * where the second finger went down.
 */
package com.pelvafen.benminote.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TouchImageViewTest {

    /**
     * Pairs consecutive floats into pointers with ids 0, 1, 2 and so on, so four floats give two
     * pointers; an odd trailing float is dropped by the integer halving. Times, meta state, button
     * state and edge flags are 0, and precision is 1.
     */
    private static MotionEvent event(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Copies the whole 3x3 matrix and returns one entry, picked by Matrix constants such as
     * MTRANS_X or MSKEW_X.
     */
    private static float value(ImageView view, int index) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[index];
    }

    @Test
    public void oneFingerDragsAndTwoFingersScaleAndRotate() {
        Application context = RuntimeEnvironment.getApplication();
        TouchImageView view = new TouchImageView(context);
        // With MATRIX the view draws through its image matrix, so the values read back are exactly
        // what the gestures set.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setImageDrawable(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        view.layout(0, 0, 500, 500);

        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 60, 10));
        view.onTouchEvent(event(MotionEvent.ACTION_UP, 60, 10));
        // The finger moved from x 10 to x 60 at constant y, so the image shifts 60 - 10 = 50
        // across and 0 down.
        assertEquals(50f, value(view, Matrix.MTRANS_X), 0.01f);
        assertEquals(0f, value(view, Matrix.MTRANS_Y), 0.01f);

        // Puts pointer index 1 into the action bits, so the event says the second finger, not the
        // first, went down.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        view.onTouchEvent(event(pointerDown, 100, 100, 200, 100));
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        // The fingers go from 100 apart (100 to 200) to 200 apart (50 to 250), so the scale is 200
        // / 100 = 2 on both axes.
        assertEquals(2f, value(view, Matrix.MSCALE_X), 0.01f);
        assertEquals(2f, value(view, Matrix.MSCALE_Y), 0.01f);

        // The second finger turns a quarter round the first, at the same distance.
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 100, 100, 200));
        // The distance is back to 100, as at pointer-down, so scale is 1 and the matrix holds a
        // pure quarter turn: cos 90° = 0 in MSCALE_X and sin ±90° in MSKEW_X. The abs leaves the
        // turning direction's sign out of the check.
        assertEquals(0f, value(view, Matrix.MSCALE_X), 0.01f);
        assertEquals(1f, Math.abs(value(view, Matrix.MSKEW_X)), 0.01f);
    }
}
