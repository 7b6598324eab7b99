/*
 * Scans a share link into MainActivity and checks that ShareContentActivity loads that share's
 * file URLs from the CloudServer. The server and the stored access token are prepared first. The
 * scan result is delivered through onActivityResult, and the started intent is used to build the
 * share screen. That screen is paused and resumed while loading, then polled until its URLs
 * arrive.
 */
package com.pelvafen.benminote.ui;

import app.databinding.ApiServiceReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.databinding.NoteRepository;
import bratafen.note.render.UserPrefs;
import standin.server.CloudServer;

/** A share's QR code scanned from the main screen opens the share's files, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShareContentTest {
    @Test
    public void aScannedShareOpensWithItsFiles() throws Exception {
        CloudServer server = CloudServer.start();
        // Singletons are cleared so that they use this test's application and the token stored
        // next.
        ApiServiceReset.clear();
        UserPrefs.instance = null;
        NoteRepository.instance = null;
        // The server accepts this token, and the same token is stored in prefs so that the app's
        // requests carry it.
        server.tokens.put("share-token", new Object[]{new JSONObject(), Long.MAX_VALUE});
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setAccessToken("share-token");
        // Share s1 lists two file URLs on the server.
        server.shares.put("s1", Arrays.asList(server.url + "/files/a.png", server.url + "/files/b.png"));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Request code 2 with a scan_result of the share's API URL stands for a finished QR scan.
        main.get().onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("scan_result", server.url + "/api/share/s1"));
        main.pause().resume();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        // Paused and resumed before the server answers, the screen asks once, under one overlay.
        ActivityController<ShareContentActivity> screen = Robolectric.buildActivity(ShareContentActivity.class, opened).create().start().resume();
        ShareContentActivity share = screen.get();
        Object overlay = share.loadingDialog;
        screen.pause().resume();
        assertSame(overlay, share.loadingDialog);
        // Polls up to 1500 rounds of idling and a 10 ms sleep until the screen has received the
        // share URLs.
        for (int i = 0; i < 1500 && share.shareUrls == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList(server.url + "/files/a.png", server.url + "/files/b.png"), share.adapter.urls);
        // Once loaded, the overlay's view must be detached from its parent.
        assertNull(share.loadingDialog.view.getParent());
    }
}
