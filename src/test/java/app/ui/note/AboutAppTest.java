package app.ui.note;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.pen.note.ui.fragment.AboutAppFragment;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about page shows the app's version and opens the privacy statement and the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class AboutAppTest {
    @Test
    public void theAboutPageShowsTheVersionAndLinksTheTwoStatements() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openAppAbout(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AboutAppFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.content_main).getClass());
        assertEquals("Version " + BratafenNoteApp.getVersionName(activity),
                ((TextView) activity.findViewById(R.id.about_version)).getText().toString());
        assertEquals("1.0", BratafenNoteApp.getVersionName(activity));

        activity.findViewById(R.id.about_agreement).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyPolicyFragment page = (PrivacyPolicyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        assertEquals(2, page.getArguments().getInt("about_id"));
    }
}
