package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvafen.benminote.R;

import app.notes.entity.NoteRecord;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of a background's pictures (NoteDetailFragment): each cell shows one picture and its
 * number. A click hands the item to the listener, a long press asks it for the edit mode, in which
 * the numbers can be typed over.
 */
public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.Holder> {
    public final AdapterListener listener;
    public final TextView.OnEditorActionListener editorListener;
    public final List<NoteRecord> items = new ArrayList<>();
    public int sortMode;
    public boolean editable;

    public NoteAdapter(AdapterListener listener, TextView.OnEditorActionListener editorListener) {
        this.listener = listener;
        this.editorListener = editorListener;
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public void setItems(List<NoteRecord> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.background_management_view_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NoteRecord item = items.get(position);
        showPicture(holder.image, item.text);
        holder.name.setText(String.valueOf(position + 1));
        holder.name.setEnabled(editable);
        holder.name.setOnEditorActionListener(editorListener);
        // The grid's pictures belong to no folder.
        holder.itemView.setOnClickListener(v -> listener.onNoteClick(item, 0));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onNoteLongClick(holder.getAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A picture is named the way the note's cover names it: a short text is a drawable's name, a
     * text with "http" an address, anything else a file path.
     */
    public static void showPicture(ImageView image, String text) {
        if (text == null) {
            return;
        }
        if (text.length() < 20) {
            Resources r = image.getResources();
            image.setImageResource(AppUtils.getResourceId(image, r, text, "drawable"));
        } else if (text.contains("http")) {
            Glide.with(image.getContext()).load(text).into(image);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(text);
            image.setImageDrawable(bitmap == null ? null : new BitmapDrawable(image.getResources(), bitmap));
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final EditText name;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.title);
        }
    }
}
