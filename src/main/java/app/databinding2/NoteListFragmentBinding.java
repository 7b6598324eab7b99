package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvafen.benminote.R;

/**
 * Binding of layout note_list_fragment: the home list and, in multi-select, its save button.
 */
public class NoteListFragmentBinding extends PlainLayoutBinding {
    public final RecyclerView noteList;
    public final Button saveButton;
    public boolean multiSelect;

    public NoteListFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        noteList = root.findViewById(R.id.note_list);
        saveButton = root.findViewById(R.id.save);
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        saveButton.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
    }
}
