/*
 * Loads a shared note by the id passed as the share_id extra and lists its file URLs in a recycler
 * view. onCreate wires the repository, binding and adapter, and finishes at once when the id is
 * missing. onResume shows a loading overlay and observes the repository's answer, tied to this
 * activity's lifecycle. A success fills the adapter. An expired token clears the stored access
 * token and opens LoginActivity. Any other failure shows a message and closes the screen.
 */
package com.pelvafen.benminote.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.network.Model.ShareContentResponse;

import app.databinding.ApiService;
import bratafen.note.render.UserPrefs;
import app.databinding2.ShareBaseBinding;
import app.note.main.view.LoadingDialog;
import app.note.main.view.ShareTagAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareContentActivity extends AppCompatActivity {

    public String shareId;
    /**
     * Static and public, so the binding of the latest instance can be reached from outside; each
     * onCreate replaces it.
     */
    public static ShareBaseBinding binding;
    /**
     * One URL per response file, in response order; the same list object is handed to the adapter.
     */
    public List<String> shareUrls;
    public ShareTagAdapter adapter;
    public ApiService repository;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = ((BratafenNoteApp) getApplication()).getAppManager();
        binding = DataBindingUtil.setContentView(this, R.layout.share_base);
        binding.setActivity(this);
        adapter = new ShareTagAdapter();
        binding.recyclerView.setAdapter(adapter);
        shareId = getIntent().getStringExtra("share_id");
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as invalid.
        if (TextUtils.isEmpty(shareId)) {
            Toast.makeText(this, "id无效", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // shareUrls stays null until a successful response, so coming back to this screen after a
        // load does not fetch again, nor while the first request is still loading. Every failure
        // path finishes the activity.
        if (this.shareUrls == null && loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            // show the loading overlay
            loadingDialog.windowManager.addView(loadingDialog.view, loadingDialog.layoutParams);
            repository.getShareContent(shareId).observe(this, (response) -> {
                // Dismissed before branching, so the overlay is gone on every path, including
                // those that finish the activity.
                loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    shareUrls = new ArrayList<>();
                    for (ShareContentResponse.File file : response.getResult().getFiles()) {
                        shareUrls.add(file.getUrl());
                    }
                    adapter.urls = shareUrls;
                    adapter.refresh();
                } else if (response.isTokenFail()) {
                    Toast.makeText(this, "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
                    // The expired token is set to null in UserPrefs before the login screen is
                    // started.
                    UserPrefs.getInstance(this).setAccessToken(null);
                    finish();
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Only this exact server text gets its own fixed, longer toast; any other
                    // message is shown as received before closing.
                    if (response.getMessage().equals("No message available")) {
                        Toast.makeText(this, "仅支持扫描本米本APP分享的笔记二维码", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Left while loading: the answer no longer comes, so the overlay goes with the screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
