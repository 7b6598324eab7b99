package com.pelvafen.benminote.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelvafen.benminote.R;

import app.ui.note.NoteListFragment;
import app.ui.note.SearchFragment;
import bratafen.note.render.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Started directly, behind the certificate check; never taken to onStop on the main page (System.exit). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheHomeListAndBackLeavesAPushedPage() {
        AppUtil.counter = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof NoteListFragment);
        assertTrue(MainActivity.isOnMainPage);

        activity.openSearch();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof SearchFragment);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof NoteListFragment);
    }
}
