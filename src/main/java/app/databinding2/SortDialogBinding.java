/*
 * Finds the sort popup's views by id under the root, and applies each state change to them inside
 * the setter itself rather than in a binding pass. The int overload of setSortState stores the
 * order and marks the matching entry through setSortIndex. The boolean overload sets the direction
 * text. setEditing shows or hides the name field, and hidden uses GONE, so it takes no space.
 */
package app.databinding2;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pelvafen.benminote.R;

/**
 * Binding of the home list's sort popup (notes_list_options): three orders, the direction
 * switch with its state text, and a name field.
 */
public abstract class SortDialogBinding extends PlainLayoutBinding {
    public final View firstItem;
    public final View secondItem;
    public final View thirdItem;
    public final View fourthItem;
    public final TextView stateText;
    public final TextView nameInput;
    public boolean editing;
    public int sortOrder;
    public boolean ascending;
    public int sortIndex;

    public SortDialogBinding(Object component, View root) {
        super(component, root);
        firstItem = root.findViewById(R.id.sort_first);
        secondItem = root.findViewById(R.id.sort_second);
        thirdItem = root.findViewById(R.id.sort_third);
        fourthItem = root.findViewById(R.id.sort_fourth);
        stateText = root.findViewById(R.id.sort_state);
        nameInput = root.findViewById(R.id.name_input);
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        nameInput.setVisibility(editing ? View.VISIBLE : View.GONE);
    }

    /**
     * Overloads are chosen by argument type: an int selects the order, a boolean the direction, so
     * a boolean call never changes the marked entry.
     */
    public void setSortState(int sortOrder) {
        this.sortOrder = sortOrder;
        setSortIndex(sortOrder);
    }

    public void setSortState(boolean ascending) {
        this.ascending = ascending;
        // True shows the first label and false the second; the text is the only place the
        // direction shows.
        stateText.setText(ascending ? "升序" : "降序");
    }

    /** Marks the chosen order's entry. */
    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
        // Only the first three entries are marked here; fourthItem is left as it is. Example:
        // sortIndex 1 selects secondItem with a light grey background and clears the other two. An
        // index outside 0 to 2, such as -1, leaves all three unselected and transparent.
        View[] items = {firstItem, secondItem, thirdItem};
        for (int i = 0; i < items.length; i++) {
            items[i].setSelected(i == sortIndex);
            items[i].setBackgroundColor(i == sortIndex ? Color.LTGRAY : Color.TRANSPARENT);
        }
    }
}
