/*
 * Tests a note's paper: a picture from the gallery or the camera becomes the paper, and the
 * default paper removes it. The gallery is stood in for by a content provider registered under the
 * "media" authority plus an input-stream supplier for one content URI. For the test that needs a
 * decoded picture, a shadow decodes media bitmaps from that stream. Pictures are written as PNG or
 * JPEG with ImageIO, returned through results to the activity, and saved through the editor's
 * preview popup.
 */
package app.ui.note.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import androidx.exifinterface.media.ExifInterface;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import app.notes.entity.NoteRecord;
import app.ui.note.AddNoteFolderPicFragment;
import app.ui.note.NoteEditFragment;

/** Job 5: the paper of a note, and a picture from the gallery or the camera made into the paper, then removed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaperTest extends EditorScreen {
    /** The gallery's side: the path of a picked picture. */
    public static class Gallery extends ContentProvider {
        /**
         * The static path is shared with every query. galleryPicture sets it before the provider
         * is registered, so a query returns the latest picked file.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each query returns one row with only the DATA column holding the path. The URI,
            // projection, selection and order are ignored.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only: insert returns null, and delete and update change 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The gallery's answer for the picture: a content URI that reads it. */
    static Uri galleryPicture(File picked) {
        Gallery.path = picked.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Each openInputStream call on this URI opens a new stream on the file. The supplier
        // cannot throw a checked exception, so an IOException is wrapped as unchecked.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(picked);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    /** The phone's own decoding of a picture by its URI, where Robolectric's gives a blank 100x100 bitmap. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    static void writePicture(File file, int width, int height) throws IOException {
        // TYPE_INT_RGB pictures have no alpha and start all black; only their size matters here.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    /** The preview popup's save button makes the page with the picture the note's paper file. */
    String saveAsPaper(NoteEditFragment editor) {
        PopupWindow preview = editor.previewPopup;
        assertTrue(preview.isShowing());
        editor.backgroundBinding.getRoot().layout(0, 0, 1080, 1920);
        editor.backgroundBinding.saveButton.performClick();
        idle();
        assertFalse(preview.isShowing());
        // Saving must update both the note record and the view model, and the two must agree on
        // the same non-empty file.
        String paper = ((NoteRecord) editor.noteItem).paper;
        assertTrue(new File(paper).length() > 0);
        assertEquals(paper, editor.noteViewModel.getPaperId());
        return paper;
    }

    static void takePhoto(NoteEditFragment editor, ShadowActivity screen) throws IOException {
        tool(editor, R.id.tool_camera);
        Intent capture = screen.getNextStartedActivityForResult().intent;
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The camera is stood in for by writing a 600x800 picture into the editor's cameraFile.
        // The result carries no data, so the editor must read the file that EXTRA_OUTPUT named.
        writePicture(editor.cameraFile, 600, 800);
        screen.receiveResult(capture, Activity.RESULT_OK, null);
        idle();
    }

    @Test
    public void aPictureChosenFromTheSelectorsPaperButtonIsShownAndStoredAsThePaper() throws Exception {
        NoteRecord note = storedNote("Paper");
        NoteEditFragment editor = openEditor(note);
        // The selector's next button opens the picture page with category 3, which is the paper
        // page.
        tap(editor.penSelectorBinding.nextButton);
        assertEquals(3, ((AddNoteFolderPicFragment) page()).category);
        File picked = new File(app.getFilesDir(), "background-paper.png");
        writePicture(picked, 300, 400);
        activity.findViewById(R.id.add_photo).performClick();
        ShadowActivity screen = shadowOf((Activity) activity);
        Intent pick = screen.getNextStartedActivityForResult().intent;
        // The picked result carries the content URI that the Gallery provider and the stream
        // supplier answer for.
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPicture(picked)));
        idle();
        assertSame(editor, page());
        // The note's paper is a copy of the picture in the app's files.
        String paper = editor.mainBinding.paperName;
        // The paper is a copy in the external files dir and is byte-for-byte equal to the picked
        // file.
        assertTrue(paper.startsWith(app.getExternalFilesDir(null).getPath()));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(new File(paper).toPath()));
        // The page background keeps the picture's own width of 300, unscaled.
        assertEquals(300, ((BitmapDrawable) editor.mainBinding.pageListView.getBackground()).getBitmap().getWidth());
        assertFalse(MainActivity.paperChangePending);
        leave();
        NoteRecord stored = disk(() -> repo.database.getNoteDao().getNote(note.id));
        // Leaving the editor stores the paper path and a thumbnail path with the note.
        assertEquals(paper, stored.paper);
        assertNotNull(stored.imageFilePath);
    }

    @Test
    public void aNoteWithAnEmptyPaperOpensThePaperPageFromTheSelector() throws Exception {
        NoteRecord note = storedNote("No paper");
        // An empty paper string must still open the paper page (category 3), the same as a set
        // paper.
        note.paper = "";
        NoteEditFragment editor = openEditor(note);
        tap(editor.penSelectorBinding.nextButton);
        assertEquals(3, ((AddNoteFolderPicFragment) page()).category);
    }

    @Test
    @Config(shadows = DecodingMedia.class)
    public void picturesFromTheGalleryAndTheCameraBecomeThePaperAndAreRemoved() throws Exception {
        NoteRecord note = storedNote("Photo");
        NoteEditFragment editor = openEditor(note);
        ShadowActivity screen = shadowOf((Activity) activity);

        // A photo taken upright: stored on its side, with the EXIF orientation that turns it.
        File picked = new File(app.getFilesDir(), "picked.jpg");
        // EXIF orientation 6 means the 400x300 image is shown turned by 90 degrees, so the editor
        // should produce a picture taller than wide.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        ExifInterface exif = new ExifInterface(picked.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        tool(editor, R.id.tool_gallery);
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPicture(picked)));
        // The picked picture is decoded off the main thread; wait for it to show.
        for (int i = 0; i < 300 && editor.backgroundBinding.previewImage.getDrawable() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        assertNotNull(editor.backgroundBinding.previewImage.getDrawable());
        // The turned picture is 300 wide and 400 tall.
        assertTrue(editor.pendingBitmap.getHeight() > editor.pendingBitmap.getWidth());
        String galleryPaper = saveAsPaper(editor);
        // Closing the preview leaves the picked picture in the gallery.
        assertTrue(picked.exists());

        PackageManager packages = app.getPackageManager();
        // The camera tool needs a camera feature, the CAMERA permission, and an activity that
        // resolves ACTION_IMAGE_CAPTURE, so all three are set up.
        shadowOf(packages).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(packages).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        takePhoto(editor, screen);
        String cameraPaper = saveAsPaper(editor);
        // The camera picture is saved to the same paper file as the gallery one, replacing it.
        assertEquals(galleryPaper, cameraPaper);

        // The paper page's 默认纸张 takes the paper off.
        tap(editor.penSelectorBinding.nextButton);
        tap(activity.findViewById(R.id.img_default_paper));
        assertSame(editor, page());
        // The default paper resets the paper id to "paper01" in both the view model and the note,
        // and deletes the saved paper file.
        assertEquals("paper01", editor.noteViewModel.getPaperId());
        assertEquals("paper01", ((NoteRecord) editor.noteItem).paper);
        assertFalse(new File(cameraPaper).exists());
    }
}
