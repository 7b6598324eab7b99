/*
 * Holds a copy of the entry arrays given by the management page and binds each entry's name into a
 * row. Every click and long press is handed back to that fragment, which decides what happens.
 * Editing is a single flag shared by all rows, and changing it or the entries rebinds the whole
 * list.
 */
package app.ui.note;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvafen.benminote.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the downloaded backgrounds (BackgroundManageFragment): each entry of list.txt is
 * "id;name;count;global". A click opens the background, or removes it while editing, when each row
 * shows its delete mark; a long press starts editing.
 */
public class BackgroundListAdapter extends RecyclerView.Adapter<BackgroundListAdapter.Holder> {
    public final BackgroundManageFragment fragment;
    /**
     * Each array is a split list.txt entry, so index 1 is the name shown and index 0 the id the
     * fragment works with.
     */
    public final List<String[]> entries = new ArrayList<>();
    public boolean editing;

    public BackgroundListAdapter(BackgroundManageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Copies the given elements rather than keeping the list, so later changes to the caller's
     * list don't reach the rows until it is set again.
     */
    public void setEntries(List<String[]> list) {
        entries.clear();
        entries.addAll(list);
        notifyDataSetChanged();
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.background_management_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String[] entry = entries.get(position);
        holder.name.setText(entry[1]);
        holder.mark.setVisibility(editing ? View.VISIBLE : View.GONE);
        // The mode is read when the row is clicked, and setEditing rebinds every row, so the mark
        // and the action stay in step.
        holder.itemView.setOnClickListener(v -> {
            if (editing) {
                fragment.removeBackground(entry);
            } else {
                fragment.openBackground(entry);
            }
        });
        // Returning true consumes the long press so it isn't also delivered as a click.
        holder.itemView.setOnLongClickListener(v -> {
            fragment.setEditing(true);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView mark;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.title);
            mark = view.findViewById(R.id.img);
        }
    }
}
