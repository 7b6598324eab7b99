/*
 * Puts a folder and its notes into a new database through NoteRepository and its DAO, then opens
 * the folder's page in MainActivity. The first test covers rename, selection, favourite,
 * merged-picture share, lock and delete. The second tries an empty folder's share choices. All
 * database work goes through disk, which first lets the main looper drain posted work, then runs
 * the call on the app's disk executor, then idles again.
 */
package app.ui.note;

import androidx.core.content.FileProviderReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.db.AppDatabase;
import com.pelvafen.benminote.ui.MainActivity;

import app.databinding.NoteRepository;
import app.databinding2.GuidelineBindingBase;
import app.notes.db.NoteDaoImpl;
import app.notes.entity.FolderItem;
import app.notes.entity.NoteRecord;
import app.notes.main.db.dao.TagDaoImpl;
import bratafen.note.render.AppUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The group page opened from MainActivity over a folder and its notes put there through the repository. */
@RunWith(RobolectricTestRunner.class)
public class GroupPageTest {
    BratafenNoteApp app;
    NoteRepository repo;

    <T> T disk(Callable<T> call) throws Exception {
        // Ten rounds of a 20 ms sleep and an idle give work started by the last click time to
        // reach the database. The call then runs on the disk executor, and a final idle runs
        // whatever it posted back to the main thread.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        FutureTask<T> task = new FutureTask<>(call);
        app.appStore.diskExecutor.execute(task);
        T value = task.get();
        shadowOf(Looper.getMainLooper()).idle();
        return value;
    }

    NoteRecord note(int id) throws Exception {
        return disk(() -> repo.database.getNoteDao().getNote(id));
    }

    int group(String name) throws Exception {
        FolderItem folder = new FolderItem();
        folder.name = name;
        // Reading folder.id through disk gives the folder's insert time to run and fill in the id.
        repo.updateFolder(folder, true);
        return disk(() -> folder.id);
    }

    PopupWindow menu(GroupNoteFragment page, int item) {
        // Opens the page's more popup, clicks the item with the given id inside the latest popup
        // window, and returns that popup.
        page.groupBinding.moreButton.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(item).performClick();
        return menu;
    }

    @Before
    public void start() throws Exception {
        // The file provider, database, repository and startAboutId are reset so each test starts
        // on an empty database.
        FileProviderReset.clear();
        app = (BratafenNoteApp) RuntimeEnvironment.getApplication();
        AppDatabase.instance = null;
        NoteRepository.instance = null;
        AppUtil.startAboutId = 0;
        repo = app.createRepository();
    }

    @Test
    public void gridRenameLockFavouriteShareAsOnePictureAndDelete() throws Exception {
        int groupId = group("G");
        int[] ids = new int[2];
        for (int i = 0; i < 2; i++) {
            NoteRecord note = new NoteRecord();
            note.title = "n" + i;
            note.groupId = groupId;
            // The distinct update times, 100 and 99 ms, give the two notes a fixed order by time.
            note.updateTime = new Date(100 - i);
            ids[i] = disk(() -> (int) repo.database.getNoteDao().insertNote(note));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Thumbnails go into a hidden folder named after the user id, one per note, named by note
        // id. Their sizes, 100 by 50 and 80 by 30, are what the merged picture is built from.
        File dir = new File(activity.getExternalFilesDir(null), "." + app.getSettings().getUid());
        dir.mkdirs();
        ImageIO.write(new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "bn-thumb-" + ids[0] + ".png"));
        ImageIO.write(new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "bn-thumb-" + ids[1] + ".png"));

        activity.openGroupNotes(0, groupId, "G", 0);
        // disk with a call returning null only waits, which gives the page time to load its notes.
        disk(() -> null);
        GroupNoteFragment page = (GroupNoteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        RecyclerView grid = page.binding.recyclerView;
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(2, grid.getChildCount());
        assertEquals("G", page.groupBinding.titleView.getText().toString());

        menu(page, R.id.rename);
        // An empty name is refused with a toast. H is then accepted and written to the groups
        // table, which is read back here with a raw query.
        page.renameBinding.nameInput.setText("");
        page.renameBinding.confirmButton.performClick();
        assertEquals("组名不能为空", ShadowToast.getTextOfLatestToast());
        page.renameBinding.nameInput.setText("H");
        page.renameBinding.confirmButton.performClick();
        assertEquals("H", page.groupBinding.titleView.getText().toString());
        assertEquals("H", disk(() -> NoteDaoImpl.read(repo.database, NoteDaoImpl.acquire("SELECT * FROM groups WHERE id = ?", groupId), TagDaoImpl::readFolder).get(0).name));

        // A long click selects the first cell, and the title switches to the selected count.
        grid.getChildAt(0).performLongClick();
        assertEquals("1项已选定", page.groupBinding.titleView.getText().toString());
        menu(page, R.id.favorite);
        assertTrue(note(ids[0]).isCollected);

        page.groupBinding.addButton.performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.share_merged).performClick();
        // The share goes out as a chooser wrapping an ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        List<File> merged = new ArrayList<>(Arrays.asList(dir.listFiles((d, name) -> name.endsWith(".jpg"))));
        assertEquals(1, merged.size());
        Bitmap picture = BitmapFactory.decodeFile(merged.get(0).getPath());
        // The single JPEG is 100 wide and 80 high. This matches the two thumbnails stacked: the
        // wider width of 100, and heights of 50 plus 30.
        assertEquals(100, picture.getWidth());
        assertEquals(80, picture.getHeight());

        // Locking keeps the selection; back from the page still gives the home list its tabs,
        // and the folder, opened again from its row, leaves the locked note to the private zone.
        menu(page, R.id.encrypt);
        // Only the selected note, n0, becomes private.
        assertTrue(note(ids[0]).isPrivate);
        assertFalse(note(ids[1]).isPrivate);
        activity.onBackPressed();
        disk(() -> null);
        NoteListFragment home = (NoteListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        // Both menu bar buttons must be visible after back, so leaving the group page restores the
        // home tabs.
        assertTrue(activity.binding.menuBar.primaryButton.isShown() && activity.binding.menuBar.secondaryButton.isShown());
        home.binding.noteList.measure(1080, 1920);
        home.binding.noteList.layout(0, 0, 1080, 1920);
        // The home list's first row is the folder. Reopening it lists only the note that is not
        // locked.
        home.binding.noteList.getChildAt(0).performClick();
        disk(() -> null);
        page = (GroupNoteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        grid = page.binding.recyclerView;
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(1, grid.getChildCount());

        // Delete takes the whole group's listed notes.
        ((GuidelineBindingBase) page.toolbarBinding).fourthButton.performClick();
        // Confirming the dialog deletes the listed notes. The remaining note is then either gone
        // or marked for cloud deletion, and the app is back on the home list.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        disk(() -> null);
        NoteRecord deleted = note(ids[1]);
        assertTrue(deleted == null || deleted.isCloundDeleteNote);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof NoteListFragment);
    }

    /** A group with no note: each share choice, and the popup's cancel, ends with its overlay gone. */
    @Test
    public void aShareOfAnEmptyGroupLeavesThePageUsable() throws Exception {
        int groupId = group("E");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openGroupNotes(0, groupId, "E", 0);
        disk(() -> null);
        GroupNoteFragment page = (GroupNoteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        // The two share choices and cancel are each tried in turn on the same page. After each
        // one, the loading dialog's view has no parent, which means the overlay was removed.
        for (int choice : new int[]{R.id.share_merged, R.id.share_pictures, R.id.img_cancel}) {
            page.groupBinding.addButton.performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
            disk(() -> null);
            assertEquals(null, page.loadingDialog.view.getParent());
        }
    }
}
