/*
 * Keeps the main screen's views and four bound values: activity, repository, callback and message.
 * Each setter stores its value and then calls invalidateAll, so changing any one of them schedules
 * a full rebind instead of a targeted one. What that pass does is up to the concrete subclass's
 * executeBindings. MenuBar gives the two action buttons a second access path.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.databinding.NoteRepository;
import app.pen.note.ui.ActivityCallback;
import com.pelvafen.benminote.ui.MainActivity;

/**
 * Binding of the main screen: the page container, the bottom tabs and the menu bar.
 */
public abstract class MainBinding2 extends ViewDataBinding {
    public final FrameLayout toolbarTop;
    public final ImageView buttonBack;
    public final FrameLayout contentMain;
    public final FrameLayout bottomTabs;
    public final FrameLayout bottomTabs2;
    public final FrameLayout bottomTabs3;
    public final FrameLayout bottomBackgroundTabs;
    public final FrameLayout bottomMenu;
    public final LinearLayout mainFunctionBottom;
    public final ImageView newNote;
    public final ImageView primaryButton;
    public final ImageView secondaryButton;
    public final TextView messageText;
    public MainActivity activity;
    public NoteRepository repository;
    public ActivityCallback callback;
    public String message;

    public MainBinding2(Object component, View root, int localFieldCount, FrameLayout toolbarTop, ImageView buttonBack, FrameLayout contentMain, FrameLayout bottomTabs, FrameLayout bottomTabs2, FrameLayout bottomTabs3, FrameLayout bottomBackgroundTabs, FrameLayout bottomMenu, LinearLayout mainFunctionBottom, ImageView newNote, ImageView primaryButton, ImageView secondaryButton, TextView messageText) {
        super(component, root, localFieldCount);
        this.toolbarTop = toolbarTop;
        this.buttonBack = buttonBack;
        this.contentMain = contentMain;
        this.bottomTabs = bottomTabs;
        this.bottomTabs2 = bottomTabs2;
        this.bottomTabs3 = bottomTabs3;
        this.bottomBackgroundTabs = bottomBackgroundTabs;
        this.bottomMenu = bottomMenu;
        this.mainFunctionBottom = mainFunctionBottom;
        this.newNote = newNote;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
        // Must follow the button assignments: MenuBar's field initialisers copy primaryButton and
        // secondaryButton from this instance when it is constructed, so building it earlier would
        // leave both null.
        this.menuBar = new MenuBar();
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
        // Every setter ends this way; with no per-variable dirty bit, setting one value rebinds
        // everything.
        invalidateAll();
    }

    public void setRepository(NoteRepository repository) {
        this.repository = repository;
        invalidateAll();
    }

    public void setCallback(ActivityCallback callback) {
        this.callback = callback;
        invalidateAll();
    }

    public void setMessage(String message) {
        this.message = message;
        invalidateAll();
    }

    /** The menu bar included in the main screen: its two buttons. */
    public final MenuBar menuBar;

    /**
     * Its two fields are final copies taken at construction, so they keep pointing at the same
     * buttons the outer fields held then.
     */
    public class MenuBar {
        public final View primaryButton = MainBinding2.this.primaryButton;
        public final View secondaryButton = MainBinding2.this.secondaryButton;
    }
}
