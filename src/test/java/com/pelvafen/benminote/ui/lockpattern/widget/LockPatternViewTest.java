/*
 * Checks that LockPatternView turns one touch gesture into the ordered list of cells it crossed,
 * reported through the pattern listener. The view is laid out at 300 by 300, so its 3 by 3 grid
 * numbers cells row by row from 0 at the top left. The gesture is a down, five moves and an up.
 */
package com.pelvafen.benminote.ui.lockpattern.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockPatternViewTest {
    @Test
    public void aDrawnPatternReportsTheCellsInOrder() {
        LockPatternView view = new LockPatternView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 300, 300);
        List<List<Integer>> reported = new ArrayList<>();
        // Each list the listener receives is appended, so the number of reports is checked as well
        // as their contents.
        view.setOnPatternListener(reported::add);

        float[][] path = {{50, 50}, {100, 100}, {150, 50}, {150, 150}, {160, 160}, {250, 250}};
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, path[0][0], path[0][1], 0));
        for (int i = 1; i < path.length; i++) {
            // Event times 1 to 5 keep the moves ordered after the down at time 0.
            view.onTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, path[i][0], path[i][1], 0));
        }
        // The pattern ends and is reported here, so exactly one list is expected.
        view.onTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 250, 250, 0));

        // (100, 100) lies between cells and adds none; (160, 160) is cell 4 again.
        assertEquals(Arrays.asList(Arrays.asList(0, 1, 4, 8)), reported);
    }
}
