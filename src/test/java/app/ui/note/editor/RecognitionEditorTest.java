package app.ui.note.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evtatec.iink.EnginesBehindLicence;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.StrokeInsertTask;
import app.notes.db.NoteDaoImpl;
import app.notes.entity.NoteRecord;
import app.notes.entity.StrokePoint;
import app.ui.note.TranslationFragment;
import app.ui.note.NoteEditorFragment;
import bratafen.note.render.UserPrefs;

/** Behind the licence check: a note recognised into the text editor, its language picked; the text translated, read aloud and kept. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionEditorTest extends EditorScreen {
    @After
    public void noEngine() {
        BratafenNoteApp.engine = null;
    }

    @Test
    public void aNotesInkComesBackAsTextThatIsTranslatedAndKept() throws Exception {
        BratafenNoteApp.engine = EnginesBehindLicence.create("hello world");
        NoteRecord note = storedNote("Lesson");
        disk(() -> {
            // One stroke of two points in opaque black is stored for the note, so the engine
            // receives a single batch.
            new StrokeInsertTask(repo, note.id, Arrays.asList(new StrokePoint(100, 100), new StrokePoint(200, 200)), 0xFF000000, 2, 1).run();
            return null;
        });
        note.groupId = 0;
        // The group id is 0 and the paper is null, as for a note made on the phone.
        note.paper = null; // as a note made on the phone

        tool(openEditor(note), R.id.tool_recognition);
        NoteEditorFragment editor = (NoteEditorFragment) page();
        until(() -> "hello world".equals(editor.binding.noteInput.getText().toString()));
        assertEquals("hello world", editor.binding.noteInput.getText().toString());
        assertEquals(1, EnginesBehindLicence.strokesReceived(BratafenNoteApp.engine).size());

        // The second language entry sets the engine's lang to zh_CN and makes the editor send the
        // strokes to the engine again.
        editor.binding.typeSpinner.setSelection(1);
        idle();
        assertEquals("zh_CN", BratafenNoteApp.getEngine().getConfiguration().getString("lang"));
        until(() -> EnginesBehindLicence.strokesReceived(BratafenNoteApp.engine).size() == 2);

        editor.saveNote();
        idle();
        TranslationFragment translation = (TranslationFragment) page();
        assertEquals("hello world", translation.binding.contentText.getText().toString());
        // The second target entry is saved in preferences as zh_TW.
        translation.binding.targetSpinner.setSelection(1);
        idle();
        assertEquals("zh_TW", UserPrefs.getInstance(app).prefs.getString("translation_target_language", null));
        // Chinese is made available to the shadow text-to-speech, so the speak button reads the
        // text aloud.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("zh", "CN"));
        translation.binding.speakButton.performClick();
        assertEquals("hello world", shadowOf(translation.textToSpeech).getLastSpokenText());

        // Back in the text editor, an edited text is kept as a new record when it is left; the note stays.
        activity.onBackPressed();
        idle();
        NoteEditorFragment again = (NoteEditorFragment) page();
        until(() -> EnginesBehindLicence.strokesReceived(BratafenNoteApp.engine).size() == 3);
        disk(() -> null);
        again.binding.noteInput.setText("hello there");
        activity.onBackPressed();
        idle();
        disk(() -> null);
        // The kept text is stored under the note's title followed by the page_ref string, and it
        // is looked up by that exact title.
        String title = note.title + activity.getString(R.string.page_ref);
        List<NoteRecord> kept = disk(() -> NoteDaoImpl.read(repo.database,
                NoteDaoImpl.acquire("SELECT * FROM notes WHERE title = ?", title), NoteDaoImpl::readNote));
        assertEquals(1, kept.size());
        assertEquals("hello there", kept.get(0).text);
        // The edited text is a separate record with its own id. The original note keeps the title
        // "Lesson" and its single stroke.
        assertNotEquals(note.id, kept.get(0).id);
        assertEquals("Lesson", disk(() -> repo.database.getNoteDao().getNote(note.id)).title);
        assertEquals(1, storedStrokes(note).size());
    }
}
