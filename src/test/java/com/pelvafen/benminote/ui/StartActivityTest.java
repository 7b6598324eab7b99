/*
 * Checks StartActivity's launch flow under Robolectric. Before each test the stored consent is
 * cleared and AppUtil.startAboutId is set to 5. One test shows that setup alone raises a
 * non-cancelable exit dialog whose positive button finishes the activity. The other two open the
 * privacy dialog directly. Agreeing stores consent and runs the splash, which starts MainActivity
 * with startAboutId 0. A link opens MainActivity with startAboutId 2, and disagreeing finishes
 * without consent.
 */
package com.pelvafen.benminote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelvafen.benminote.R;

import bratafen.note.render.AppUtil;
import bratafen.note.render.UserPrefs;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launch screen. Its certificate check stays in force (no test certificate matches), so what
 * lies behind it is reached the way the code is built: the privacy dialog and the splash are the
 * activity's own members, called on the started activity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Before
    public void noConsentYet() {
        // Agreement is kept in UserPrefs; clearing it here makes each test start from the
        // unanswered state whatever an earlier test stored.
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setPrivacyPolicyAgreed(false);
        // 5 is a value no test expects, so reading 0 or 2 later shows that the activity itself
        // wrote the field.
        AppUtil.startAboutId = 5;
    }

    @Test
    public void noCertificateMatchesSoOnlyTheExitDialogShows() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // After setup, the exit dialog is the most recent dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.INVISIBLE, activity.binding.logo.getVisibility());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the click left on the main looper before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Leaving through this dialog must not open any other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreeStoresTheConsentShowsTheVersionAndTheSplashEntersTheMainScreen() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The version label is filled during setup, before any consent is given.
        assertEquals("1.0", activity.binding.versionText.getText().toString());
        activity.showPrivacyDialog();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the raw preference key, so renaming that key inside UserPrefs breaks this check.
        assertTrue(UserPrefs.getInstance(activity).prefs.getBoolean("start_activity_agree_privacy_policy", false));
        assertFalse(privacy.isShowing());
        assertEquals(View.VISIBLE, activity.binding.logo.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.versionText.getVisibility());
        // During the splash, back is consumed (onKeyDown returns true) and starts nothing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Moving the main looper clock forward five seconds runs the splash's delayed step; before
        // this, no activity had been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Entering through the splash writes 0 over the 5 set in noConsentYet.
        assertEquals(0, AppUtil.startAboutId);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeLeavesWithoutConsentAndALinkOpensItsTextOverTheDialog() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.showPrivacyDialog();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The dialog's policy text must not be empty.
        assertTrue(((TextView) privacy.findViewById(R.id.des)).getText().length() > 0);
        privacy.findViewById(R.id.userguide_link).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The user-guide link hands 2 to MainActivity through AppUtil.startAboutId and leaves
        // StartActivity running, so the dialog can still be answered.
        assertEquals(2, AppUtil.startAboutId);
        assertFalse(activity.isFinishing());

        privacy.findViewById(R.id.btn_disagree).performClick();
        // Disagree leaves the flag at false, the value noConsentYet stored.
        assertFalse(UserPrefs.getInstance(activity).prefs.getBoolean("start_activity_agree_privacy_policy", false));
        assertFalse(privacy.isShowing());
        assertTrue(activity.isFinishing());
    }
}
