package com.pelvafen.benminote.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the views of one note group in the note lists.
 */
public class NoteGroupLayout extends FrameLayout {
    public NoteGroupLayout(Context context) {
        super(context);
    }

    public NoteGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
