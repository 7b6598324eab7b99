/*
 * Runs the forget-password countdown without attaching ForgetPasswordFragment: the fragment only
 * supplies a view model, and a plain View stands for the send-code button.
 * ForgetCodeCountDownTimer runs for 60 s at 1 s ticks as Robolectric advances the main looper's
 * clock. The test checks the view model's remaining seconds part way through, then that the count
 * reaches zero and the button can be clicked again.
 */
package app.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import com.pelvafen.benminote.ui.fragment.ForgetPasswordFragment;

import app.databinding.ApiService;
import app.viewmodel.AccountViewModel;
import bratafen.note.render.UserPrefs;

/** The send-code button's countdown: seconds left in the view model, the button free at the end. */
@RunWith(RobolectricTestRunner.class)
public class SendCodeCountdownTest {
    @Test
    public void countsDownTheSecondsAndFreesTheButton() {
        Application app = RuntimeEnvironment.getApplication();
        ForgetPasswordFragment fragment = new ForgetPasswordFragment();
        fragment.mViewModel = new AccountViewModel(ApiService.getInstance(app), UserPrefs.getInstance(app));
        View button = new View(app);
        button.setClickable(false);
        fragment.mViewModel.setCountdown(60);

        // Total time is 60 * 1000 ms and one tick is 1000 ms.
        new ForgetCodeCountDownTimer(fragment, 60 * 1000, 1000, button).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_500));
        int left = fragment.mViewModel.getCountdown().get();
        // After 10.5 s about 49 seconds remain; the 48–50 range allows for where the ticks fall.
        assertTrue("seconds left after 10.5 s: " + left, left >= 48 && left <= 50);
        assertFalse(button.isClickable());

        // Another 51 s brings the clock to 61.5 s, past the 60 s end, so the count is 0 and the
        // button can be clicked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals(0, fragment.mViewModel.getCountdown().get());
        assertTrue(button.isClickable());
    }
}
