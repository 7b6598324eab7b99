package app.ui.note;

import android.view.View;

/** Confirms deleting the whole group: its notes are marked deleted, the group goes, the page closes. */
public class GroupDeleteListener implements View.OnClickListener {
    public final GroupNoteFragment fragment;

    public GroupDeleteListener(GroupNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        deleteGroup(fragment);
    }

    public static void deleteGroup(GroupNoteFragment fragment) {
        fragment.viewModel.repository.removeRecords(fragment.adapter.notes);
        int groupId = fragment.groupId;
        fragment.viewModel.repository.executors.diskExecutor.execute(
                () -> fragment.viewModel.repository.database.getTagDao().deleteFolder(groupId));
        fragment.getParentFragmentManager().popBackStack();
    }
}
