package com.pelvafen.benminote.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * A text field whose listener sees each key before the input method does (the back key that
 * would only close the keyboard, for example) and may consume it.
 */
public class InterceptImeEditText extends EditText {
    public OnPreImeListener preImeListener;

    public InterceptImeEditText(Context context) {
        super(context);
    }

    public InterceptImeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventPreImeListener(OnPreImeListener listener) {
        this.preImeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (preImeListener != null && preImeListener.onPreIme(keyCode, event)) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnPreImeListener {
        /** Returns true when the key is consumed. */
        boolean onPreIme(int keyCode, KeyEvent event);
    }
}
