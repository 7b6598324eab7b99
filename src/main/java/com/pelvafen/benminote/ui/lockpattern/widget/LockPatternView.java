/*
 * Turns finger movement over a 3 x 3 grid into an ordered list of cells and draws that list.
 * onTouchEvent passes each touch point, including the samples batched into one event, to cellAt,
 * and addCell appends each new hit to the pattern list. onDraw reads the same list to draw one
 * line per pair of consecutive cells over the nine dots. ACTION_DOWN clears the list and ACTION_UP
 * hands a copy to the listener, so the last pattern stays on screen until the next touch.
 */
package com.pelvafen.benminote.ui.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 x 3 pattern input. Cells are numbered 0 to 8, row by row from the top left. A finger that
 * comes near a cell's centre adds the cell, once; lifting the finger reports the cells in the
 * order they were touched.
 */
public class LockPatternView extends View {
    /**
     * Holds cell indices in touch order, with no repeats because addCell checks before adding; the
     * list is public and mutable.
     */
    public final List<Integer> pattern = new ArrayList<>();
    /**
     * May stay null, and then ACTION_UP reports nothing.
     */
    public OnPatternListener patternListener;
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.GRAY);
        linePaint.setColor(Color.BLUE);
        linePaint.setStrokeWidth(8f);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.patternListener = listener;
    }

    /** The cell whose centre lies within a third of a cell of (x, y), or -1. */
    public int cellAt(float x, float y) {
        // Example: a 300 x 300 view gives 100 px cells and a reach of about 33.3. The point (160,
        // 140) is in column 1, row 1, 10 px from the centre (150, 150) on each axis, and 200 <=
        // 1111, so it returns cell 4. The point (190, 150) is 40 px out, and 1600 > 1111, so it
        // returns -1.
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        // The (int) cast truncates toward zero, so a slightly negative x would still give column
        // 0, and only the sign test rejects it; x equal to the width gives column 3.
        if (x < 0 || y < 0 || column > 2 || row > 2) {
            return -1;
        }
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        float reach = Math.min(cellWidth, cellHeight) / 3f;
        // Comparing squared distances avoids a square root. row * 3 + column gives the index used
        // by onDraw's % 3 and / 3.
        return dx * dx + dy * dy <= reach * reach ? row * 3 + column : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Actions other than these three, such as ACTION_CANCEL, keep the pattern, report nothing
        // and only redraw.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                // fall through: the first touch may already hit a cell
            case MotionEvent.ACTION_MOVE:
                // A fast swipe can pass over a cell between two events. The historical samples
                // catch it, and checking them before the current point keeps the cells in time
                // order.
                for (int h = 0; h < event.getHistorySize(); h++) {
                    addCell(cellAt(event.getHistoricalX(h), event.getHistoricalY(h)));
                }
                addCell(cellAt(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty() && patternListener != null) {
                    // The listener gets a copy, which the clear on the next ACTION_DOWN does not
                    // empty.
                    patternListener.onPatternDetected(new ArrayList<>(pattern));
                }
                break;
        }
        invalidate();
        // Returning true keeps this view receiving the MOVE and UP events of the gesture.
        return true;
    }

    private void addCell(int cell) {
        // Rejects misses (-1) and cells already in the pattern, so a cell counts once per gesture.
        if (cell >= 0 && !pattern.contains(cell)) {
            pattern.add(cell);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        // An eighth of the smaller cell side keeps each dot smaller than the touch reach of a
        // third.
        float radius = Math.min(cellWidth, cellHeight) / 8f;
        for (int cell = 0; cell < 9; cell++) {
            canvas.drawCircle((cell % 3 + 0.5f) * cellWidth, (cell / 3 + 0.5f) * cellHeight, radius, dotPaint);
        }
        // Starting at 1 draws a line from each cell to the next, so a one-cell pattern shows no
        // line.
        for (int i = 1; i < pattern.size(); i++) {
            int from = pattern.get(i - 1);
            int to = pattern.get(i);
            canvas.drawLine((from % 3 + 0.5f) * cellWidth, (from / 3 + 0.5f) * cellHeight,
                    (to % 3 + 0.5f) * cellWidth, (to / 3 + 0.5f) * cellHeight, linePaint);
        }
    }

    public interface OnPatternListener {
        void onPatternDetected(List<Integer> cells);
    }
}
