/*
 * Tests the personal info page and the mine page of MainActivity against a CloudServer with a
 * freshly registered phone account. setUp resets the ApiService, UserPrefs and NoteRepository
 * singletons and clears the prefs. It then registers a new phone number through AccountViewModel,
 * saves the returned token and keeps the server's JSON for that account. The activity is built
 * last, so it starts signed in. Asynchronous work is awaited by polling with until(), and results
 * are checked both in the UI and in that server JSON, which the server itself updates.
 */
package com.pelvafen.benminote.ui;

import app.databinding.ApiServiceReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.network.Model.TokenResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ApiService;
import app.databinding.NoteRepository;
import app.ui.note.PersonalInfoFragment;
import app.ui.note.RecognitionFragment;
import app.ui.note.SystemSettingFragment;
import app.ui.note.TokenObserver;
import app.viewmodel.AccountViewModel;
import bratafen.note.render.UserPrefs;
import standin.server.CloudServer;

/** Personal info (nickname, avatar) and signing out from the mine page, for an account on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    /**
     * Static, so each setUp in this run registers a number that the server has not seen yet.
     */
    static int numbers;
    CloudServer server;
    UserPrefs prefs;
    Application app;
    JSONObject account;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = CloudServer.start();
        ApiServiceReset.clear();
        // Singletons are cleared so that they are created again with this test's application and
        // prefs.
        UserPrefs.instance = null;
        NoteRepository.instance = null;
        app = RuntimeEnvironment.getApplication();
        prefs = UserPrefs.getInstance(app);
        prefs.prefs.edit().clear().commit();
        AccountViewModel accounts = new AccountViewModel(ApiService.getInstance(app), prefs);
        // The counter is zero-padded to eight digits, so the first setUp uses 13500000001.
        String phone = "135" + String.format("%08d", ++numbers);
        accounts.sendSmsCode(phone);
        // The server records the SMS code it issued; registration waits until it exists.
        until(() -> server.code(phone) != null);
        // A one-element array lets the observer lambda hand the token back to this method.
        TokenResponse[] token = new TokenResponse[1];
        accounts.register(phone, server.code(phone), "secret1").observeForever(r -> token[0] = r.getResult());
        until(() -> token[0] != null);
        TokenObserver.saveToken(prefs, token[0]);
        // The last server account with this phone is kept; later asserts read fields that the
        // server writes into this same object.
        for (JSONObject each : server.accounts) {
            if (phone.equals(each.optString("phone"))) {
                account = each;
            }
        }
        // Built only after the token is saved, so the activity starts as a signed-in user.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs up to 1500 rounds of main looper idling and a 10 ms sleep, about 15 s of real time,
     * while background threads finish. It then idles once more and fails with the latest toast
     * text if the condition still does not hold.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("latest toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /**
     * Executes pending fragment transactions and then idles, so the page reached by the last click
     * is the one returned.
     */
    Object page() {
        main.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    @Test
    public void theMinePagesNicknameOpensThePersonalInfoWhichKeepsNicknameAndAvatarOnTheServer() throws Exception {
        main.binding.secondaryButton.performClick();
        ((RecognitionFragment) page()).binding.nicknameText.performClick();
        PersonalInfoFragment page = (PersonalInfoFragment) page();
        // The personal info page is pushed at back stack index 1, under the name "personal info".
        assertEquals("personal info", main.getSupportFragmentManager().getBackStackEntryAt(1).getName());

        // The nickname editor is an AlertDialog whose input field is filled and confirmed.
        page.nicknameView.performClick();
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.input)).setText("Ann");
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the page shows the new nickname, then checks that both the server account
        // and the local prefs hold it.
        until(() -> "Ann".equals(page.nicknameView.getText().toString()));
        assertEquals("Ann", account.optString("nickName"));
        assertEquals("Ann", prefs.prefs.getString("nickname", null));

        page.avatarView.performClick();
        // The avatar dialog's gallery button starts an ACTION_PICK activity for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_button).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("android.intent.action.PICK", pick.getAction());
        // A 300 by 200 PNG is written to the cache directory and returned as the picked file URI.
        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The avatar stored in prefs must equal the one the server recorded, and the avatar dialog
        // must be closed.
        until(() -> prefs.getAvatar() != null);
        assertEquals(account.optString("avatar"), prefs.getAvatar());
        assertTrue(!page.avatarDialog.isShowing());
    }

    @Test
    public void theMinePagesLogoutClearsTheTokenAndOpensTheLoginScreen() throws Exception {
        main.openMine(false);
        RecognitionFragment mine = (RecognitionFragment) page();
        assertNotNull(prefs.getAccessToken());
        assertEquals(View.VISIBLE, mine.binding.logoutButton.getVisibility());
        // Logout must clear the stored access token, finish MainActivity and start LoginActivity.
        mine.binding.logoutButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(prefs.getAccessToken());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMinePageShowsTheNicknameTakesAPickedAvatarAndLeadsToTheSettings() throws Exception {
        // The nickname is stored before the mine page opens, so the page reads it on creation.
        prefs.prefs.edit().putString("nickname", "Bo").commit();
        main.openMine(false);
        RecognitionFragment mine = (RecognitionFragment) page();
        assertEquals("Bo", mine.binding.nicknameText.getText().toString());

        // Here the avatar choice is a popup window on the mine page; its gallery button sits in
        // the page's header binding.
        mine.binding.avatarImage.performClick();
        assertTrue(mine.photoPopupWindow.isShowing());
        mine.headerBinding.galleryButton.performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("android.intent.action.PICK", pick.getAction());
        // A 200 by 300 PNG is returned as the picked image.
        File picture = new File(app.getCacheDir(), "mine.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        until(() -> prefs.getAvatar() != null);
        assertEquals(account.optString("avatar"), prefs.getAvatar());
        // After the upload the popup must be closed, and the avatar image must later get a
        // drawable.
        assertFalse(mine.photoPopupWindow.isShowing());
        until(() -> mine.binding.avatarImage.getDrawable() != null);

        // The toolbar's menu button leads to the system settings page.
        mine.toolbarBinding.menuButton.performClick();
        assertTrue(page() instanceof SystemSettingFragment);
    }
}
