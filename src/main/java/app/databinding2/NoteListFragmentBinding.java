/*
 * Finds the list and the four multi-select buttons by id once, in the constructor; setMultiSelect
 * then toggles all four as one group. Example: setMultiSelect(false) sets each to GONE, so they
 * take no layout space, and true sets each to VISIBLE. Until the first call, their visibility is
 * whatever the layout gives them.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvafen.benminote.R;

/**
 * Binding of layout note_list_fragment: the home list and, in multi-select, its save, delete,
 * move and favourite buttons.
 */
public class NoteListFragmentBinding extends PlainLayoutBinding {
    public final RecyclerView noteList;
    public final Button saveButton;
    public final Button deleteButton;
    public final Button moveButton;
    public final Button favoriteButton;
    public boolean multiSelect;

    public NoteListFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Each id must be in the layout, since setMultiSelect calls setVisibility on every button
        // without a null check.
        noteList = root.findViewById(R.id.note_list);
        saveButton = root.findViewById(R.id.save);
        deleteButton = root.findViewById(R.id.action_delete);
        moveButton = root.findViewById(R.id.move);
        favoriteButton = root.findViewById(R.id.favorite);
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        for (View button : new View[]{saveButton, deleteButton, moveButton, favoriteButton}) {
            button.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        }
    }
}
