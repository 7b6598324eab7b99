/*
 * Runs as a single test. It starts CloudServer and an advertising pen, then picks the activity or
 * page to show from the page system property. It then idles the main looper so posted work and
 * dialogs appear. The visible texts of whatever is on top, a showing dialog or else the activity
 * window, are printed depth-first. The screenshot draws the activity and, when a dialog shows, the
 * dialog over a dimming layer.
 */
package com.pelvafen.benminote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvafen.benminote.ui.LoginActivity;
import com.pelvafen.benminote.ui.MainActivity;
import com.pelvafen.benminote.ui.NotePasswordActivity;
import com.pelvafen.benminote.ui.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.notes.entity.NoteRecord;
import com.evtatec.iink.EnginesBehindLicence;
import standin.pen.StandInPen;
import standin.pen.StandInPenGatt;
import standin.server.CloudServer;

/**
 * The start command (see the README): starts the app under Robolectric as a phone would, with the
 * stand-in server and the stand-in pen running, prints the texts on the screen and saves a
 * screenshot to target/screen.png. With -Dpage=NAME it starts MainActivity directly, behind the
 * certificate check, and opens the page that MainActivity's openNAME method opens ("main": none);
 * "Login" and "NotePassword" start those activities, "Privacy" shows the launcher's privacy dialog
 * behind the check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInPenGatt.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        CloudServer.start();
        new StandInPen("C0:FF:EE:00:00:01", "Bratafen note").advertise(-45);
        // Empty by default, which builds the launcher StartActivity as a phone would.
        String page = System.getProperty("page", "");
        Activity activity;
        if (page.isEmpty()) {
            activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        } else if (page.equals("Privacy")) {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            // The privacy dialog is opened after setup; the code below finds it as the latest
            // dialog.
            start.showPrivacyDialog();
            activity = start;
        } else if (page.equals("Login")) {
            activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        } else if (page.equals("NotePassword")) {
            activity = Robolectric.buildActivity(NotePasswordActivity.class).setup().get();
        } else {
            // Behind the certificate check, as the tests begin: an engine for the recognition pages.
            BratafenNoteApp.engine = EnginesBehindLicence.create("");
            // setup() runs create, start and resume, so MainActivity is fully up before open calls
            // into it; "main" leaves it as set up.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            if (!page.equals("main")) {
                open(main, page);
            }
            activity = main;
        }
        // Runs what setup or open posted to the main looper, so the views and dialogs they add
        // exist before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog may already be dismissed, hence the isShowing check before it counts
        // as the screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + (dialog != null && dialog.isShowing() ? " (dialog)" : ""));
        print(screen);
        // The activity's decor view is always drawn; the dialog view is passed only while it
        // shows, to be drawn over it.
        save(activity.getWindow().getDecorView(), dialog != null && dialog.isShowing() ? screen : null);
    }

    /** Calls MainActivity.open<page> with plain values for its parameters. */
    private static void open(MainActivity main, String page) throws Exception {
        // Searches public methods, inherited ones included, and matches the name ignoring case, so
        // -Dpage=foo and -Dpage=Foo find the same method.
        for (Method method : MainActivity.class.getMethods()) {
            if (method.getName().toLowerCase(Locale.ROOT).equals("open" + page.toLowerCase(Locale.ROOT))) {
                Class<?>[] types = method.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    // Each parameter gets a plain value by type: 0, false, 0L, "" or a new
                    // NoteRecord. NoteRecord goes to any type it is assignable to, Object
                    // included, and any other type, such as Integer, gets null.
                    args[i] = types[i] == int.class ? 0 : types[i] == boolean.class ? false
                            : types[i] == long.class || types[i] == Long.class ? 0L : types[i] == String.class ? ""
                            : types[i].isAssignableFrom(NoteRecord.class) ? new NoteRecord() : null;
                }
                // Only the first matching method runs, and the looper is idled so what it posts is
                // done before returning.
                method.invoke(main, args);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no public method matches "open" + page, a misspelt page included.
        throw new IllegalArgumentException("MainActivity has no open" + page);
    }

    private static void print(View view) {
        // An invisible or gone view is skipped along with all of its children, so hidden pages
        // print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses such as Button and EditText count too; only getText is read, so hints are not
        // printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View screen, View dialog) throws Exception {
        // Measures and lays out each view at 1080 by 1920 itself, so the drawing has a known size
        // whatever the views had before.
        int width = 1080;
        int height = 1920;
        for (View view : new View[]{screen, dialog}) {
            if (view != null) {
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, view == dialog ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (dialog != null) {
            // 0x80000000 is black at alpha 128 of 255, which dims the activity behind the dialog.
            canvas.drawColor(0x80000000);
            canvas.save();
            // Centres the dialog vertically: a 600-high dialog moves down (1920 - 600) / 2 = 660,
            // and restore then undoes the shift.
            canvas.translate(0, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        // A relative path, so the file lands in target under the working directory;
        // FileOutputStream throws if that folder does not exist.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }
}
