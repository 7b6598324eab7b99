/*
 * A minimal ViewDataBinding subclass shows how an observed value rebinds. Each executeBindings
 * pass registers the current ObservableInt under local id 0 and then writes it to the TextView.
 * onFieldChange accepts changes from that registration, so a set schedules a rebind for the next
 * main-loop turn. Replacing the field and rebinding moves the registration, so the old value stops
 * being observed.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An observed ObservableInt rebinds its binding on the next main-loop turn, and only while observed. */
@RunWith(RobolectricTestRunner.class)
public class ObservableRebindTest {
    static class CountdownBinding extends ViewDataBinding {
        final TextView text;
        ObservableInt countdown;

        CountdownBinding(TextView text) {
            // The final 1 is the number of local field ids, matching the single id 0 registered
            // below.
            super(null, text, 1);
            this.text = text;
        }

        @Override
        public void executeBindings() {
            // Registering again on each pass moves the listener from the old ObservableInt to the
            // current one, which is why old.set(9) below changes nothing.
            updateRegistration(0, countdown);
            // A null countdown is shown as "0s" and hidden, like zero.
            int seconds = countdown != null ? countdown.get() : 0;
            text.setText(seconds + "s");
            text.setVisibility(seconds > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public boolean hasPendingBindings() {
            return true;
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Returning true for id 0, with field 0 (the whole object, as set reports), makes the
            // binding schedule a rebind.
            return localFieldId == 0 && fieldId == 0;
        }
    }

    @Test
    public void changingTheObservedValueChangesTextAndVisibilityOnTheNextTurn() {
        CountdownBinding binding = new CountdownBinding(new TextView(RuntimeEnvironment.getApplication()));
        binding.countdown = new ObservableInt(42);
        binding.requestRebind();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42s", binding.text.getText().toString());

        binding.countdown.set(0);
        // set does not touch the view at once; the text changes only after the next idle.
        assertEquals("42s", binding.text.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0s", binding.text.getText().toString());
        assertEquals(View.GONE, binding.text.getVisibility());

        ObservableInt old = binding.countdown;
        binding.countdown = new ObservableInt(5);
        binding.requestRebind();
        shadowOf(Looper.getMainLooper()).idle();
        old.set(9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5s", binding.text.getText().toString());
    }
}
