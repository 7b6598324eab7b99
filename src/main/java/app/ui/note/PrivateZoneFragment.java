package app.ui.note;

import android.os.Bundle;

import com.pelvafen.benminote.R;

/**
 * The private zone: the notes of category 1 (MainActivity.openPrivateZone), listed with their
 * actions (unlock, favourite) by the group page.
 */
public class PrivateZoneFragment extends GroupNoteFragment {
    public int category;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        category = args == null ? 0 : args.getInt("category");
        categoryId = category;
        groupName = getString(R.string.private_zone_title);
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
