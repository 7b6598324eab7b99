/*
 * Keeps the lock-pattern screen's indicator, pattern view and message as final fields. A concrete
 * subclass's constructor fills them once, after the component, root view and local field count
 * have gone to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelvafen.benminote.ui.lockpattern.widget.LockPatternIndicator;
import com.pelvafen.benminote.ui.lockpattern.widget.LockPatternView;

/**
 * Base of the gesture setting page (fragment_gesture_setting): the pattern indicator, the pattern
 * view and the message.
 */
public abstract class LockPatternBaseBinding extends ViewDataBinding {
    public final LockPatternIndicator framePattern;
    public final LockPatternView imgFingerprint;
    public final TextView message;

    public LockPatternBaseBinding(Object component, View root, int localFieldCount, LockPatternIndicator framePattern,
            LockPatternView imgFingerprint, TextView message) {
        // Java requires super to run first, so the three views are assigned afterwards and never
        // change.
        super(component, root, localFieldCount);
        this.framePattern = framePattern;
        this.imgFingerprint = imgFingerprint;
        this.message = message;
    }
}
