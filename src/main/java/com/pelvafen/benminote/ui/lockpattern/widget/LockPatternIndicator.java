/*
 * Draws nine grey dots at the centres of a 3 x 3 grid spanning the whole view, sized from the
 * smaller cell side; it keeps no pattern state.
 */
package com.pelvafen.benminote.ui.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The small 3 x 3 grid of dots shown above the lock pattern.
 */
public class LockPatternIndicator extends View {
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternIndicator(Context context) {
        this(context, null);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        float radius = Math.min(cellWidth, cellHeight) / 6f;
        for (int cell = 0; cell < 9; cell++) {
            // cell % 3 gives the column and cell / 3 the row; in a 90 x 90 view, cell 5 sits at
            // (75, 45) with radius 5.
            canvas.drawCircle((cell % 3 + 0.5f) * cellWidth, (cell / 3 + 0.5f) * cellHeight, radius, dotPaint);
        }
    }
}
