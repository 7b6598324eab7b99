package app.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvafen.benminote.R;

import app.notes.entity.NoteRecord;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The group page's grid of notes: a thumbnail, a title that is renamed in place (the editor
 * listener reads the position from the field's tag) and, in select mode, a mark on the selected
 * cells. A click opens the note or, in select mode, toggles it; a long press starts select mode.
 */
public class NoteListController extends RecyclerView.Adapter<NoteListController.CellHolder> {
    public final AdapterListener listener;
    public final TextView.OnEditorActionListener editorActionListener;
    public final List<NoteRecord> notes = new ArrayList<>();
    /** The names of the notes' thumbnail files (without ".png") in the user's folder. */
    public final List<String> noteImageNames = new ArrayList<>();
    /** The selected positions. */
    public final Set<Integer> selectedItems = new LinkedHashSet<>();
    public boolean isSelectMode;

    public NoteListController(AdapterListener listener, TextView.OnEditorActionListener editorActionListener) {
        this.listener = listener;
        this.editorActionListener = editorActionListener;
    }

    public void setNotes(List<NoteRecord> list) {
        notes.clear();
        noteImageNames.clear();
        if (list != null) {
            notes.addAll(list);
            for (NoteRecord note : list) {
                noteImageNames.add("bn-thumb-" + note.id);
            }
        }
        selectedItems.removeIf(position -> position >= notes.size());
        notifyDataSetChanged();
    }

    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
        if (!selectMode) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    /** The ids of all notes on the page. */
    public List<Integer> getNoteIds() {
        List<Integer> ids = new ArrayList<>();
        for (NoteRecord note : notes) {
            ids.add(note.id);
        }
        return ids;
    }

    /** The favourite state of each note whose id is given. */
    public List<Boolean> getFavoriteStates(List<Integer> ids) {
        List<Boolean> states = new ArrayList<>();
        for (NoteRecord note : notes) {
            if (ids.contains(note.id)) {
                states.add(note.isCollected);
            }
        }
        return states;
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        NoteRecord note = notes.get(position);
        holder.title.setText(note.title);
        holder.title.setTag(note.id);
        holder.title.setOnEditorActionListener(editorActionListener);
        if (note.imageFilePath != null) {
            holder.image.setImageURI(Uri.parse(note.imageFilePath));
        } else {
            holder.image.setImageDrawable(null);
        }
        holder.check.setVisibility(isSelectMode && selectedItems.contains(position) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (isSelectMode) {
                listener.onNoteMarkToggle(at);
            } else {
                listener.onNoteClick(notes.get(at), at);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            listener.onNoteLongClick(holder.getAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public static class CellHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView check;
        public final EditText title;

        public CellHolder(View view) {
            super(view);
            image = view.findViewById(R.id.note_image);
            check = view.findViewById(R.id.note_check);
            title = view.findViewById(R.id.note_title);
        }
    }
}
