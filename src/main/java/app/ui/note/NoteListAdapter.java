/*
 * setItems builds the rows: folders sorted by name, each with an empty list in groupMap; notes
 * whose folder is listed join its group, notes with a null or 0 group become rows, and others are
 * left out; then the notes are sorted behind the folders. Binding picks one of two layouts by row
 * type, tags the title for renaming and sends clicks and long clicks to AdapterListener, which
 * depend on selectionMode. collectSelection turns the selected positions into the selected notes,
 * and puts the groups of selected folders into markedNotes.
 */
package app.ui.note;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvafen.benminote.R;

import app.notes.entity.FolderItem;
import app.notes.entity.NoteRecord;
import app.ui.AdapterListener;
import app.ui.SelectableNoteAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The home list's rows: the folders (FolderItem, with their notes in groupMap under the folder
 * id) and then the notes (NoteRecord), in the sort order 0 (last changed first), 1 (last made
 * first) or 2 (by title). Titles are renamed in place: the field's tag holds "type" (4 for a
 * note, 3 for a folder) and "id" (the note id or the groupMap key).
 */
public class NoteListAdapter extends SelectableNoteAdapter<NoteListAdapter.RowHolder> {
    /**
     * These values are both the view types and the "type" entry of the title's tag, and
     * TYPE_FOLDER is passed to the listener for folder rows.
     */
    public static final int TYPE_FOLDER = 3;
    public static final int TYPE_NOTE = 4;

    public final AdapterListener listener;
    public final TextView.OnEditorActionListener editorActionListener;
    public final List<Object> items = new ArrayList<>();
    /**
     * Keyed by folder id and rebuilt on every setItems call; each listed folder always has a
     * non-empty list afterwards.
     */
    public final Map<Integer, List<NoteRecord>> groupMap = new HashMap<>();
    /** The selected rows' positions. */
    public final Set<Integer> selectedPositions = new LinkedHashSet<>();
    public int sortType;
    public int lastSortType;
    /**
     * true keeps each comparator's own order; false reverses it, so with type 0 the note changed
     * longest ago comes first.
     */
    public boolean ascending = true;

    public NoteListAdapter(AdapterListener listener, TextView.OnEditorActionListener editorActionListener) {
        this.listener = listener;
        this.editorActionListener = editorActionListener;
    }

    /**
     * Replaces all rows and groups, so callers pass the full folder and note lists each time.
     */
    public void setItems(List<FolderItem> folders, List<NoteRecord> notes) {
        items.clear();
        groupMap.clear();
        List<FolderItem> sortedFolders = new ArrayList<>(folders);
        // A null name sorts as an empty string, so unnamed folders come before named ones.
        Collections.sort(sortedFolders, Comparator.comparing(folder -> folder.name == null ? "" : folder.name));
        for (FolderItem folder : sortedFolders) {
            groupMap.put(folder.id, new ArrayList<>());
            items.add(folder);
        }
        for (NoteRecord note : notes) {
            // A note whose groupId names no listed folder goes nowhere unless that id is 0: with
            // folders 1 and 2, a note in group 7 is left out while a note in group 0 or null
            // becomes a row.
            List<NoteRecord> group = note.groupId == null ? null : groupMap.get(note.groupId);
            if (group != null) {
                group.add(note);
            } else if (note.groupId == null || note.groupId == 0) {
                items.add(note);
            }
        }
        // The rename in place reads a folder's id from the first record of its group, so an empty
        // folder's group holds a record that only names the folder.
        for (FolderItem folder : sortedFolders) {
            // The placeholder record has only groupId set; it keeps the group non-empty for the
            // rename that reads its first record.
            if (groupMap.get(folder.id).isEmpty()) {
                NoteRecord self = new NoteRecord();
                self.groupId = folder.id;
                groupMap.get(folder.id).add(self);
            }
        }
        // The old positions would point at different rows after the rebuild, so the selection is
        // emptied.
        selectedPositions.clear();
        // Folders are already in name order; sort keeps them in front and orders only the notes.
        sort(items, sortType, ascending);
        notifyDataSetChanged();
    }

    /** Sorts the notes among the rows; folders stay first. */
    public static void sort(List<Object> rows, int type, boolean ascending) {
        // Any row that is not a NoteRecord counts as a folder and keeps its relative order.
        List<Object> folders = new ArrayList<>();
        List<NoteRecord> notes = new ArrayList<>();
        for (Object row : rows) {
            if (row instanceof NoteRecord) {
                notes.add((NoteRecord) row);
            } else {
                folders.add(row);
            }
        }
        Comparator<NoteRecord> order = comparator(type);
        // The direction flag reverses whichever order the type gives.
        Collections.sort(notes, ascending ? order : order.reversed());
        rows.clear();
        rows.addAll(folders);
        rows.addAll(notes);
    }

    /**
     * Type 1 is newest creation first, type 2 is title by String order (case-sensitive, null as
     * empty), and any other value, 0 included, is newest change first.
     */
    public static Comparator<NoteRecord> comparator(int type) {
        if (type == 1) {
            return Comparator.comparing((NoteRecord note) -> time(note.createTime)).reversed();
        }
        if (type == 2) {
            return Comparator.comparing((NoteRecord note) -> note.title == null ? "" : note.title);
        }
        return Comparator.comparing((NoteRecord note) -> time(note.updateTime)).reversed();
    }

    private static long time(Date date) {
        // A missing date counts as 0, so undated notes come last in the time orders and first when
        // reversed.
        return date == null ? 0L : date.getTime();
    }

    /**
     * Re-sorts the current rows without rebuilding them from the data.
     */
    public void setSortType(int type) {
        sortType = type;
        sort(items, type, ascending);
        notifyDataSetChanged();
    }

    @Override
    public void clearSelection() {
        selectedPositions.clear();
        // markedNotes belongs to the superclass and is emptied together with the positions.
        markedNotes.clear();
        notifyDataSetChanged();
    }

    @Override
    public List<NoteRecord> collectSelection(boolean clear) {
        // Selected notes are returned; each selected folder's group list is added to markedNotes
        // instead. Positions at or past the end of the rows are skipped.
        List<NoteRecord> notes = new ArrayList<>();
        markedNotes.clear();
        for (Integer position : selectedPositions) {
            if (position >= items.size()) {
                continue;
            }
            Object row = items.get(position);
            if (row instanceof NoteRecord) {
                notes.add((NoteRecord) row);
            } else {
                // The only other row type setItems adds is FolderItem, and each listed folder has
                // a groupMap entry.
                markedNotes.add(groupMap.get(((FolderItem) row).id));
            }
        }
        if (clear) {
            clearSelection();
        }
        return notes;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row that is not a NoteRecord gets the folder layout.
        return items.get(position) instanceof NoteRecord ? TYPE_NOTE : TYPE_FOLDER;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_NOTE ? R.layout.bratafen_note_item : R.layout.note_group_item;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object row = items.get(position);
        // A fresh tag map per bind, because holders are reused for other rows.
        Map<String, Object> tag = new HashMap<>();
        // The check shows only in selection mode and only for a selected position; otherwise it is
        // gone, so it takes no space.
        holder.check.setVisibility(selectionMode && selectedPositions.contains(position) ? View.VISIBLE : View.GONE);
        holder.title.setOnEditorActionListener(editorActionListener);
        if (row instanceof NoteRecord) {
            NoteRecord note = (NoteRecord) row;
            holder.title.setText(note.title);
            tag.put("type", TYPE_NOTE);
            tag.put("id", note.id);
            if (note.imageFilePath != null) {
                // A null path clears the image so a reused holder does not keep the previous row's
                // picture.
                holder.image.setImageURI(Uri.parse(note.imageFilePath));
            } else {
                holder.image.setImageDrawable(null);
            }
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, not bind time, so it matches the row's place
                // after later changes.
                int at = holder.getAdapterPosition();
                if (selectionMode) {
                    listener.onNoteMarkToggle(at);
                } else {
                    // A note without a group is reported with group 0.
                    listener.onNoteClick(note, note.groupId == null ? 0 : note.groupId);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                listener.onNoteLongClick(holder.getAdapterPosition());
                return true;
            });
        } else {
            FolderItem folder = (FolderItem) row;
            holder.title.setText(folder.name);
            tag.put("type", TYPE_FOLDER);
            tag.put("id", folder.id);
            holder.itemView.setOnClickListener(v -> {
                if (selectionMode) {
                    listener.onGroupMarkToggle(holder.getAdapterPosition(), TYPE_FOLDER);
                } else {
                    listener.onFolderClick(folder);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                listener.onGroupLongClick(holder.getAdapterPosition(), TYPE_FOLDER);
                return true;
            });
        }
        // The tag is set after either branch fills it with type and id.
        holder.title.setTag(tag);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * note_check is used for every row, so both layouts need it; note_image is used only for note
     * rows and note_title for both.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView check;
        public final EditText title;

        public RowHolder(View view) {
            super(view);
            image = view.findViewById(R.id.note_image);
            check = view.findViewById(R.id.note_check);
            title = view.findViewById(R.id.note_title);
        }
    }
}
