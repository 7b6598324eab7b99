/*
 * Runs the launch screen. It checks the app's signing certificate, gates entry on a privacy
 * consent flag stored in UserPrefs, and then moves on to MainActivity. onCreate builds two
 * countdown timers and then takes one of three paths. If the signature check fails, it shows a
 * non-cancellable exit dialog. On first launch, it shows the privacy dialog. Otherwise it reveals
 * the logo and version and starts the splash timer. enterMain and enterMainWithMode both cancel
 * the fallback timer and set AppUtil.startAboutId, so they need onCreate to have run first. The
 * back key is swallowed on this screen.
 */
package com.pelvafen.benminote.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;

import bratafen.note.render.AppUtil;
import bratafen.note.render.SignatureChecker;
import bratafen.note.render.UserPrefs;
import app.databinding2.StartActivityBinding;
import app.note.main.view.ExitDialogListener;
import app.note.main.view.FallbackTimer;
import app.note.main.view.PrivacyAgreeListener;
import app.note.main.view.PrivacyDisagreeListener;
import app.note.main.view.PrivacyPolicyClickListener;
import app.note.main.view.SplashTimer;
import app.note.main.view.UserAgreementClickListener;

public class StartActivity extends AppCompatActivity {

    public StartActivityBinding binding;
    /**
     * Created in onCreate as a SplashTimer with 5000 and 1000, and started only when consent was
     * already stored.
     */
    public CountDownTimer splashTimer;
    /**
     * Created in onCreate as a FallbackTimer with 6000 and 1000; both enter methods cancel it.
     */
    public CountDownTimer fallbackTimer = null;
    public UserPrefs prefs;
    /**
     * Set to this activity in onCreate; the signature checkers and dialog builders use it, so they
     * depend on onCreate having run.
     */
    public Context context;

    /**
     * Static accessor for the activity's UserPrefs; it returns null before onCreate.
     */
    public static UserPrefs getPrefs(StartActivity activity) {
        return activity.prefs;
    }

    // the app must be signed with one of these two certificate fingerprints
    public boolean hasValidSignature() {

        // Both checkers are built before either is tested, and the method is true when either one
        // matches.
        SignatureChecker checker = new SignatureChecker(context,"FE:9A:80:15:6A:73:3E:84:F0:60:07:B6:2C:AC:58:05:23:A3:67:92");
        SignatureChecker releaseChecker = new SignatureChecker(context, "10:D8:1F:2C:F7:98:BB:B0:27:E6:8C:69:86:3D:75:8D:8B:74:D2:B4");
        if(checker.matches()){
            return  true;
        }else if (releaseChecker.matches()){
            return true;
        }else{
            return false;
        }
    }

    public void enterMain(){
        // fallbackTimer is only assigned in onCreate, so this must not run before onCreate.
        // AppUtil.startAboutId is reset to 0 for a normal entry.
        fallbackTimer.cancel();
        AppUtil.startAboutId = 0;
        Intent intent = new Intent(StartActivity.this,MainActivity.class);
        startActivity(intent);
        // Placed right after startActivity so the fade replaces the default transition for this
        // switch.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing takes the splash off the back stack, so Back in MainActivity does not return
        // here.
        finish();
    }

    /**
     * Differs from enterMain in two ways: the caller's aboutId goes to AppUtil.startAboutId,
     * and finish() is not called, so this activity stays on the back stack under MainActivity.
     */
    public void enterMainWithMode(int aboutId){
        fallbackTimer.cancel();
        AppUtil.startAboutId = aboutId;
        Intent intent = new Intent(StartActivity.this,MainActivity.class);
        startActivity(intent);
        // Without finish(), coming back from MainActivity shows this screen again, where onKeyDown
        // swallows Back.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }



    /**
     * Builds the first-launch consent dialog from a bold centred title and the agreement_dialog2
     * layout, which holds the intro text, two links and the agree and disagree buttons.
     * setCancelable(false) stops Back or an outside touch from dismissing it, so only the button
     * listeners act on it.
     */
    public void showPrivacyDialog() {

        TextView title = new TextView(this);
        title.setText(getString(R.string.user_agreement_title2));
        title.setPadding(0,95,0,0);
        title.setGravity(Gravity.CENTER);
        title.getPaint().setFakeBoldText(true);
        title.setTextSize(23.0f);
        title.setTextColor(Color.BLACK);


        TextView msg = new TextView(this);
        msg.setText(getString(R.string.user_agreement_msg));
        msg.setPadding(0,30,0,0);
        msg.setGravity(Gravity.CENTER);
        msg.setTextSize(18.0f);
        msg.setTextColor(Color.BLACK);

        // Inflated with a null parent; setView on the builder attaches it to the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.agreement_dialog2,null);

        ((TextView)view.findViewById(R.id.des)).setText(getString(R.string.user_agreement_intro));

        AlertDialog.Builder builder =  new AlertDialog.Builder(context);
        builder.setCustomTitle(title);
        builder.setView(view);
        builder.setCancelable(false);


        final AlertDialog alertDialog = builder.create();

        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.help_text_bg);


        ((TextView)view.findViewById(R.id.userguide_link)).setOnClickListener(new UserAgreementClickListener(this));
        ((TextView)view.findViewById(R.id.private_link)).setOnClickListener(new PrivacyPolicyClickListener(this));

        TextView btnAgree = (TextView)view.findViewById(R.id.btn_agree);
        // Both button listeners receive this activity and the dialog; the consent handling lives
        // in those classes.
        btnAgree.setOnClickListener(new PrivacyAgreeListener(this, alertDialog));

        TextView btnDisAgree = (TextView)view.findViewById(R.id.btn_disagree);
        btnDisAgree.setOnClickListener(new PrivacyDisagreeListener(this, alertDialog));
    }

    @Override
    public void onCreate(Bundle savedInstanceState){

        // The fullscreen flags are set before super.onCreate and setContentView, so the window
        // starts without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);




        binding = DataBindingUtil.setContentView(this, R.layout.start_activity);
        prefs = UserPrefs.getInstance(this);
        context = StartActivity.this;

        String versionName = BratafenNoteApp.getVersionName(context);
        binding.versionText.setText(versionName);

        splashTimer = new SplashTimer(this, 5000L, 1000L);
        fallbackTimer = new FallbackTimer(this, 6000L, 1000L);

        TextView title1 = new TextView(this);
        title1.setText(getString(R.string.warning));
        title1.setPadding(0,40,0,0);
        title1.setGravity(17);
        title1.setTextSize(22.0f);
        title1.setTextColor(Color.BLACK);


        TextView msg1 = new TextView(this);
        msg1.setText(getString(R.string.user_agreement_msg));
        msg1.setPadding(0,30,0,0);
        msg1.setGravity(17);
        msg1.setTextSize(18.0f);
        msg1.setTextColor(Color.BLACK);
        // On a failed check the flow stops here. It shows a non-cancellable warning whose only
        // button uses ExitDialogListener, and no timer is started.
        if (!hasValidSignature()) {
            //构建弹框
            AlertDialog.Builder builder =  new AlertDialog.Builder(context);
            builder.setCustomTitle(title1);
            builder.setView(msg1);
            builder.setCancelable(false);


            String agreeText = getString(R.string.agree);
            ExitDialogListener exitListener = new ExitDialogListener(StartActivity.this);
            builder.setPositiveButton(agreeText, exitListener);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return ;
        }

        //第一次启动，签名保护，已同意隐私政策不会弹框
        if (!prefs.prefs.getBoolean("start_activity_agree_privacy_policy", false)) {
            showPrivacyDialog();
        } else {
            //已经同意隐私政策的弹框,就不用提醒退出弹框
            binding.logo.setVisibility(View.VISIBLE);
            binding.versionText.setVisibility(View.VISIBLE);
            splashTimer.start();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监控/拦截/屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
