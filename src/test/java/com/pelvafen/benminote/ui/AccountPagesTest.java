/*
 * Runs the app's account flows end to end under Robolectric: registering by phone and by email,
 * password sign-in, Wechat and QQ sign-in and linking, password reset by phone and by email, phone
 * verification, and unlinking with an expired token. The pages are driven through their view
 * bindings, and a local CloudServer started for each test receives the requests. The test reads
 * the server's accounts, sent codes and texts to supply codes and to check the results. until()
 * pumps the main looper, since the app delivers server answers there, and the assertions read
 * toasts and the access token kept in UserPrefs.
 */
package com.pelvafen.benminote.ui;

import app.databinding.ApiServiceReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.fragment.AccountVerificationFragment;
import com.pelvafen.benminote.ui.fragment.BindAccountFragment;
import com.pelvafen.benminote.ui.fragment.ForgetPasswordFragment;
import com.pelvafen.benminote.ui.fragment.RegisterFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.NoteRepository;
import app.databinding2.FragmentAccountBindBinding;
import app.ui.note.AccountBindFragment;
import app.ui.note.AccountVerifyFragment;
import app.ui.note.LoginFragment;
import app.ui.note.RecognitionFragment;
import app.ui.note.RegisterFragment2;
import bratafen.note.render.UserPrefs;
import cn.sharesdk.framework.ShareSDK;
import standin.server.CloudServer;

/** The account jobs through LoginActivity's pages and MainActivity's account pages, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {
    /**
     * Static so it keeps counting across every test in the run, which keeps each generated phone
     * and email unused on the server.
     */
    static int numbers;
    CloudServer server;
    UserPrefs prefs;

    @Before
    public void setUp() throws Exception {
        // Each test gets a newly started server, so accounts and codes from one test never reach
        // another.
        server = CloudServer.start();
        // ApiService, UserPrefs and NoteRepository keep the prefs of the application they were first made with: this test's app is a new one.
        ApiServiceReset.clear();
        UserPrefs.instance = null;
        NoteRepository.instance = null;
        prefs = UserPrefs.getInstance(RuntimeEnvironment.getApplication());
        // commit() clears the prefs synchronously, so no access token or bound flag from an
        // earlier test is read.
        prefs.prefs.edit().clear().commit();
        // Drops any remembered platform account, so the app's third-party sign-in starts from a
        // user id the test sets itself.
        ShareSDK.getPlatform("Wechat").removeAccount(true);
        ShareSDK.getPlatform("QQ").removeAccount(true);
    }

    static String phone() {
        // "137" plus the counter padded to 8 digits: the first call gives 13700000001, an
        // eleven-digit number.
        return "137" + String.format("%08d", ++numbers);
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // Tries for at most 1500 rounds of about 10 ms, some 15 seconds, and stops early once the
        // condition holds.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle lets callbacks posted just before the last check run; the message quotes
        // the latest toast, which usually names the app's answer when the wait fails.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("latest toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /**
     * Finds the server-side account whose phone or email equals the key, or returns null when none
     * does.
     */
    JSONObject account(String key) {
        for (JSONObject account : server.accounts) {
            if (key.equals(account.optString("phone")) || key.equals(account.optString("email"))) {
                return account;
            }
        }
        return null;
    }

    static Fragment page(FragmentActivity activity, int container) {
        // Runs committed transactions first, so a page just opened by a click is the one found in
        // the container.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    static boolean toasted(String text) {
        // Compares only the most recent toast; the tests use ShadowToast.showedToast instead where
        // another toast may follow the one wanted.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    LoginActivity login() {
        // setup() takes the activity through create, start and resume, and the idle runs what
        // those steps posted.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Registers a phone account through the register page, from the sign-in page's link. */
    String register(LoginActivity activity, String password) throws Exception {
        activity.findViewById(R.id.register).performClick();
        RegisterFragment page = (RegisterFragment) page(activity, android.R.id.content);
        String phone = phone();
        page.mBinding.phoneInput.setText(phone);
        page.mBinding.sendSmsButton.performClick();
        // Waits for both the code on the server and the app's toast, so the page has already
        // handled the answer before the code is typed.
        until(() -> server.code(phone) != null && toasted("发送成功"));
        // The send button now counts down; the pattern accepts a label from 0s to 69s.
        assertTrue(page.mBinding.sendSmsButton.getText().toString().matches("[1-6]?[0-9]s"));
        page.mBinding.codeInput.setText(server.code(phone));
        page.mBinding.passwordInput.setText(password);
        page.mBinding.registerButton.performClick();
        // A successful registration returns to the sign-in page; the toast check that follows uses
        // showedToast because it may not be the latest.
        until(() -> page(activity, android.R.id.content) instanceof LoginFragment);
        until(() -> ShadowToast.showedToast("注册成功"));
        return phone;
    }

    @Test
    public void registerByPhoneThenSignInKeepsTheTokenAndOpensTheMainScreen() throws Exception {
        // Signed out, the mine tab's 登录 leads to the sign-in screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.secondaryButton.performClick();
        TextView signInButton = ((RecognitionFragment) page(main, R.id.content_main)).binding.logoutButton;
        assertTrue(signInButton.isShown());
        assertEquals("登录", signInButton.getText().toString());
        signInButton.performClick();
        // Builds the sign-in screen from the intent MainActivity started, as the system would.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String phone = register(activity, "secret1");
        LoginFragment signIn = (LoginFragment) page(activity, android.R.id.content);
        signIn.binding.phoneInput.setText(phone);
        signIn.binding.passwordInput.setText("wrong-one");
        signIn.binding.loginButton.performClick();
        until(() -> toasted("用户名或密码错误"));
        // A refused sign-in stores no token.
        assertNull(prefs.getAccessToken());

        signIn.binding.passwordInput.setText("secret1");
        signIn.binding.loginButton.performClick();
        // Success finishes the sign-in screen and starts MainActivity, as the next assertion
        // checks.
        until(activity::isFinishing);
        assertNotNull(prefs.getAccessToken());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void registerByEmailOnTheMainScreenChecksTheFormFirst() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the page once and leaving it checks that the back button really takes it out of
        // the container.
        main.openRegister();
        page(main, R.id.content_main);
        // The page's own back button leaves it.
        main.findViewById(R.id.back_button).performClick();
        assertFalse(page(main, R.id.content_main) instanceof RegisterFragment2);
        main.openRegister();
        RegisterFragment2 page = (RegisterFragment2) page(main, R.id.content_main);
        shadowOf(Looper.getMainLooper()).idle();
        page.binding.emailInput.setText("reader@");
        // Each field's clear icon shows once the field holds text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.binding.clearEmailIcon.getVisibility());
        page.binding.sendCodeButton.performClick();
        // "reader@" is refused on the device before any request, with the string resource the app
        // shows for a bad address.
        assertEquals(main.getString(2131755342), ShadowToast.getTextOfLatestToast());
        String email = "reader" + (++numbers) + "@example.com";
        page.binding.emailInput.setText(email);
        page.binding.sendCodeButton.performClick();
        // With the agreement box unticked the send is refused with another message, and the server
        // receives no code.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(main.getString(2131755319)));
        assertNull(server.code(email));

        // Ticking the box is what lets the send go through.
        page.binding.canRegisterCheck.performClick();
        page.binding.sendCodeButton.performClick();
        until(() -> server.code(email) != null);
        page.binding.passwordInput.setText("secret1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.binding.clearPasswordIcon.getVisibility());
        // A two-digit code is refused by the page before it reaches the server.
        page.binding.codeInput.setText("12");
        page.binding.registerLink.performClick();
        assertEquals(main.getString(2131755298), ShadowToast.getTextOfLatestToast());
        page.binding.codeInput.setText(server.code(email));
        page.binding.confirmPasswordInput.setText("secret1");
        // On a 360x740dp phone the form scrolls down to its 注册 button.
        ScrollView form = (ScrollView) page.binding.registerLink.getParent().getParent();
        // Scrolls by the content's full height to its bottom, since on this screen size the button
        // starts below the fold.
        form.scrollTo(0, form.getChildAt(0).getHeight());
        // The button must have a laid-out height and be at least partly on screen, so the click
        // below is one a user could make.
        assertTrue(page.binding.registerLink.getHeight() > 0 && page.binding.registerLink.getGlobalVisibleRect(new Rect()));
        page.binding.registerLink.performClick();
        // The server drops a code once it is used, so its disappearing shows the registration
        // request arrived.
        until(() -> server.code(email) == null);
        // The app's own answer, so that nothing of this test arrives in the next one.
        until(() -> ShadowToast.showedToast("注册成功"));
        assertEquals("secret1", account(email).getString("password"));
    }

    @Test
    public void thirdPartySignInWithALinkedIdOrLinksAnUnknownOneToAPhoneAccountAndSignsItIn() throws Exception {
        LoginActivity activity = login();
        String phone = register(activity, "secret1");
        // Links a Wechat id to the account on the server, and the next line makes ShareSDK report
        // that same id, so the app finds an existing account.
        account(phone).getJSONObject("links").put("WECHAT_OPEN", "wx-" + phone);
        ShareSDK.getPlatform("Wechat").getDb().userId = "wx-" + phone;
        activity.findViewById(R.id.wechat_login).performClick();
        until(activity::isFinishing);
        assertNotNull(prefs.getAccessToken());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Clearing the token starts the second sign-in from a signed-out state.
        prefs.setAccessToken(null);
        LoginActivity again = login();
        // This QQ id is linked to no account, so the app opens the bind page instead of signing
        // in.
        ShareSDK.getPlatform("QQ").getDb().userId = "qq-" + phone;
        again.findViewById(R.id.qq).performClick();
        until(() -> page(again, android.R.id.content) instanceof BindAccountFragment);
        BindAccountFragment bind = (BindAccountFragment) page(again, android.R.id.content);
        bind.mBinding.phoneInput.setText(phone);
        bind.mBinding.sendSmsButton.performClick();
        // mPhoneBonding turning true shows the page has handled the send answer before the code is
        // entered.
        until(() -> server.code(phone) != null && bind.mPhoneBonding);
        bind.mBinding.codeInput.setText(server.code(phone));
        bind.mBinding.submitButton.performClick();
        until(again::isFinishing);
        // The code-sent toast may come after it, so look for it among the toasts shown.
        until(() -> ShadowToast.showedToast("绑定成功"));
        assertNotNull(prefs.getAccessToken());
        // Linking also records the QQ link in the prefs and on the server account.
        assertTrue(prefs.prefs.getBoolean("is_qq_bound", false));
        assertEquals("qq-" + phone, account(phone).getJSONObject("links").getString("QQ"));
    }

    @Test
    public void resetPasswordByPhoneRefusesAWrongCodeThenSetsTheNewOne() throws Exception {
        LoginActivity activity = login();
        String phone = register(activity, "secret1");
        activity.findViewById(R.id.forget_password).performClick();
        ForgetPasswordFragment page = (ForgetPasswordFragment) page(activity, android.R.id.content);
        // "123" is not a phone number and is refused with a toast before anything is sent.
        page.mBinding.phoneInput.setText("123");
        page.mBinding.sendSmsButton.performClick();
        until(() -> ShadowToast.showedToast("请输入手机号"));
        page.mBinding.phoneInput.setText(phone);
        page.mBinding.sendSmsButton.performClick();
        until(() -> server.code(phone) != null);
        // Picks whichever of two codes differs from the real one, so the wrong-code path is
        // certain.
        page.mBinding.codeInput.setText("000000".equals(server.code(phone)) ? "111111" : "000000");
        page.mBinding.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The wrong code still opens the new-password fields; the code is only checked when the
        // form is submitted.
        assertEquals(View.VISIBLE, page.mBinding.newPasswordLayout.getVisibility());
        page.mBinding.passwordInput.setText("secret2");
        page.mBinding.confirmPasswordInput.setText("secret3");
        page.mBinding.nextButton.performClick();
        // Mismatched passwords are caught on the device first, before the code is sent for
        // checking.
        until(() -> ShadowToast.showedToast("两次密码不一致"));
        page.mBinding.confirmPasswordInput.setText("secret2");
        page.mBinding.nextButton.performClick();
        // With matching passwords the request goes out, and the server's refusal of the code is
        // reported.
        until(() -> toasted("验证码不匹配"));

        page.mBinding.codeInput.setText(server.code(phone));
        page.mBinding.nextButton.performClick();
        until(() -> page(activity, android.R.id.content) instanceof LoginFragment);
        until(() -> ShadowToast.showedToast("设置成功"));
        assertEquals("secret2", account(phone).getString("password"));
    }

    @Test
    public void resetPasswordByEmailGivesTheAppsAnswerForEachRefusal() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String email = "writer" + (++numbers) + "@example.com";
        // Adds an email account straight to the server, with uid 900 plus the counter.
        server.accounts.add(new JSONObject().put("uid", 900 + numbers).put("email", email).put("password", "secret1")
                .put("links", new JSONObject()));
        // The reset page has no send-code control: the codes come from the register page's.
        for (String address : new String[]{email, "nobody@example.com"}) {
            main.openRegister();
            RegisterFragment2 register = (RegisterFragment2) page(main, R.id.content_main);
            register.binding.emailInput.setText(address);
            register.binding.canRegisterCheck.performClick();
            register.binding.sendCodeButton.performClick();
            until(() -> server.code(address) != null);
        }
        String nobodyCode = server.code("nobody@example.com");

        main.openForgetPassword();
        AccountVerifyFragment page = (AccountVerifyFragment) page(main, R.id.content_main);
        // A known address with a wrong code, an unknown address with a valid code, and a malformed
        // address, each expecting a different refusal.
        String[][] cases = {{email, "000001"}, {"nobody@example.com", nobodyCode}, {"bad-address", "000001"}};
        for (String[] entry : cases) {
            page.binding.emailInput.setText(entry[0]);
            page.binding.codeInput.setText(entry[1]);
            page.binding.passwordInput.setText("secret2");
            page.binding.confirmPasswordInput.setText("secret2");
            // Resetting toasts keeps a message from the previous case from satisfying this case's
            // check.
            ShadowToast.reset();
            // Pressing Done on the last field submits the form, the same as a submit button.
            page.binding.confirmPasswordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // loading turns false once the app has handled the answer for this case.
            until(() -> !page.binding.loading);
            if (entry[0].equals(email)) {
                assertTrue(page.binding.showError && page.binding.codeMismatch);
            } else if (entry[0].startsWith("nobody")) {
                until(() -> toasted(main.getString(2131755167)));
            } else {
                until(() -> toasted(main.getString(2131755342)));
                // A malformed address is also cleared from the field.
                assertEquals("", page.binding.emailInput.getText().toString());
            }
        }
        // With the entry's second field set to "0", even the right code is refused: the page shows
        // an error that is not a code mismatch, and the password stays secret1.
        server.codes.get(email)[1] = "0";
        page.binding.emailInput.setText(email);
        page.binding.codeInput.setText(server.code(email));
        page.binding.passwordInput.setText("secret2");
        page.binding.confirmPasswordInput.setText("secret2");
        page.binding.confirmPasswordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        until(() -> !page.binding.loading);
        assertTrue(page.binding.showError);
        assertFalse(page.binding.codeMismatch);
        assertEquals("secret1", account(email).getString("password"));
    }

    @Test
    public void theSignInPagesLinkVerifiesAPhoneByATextMessage() throws Exception {
        LoginActivity activity = login();
        activity.findViewById(R.id.verify_phone).performClick();
        AccountVerificationFragment page = (AccountVerificationFragment) page(activity, android.R.id.content);
        String phone = phone();
        page.mBinding.phoneInput.setText(phone);
        page.mBinding.sendSmsButton.performClick();
        until(() -> toasted("发送成功"));
        // The server records each text as phone and code, and the last one is the text just sent.
        String[] text = server.texts.get(server.texts.size() - 1);
        assertEquals(phone, text[0]);
        // Picks a code sure to differ from the one sent.
        page.mBinding.codeInput.setText(text[1].equals("000000") ? "111111" : "000000");
        page.mBinding.confirmButton.performClick();
        until(() -> ShadowToast.showedToast("验证码错误"));
        // The code verifies only the phone it was sent to.
        page.mBinding.phoneInput.setText(phone());
        page.mBinding.codeInput.setText(text[1]);
        page.mBinding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The right code for another phone leaves the page unverified.
        assertFalse(page.mViewModel.verified);
        page.mBinding.phoneInput.setText(phone);
        page.mBinding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.mViewModel.verified);
        // Verification succeeds only with the matching phone and code, and the page then returns
        // to sign-in.
        assertTrue(page(activity, android.R.id.content) instanceof LoginFragment);
    }

    @Test
    public void thePersonalInfoPageLinksAndUnlinksWechatAndQqAndADeadTokenSignsOut() throws Exception {
        LoginActivity activity = login();
        String phone = register(activity, "secret1");
        LoginFragment signIn = (LoginFragment) page(activity, android.R.id.content);
        signIn.binding.phoneInput.setText(phone);
        signIn.binding.passwordInput.setText("secret1");
        signIn.binding.loginButton.performClick();
        // Signing in first stores a token, which the linking and unlinking requests below depend
        // on.
        until(activity::isFinishing);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.secondaryButton.performClick();
        ((RecognitionFragment) page(main, R.id.content_main)).binding.nicknameText.performClick();
        page(main, R.id.content_main).getView().findViewById(R.id.account_binding).performClick();
        // The header's back button leaves the links page as on the other header pages.
        page(main, R.id.content_main);
        assertTrue(main.findViewById(R.id.button_back).isShown());
        main.findViewById(R.id.button_back).performClick();
        page(main, R.id.content_main).getView().findViewById(R.id.account_binding).performClick();
        AccountBindFragment page = (AccountBindFragment) page(main, R.id.content_main);
        shadowOf(Looper.getMainLooper()).idle();
        // The binding comes from the fragment through a static accessor, cast to the links page's
        // binding type.
        FragmentAccountBindBinding binding = (FragmentAccountBindBinding) AccountBindFragment.getBinding(page);
        JSONObject links = account(phone).getJSONObject("links");
        // Each pair holds the ShareSDK platform name and the key under which the server stores
        // that link.
        for (String[] platform : new String[][]{{"Wechat", "WECHAT_OPEN"}, {"QQ", "QQ"}}) {
            CheckBox toggle = platform[0].equals("QQ") ? binding.qqToggle : binding.wechatToggle;
            // The user id ShareSDK reports is what the app sends to the server, and what it stores
            // under the key.
            ShareSDK.getPlatform(platform[0]).getDb().userId = platform[1] + "-" + phone;
            toggle.performClick();
            String kept = platform[0].equals("QQ") ? "is_qq_bound" : "is_wechat_bound";
            // The server's link and the app's answer, not only the box's own tick.
            until(() -> links.has(platform[1]) && prefs.prefs.getBoolean(kept, false));
        }
        assertTrue(prefs.prefs.getBoolean("is_wechat_bound", false) && prefs.prefs.getBoolean("is_qq_bound", false));

        binding.qqToggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlinking asks for confirmation in a dialog first, which only starts once confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        until(() -> !links.has("QQ"));
        // The app's answer comes off the main thread, and clears the flag 2 s after it.
        until(() -> {
            // Advancing the looper clock by half a second per round lets the flag clear that runs
            // 2 s after the answer take place.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return !prefs.prefs.getBoolean("is_qq_bound", false);
        });
        // The toggle follows the cleared flag and is unticked.
        assertFalse(binding.qqToggle.isChecked());
        // No longer busy: 返回 leaves the page, and the links page opens again from personal info.
        main.findViewById(R.id.button_back).performClick();
        page(main, R.id.content_main).getView().findViewById(R.id.account_binding).performClick();
        binding = (FragmentAccountBindBinding) AccountBindFragment.getBinding((AccountBindFragment) page(main, R.id.content_main));
        shadowOf(Looper.getMainLooper()).idle();

        // After this the server refuses every token it holds, so the Wechat unlink request fails.
        server.expireTokens();
        binding.wechatToggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // A refused token makes the app clear the stored token, finish MainActivity and start the
        // sign-in screen, as the next two assertions check.
        until(main::isFinishing);
        assertNull(prefs.getAccessToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
