/*
 * Drives MainActivity under Robolectric through the settings to the about page and checks that its
 * version label shows the app's version name. It then opens the agreement row and the about row,
 * checks which page each one reaches, and checks that back returns to the about page.
 */
package app.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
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

import standin.server.CloudServer;

/** The about page, from the settings, shows the app's version and opens the about page, the privacy statement and the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class AboutAppTest {
    @Test
    public void theAboutPageShowsTheVersionAndLinksTheAboutPageAndTheTwoStatements() throws Exception {
        // CloudServer is started before the activity is built. The handle it returns is not kept
        // here.
        CloudServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AboutPagesTest.openAbout(activity);
        // The label is the word Version followed by the version name, so version 1.0 must read
        // "Version 1.0".
        assertEquals("Version " + BratafenNoteApp.getVersionName(activity),
                ((TextView) activity.findViewById(R.id.about_version)).getText().toString());
        assertEquals("1.0", BratafenNoteApp.getVersionName(activity));

        activity.findViewById(R.id.about_agreement).performClick();
        // Idling the main looper runs the fragment transaction that the click posted, so
        // findFragmentById below sees the new page.
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyPolicyFragment page = (PrivacyPolicyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        // The about_id argument tells the shared PrivacyPolicyFragment which text to show: 2 for
        // the agreement here, and 0 for the about page below.
        assertEquals(2, page.getArguments().getInt("about_id"));

        // Back pops the agreement page, which puts the about page's rows back in the view tree for
        // the next click.
        activity.onBackPressed();
        activity.findViewById(R.id.about_app).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page = (PrivacyPolicyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        assertEquals(0, page.getArguments().getInt("about_id"));
        assertEquals("关于", page.headerBinding.titleText.getText().toString());
        // The page shows the app's picture, shipped in the assets.
        assertTrue(shadowOf(page.binding.webView).getLastLoadDataWithBaseURL().data.contains("file:///android_asset/app.png"));
        // A positive decoded width shows that the asset the page refers to is a real image.
        assertTrue(BitmapFactory.decodeStream(activity.getAssets().open("app.png")).getWidth() > 0);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // After back and an idle, the content pane holds AboutAppFragment again, so the about page
        // stayed on the back stack under the opened page.
        assertEquals(AboutAppFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.content_main).getClass());
    }
}
