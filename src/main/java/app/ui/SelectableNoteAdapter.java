package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.notes.entity.NoteRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * A note list adapter with a selection mode: the rows marked in it are handed on by
 * collectSelection (selected notes) and markedNotes (the notes of each selected folder).
 */
public abstract class SelectableNoteAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public boolean selectionMode;
    public final List<List<NoteRecord>> markedNotes = new ArrayList<>();

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (!selectionMode) {
            clearSelection();
        }
        notifyDataSetChanged();
    }

    public abstract void clearSelection();

    /** The selected notes; with clear true the selection is emptied afterwards. */
    public abstract List<NoteRecord> collectSelection(boolean clear);
}
