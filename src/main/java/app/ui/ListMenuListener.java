package app.ui;

/** The entries of the note list's menu. */
public interface ListMenuListener {
    void onMineClick();

    void onRefreshClick();

    void onSyncClick();

    void onDeviceClick();

    void onSortClick();
}
