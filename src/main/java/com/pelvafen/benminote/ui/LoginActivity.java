package com.pelvafen.benminote.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvafen.benminote.R;

import app.note.main.view.LoadingDialog;
import app.ui.note.LoginFragment;

/**
 * The account screen that the app opens when no one is logged in (MainActivity.logout, an
 * expired token). Its pages call showLoading/hideLoading around requests and onLoginSuccess
 * when the account is in, which goes on to the main screen.
 */
public class LoginActivity extends AppCompatActivity {
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new LoginFragment(), LoginFragment.TAG).commit();
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.windowManager.addView(loadingDialog.view, loadingDialog.layoutParams);
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void onLoginSuccess() {
        hideLoading();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
