/*
 * Checks how the note card binds a NoteRecord (setPresenter) and a NoteEntity (setState). card
 * inflates note_item, sets both and idles once. Each test then changes the note, the state or a
 * flag and idles again before checking, because the binding applies changes on the next main-loop
 * turn. The card's visible parts follow the NoteEntity passed to setState, not the state stored on
 * the note.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import app.data.entity.NoteEntity;
import app.notes.entity.NoteRecord;

import com.pelvafen.benminote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The note card (note_item): texts, pin, expand panel, check icon and the card's click. */
@RunWith(RobolectricTestRunner.class)
public class NoteCardBindingTest {
    private NoteItemBinding2 card(NoteRecord note, NoteEntity state) {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.note_item, null, false);
        NoteItemBinding2 binding = new NoteItemBinding2(null, root);
        binding.setPresenter(note);
        binding.setState(state);
        // The single idle applies both setters, so the card returned already shows the note and
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        return binding;
    }

    /**
     * A null cover means the state has no cover image.
     */
    private static NoteEntity state(boolean selected, boolean highlighted, String cover) {
        NoteEntity state = new NoteEntity();
        state.selected = selected;
        state.highlighted = highlighted;
        state.coverPath = cover;
        return state;
    }

    @Test
    public void cardShowsTheNotesTextsAndItsExpandPanelOnlyWhenSelectedOrHighlightedWithACover() {
        NoteRecord note = new NoteRecord();
        note.title = "Shopping";
        note.subtitle = "Today";
        note.text = "milk";
        note.state = state(false, false, null);
        // The note's own state is all off, but the card's state is highlighted with a cover, and
        // the panel is visible: the panel reads the state given to setState.
        NoteItemBinding2 binding = card(note, state(false, true, "cover.png"));
        assertEquals("Shopping", binding.titleText.getText().toString());
        assertEquals("Today", binding.subtitleText.getText().toString());
        assertEquals("milk", binding.editor.getText().toString());
        assertEquals(View.VISIBLE, binding.expandPanel.getVisibility());

        // Highlighted without a cover gives GONE, and selected without a cover gives VISIBLE. The
        // panel shows when the card is selected, or highlighted with a cover.
        binding.setState(state(false, true, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.expandPanel.getVisibility());
        binding.setState(state(true, false, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.expandPanel.getVisibility());
    }

    @Test
    public void checkIconShowsOnlyForAFocusedCheckedCardThatIsNotExpanded() {
        NoteRecord note = new NoteRecord();
        note.state = state(false, false, null);
        NoteItemBinding2 binding = card(note, state(false, false, null));
        // Focused, checked and not expanded shows the left icon; setting expanded hides it.
        binding.setFocused(true);
        binding.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.leftIcon.getVisibility());
        binding.setExpanded(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.leftIcon.getVisibility());
        // Both changes are applied together at the next idle.
        binding.setChecked(false);
        binding.setExpanded(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.leftIcon.getVisibility());
        // Focused, not checked and not expanded shows the right icon instead.
        assertEquals(View.VISIBLE, binding.rightIcon.getVisibility());
    }

    @Test
    public void cardClickGoesToTheNotesCallbackAndIsOffWithoutOne() {
        NoteRecord note = new NoteRecord();
        note.state = state(false, false, null);
        NoteItemBinding2 binding = card(note, state(false, false, null));
        // A note with no callback leaves the card with no click listener at all.
        assertFalse(binding.card.hasOnClickListeners());

        boolean[] clicked = {false};
        // The callback field accepts a click listener here and a long-click listener in the next
        // test. The same note is bound again and the loop idled before the click.
        note.callback = (View.OnClickListener) v -> clicked[0] = true;
        binding.setPresenter(note);
        shadowOf(Looper.getMainLooper()).idle();
        binding.card.performClick();
        assertTrue(clicked[0]);
    }

    @Test
    public void aCardBindsBeforeItsNoteAndDropsItsLongPressOnceFocused() {
        // A card whose note and state are both null still binds, with no click listener.
        NoteItemBinding2 binding = card(null, null);
        assertFalse(binding.card.hasOnClickListeners());

        NoteRecord note = new NoteRecord();
        note.state = state(false, false, null);
        note.callback = (View.OnLongClickListener) v -> true;
        binding.setPresenter(note);
        binding.setState(note.state);
        shadowOf(Looper.getMainLooper()).idle();
        // The long-click callback returns true, so the press counts as handled. Once focused,
        // performLongClick returns false, so the card no longer handles long presses.
        assertTrue(binding.card.performLongClick());
        binding.setFocused(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.card.performLongClick());
    }
}
