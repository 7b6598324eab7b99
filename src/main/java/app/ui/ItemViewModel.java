package app.ui;

/**
 * The clicks of the background tabs (select, add, more) that their binding hands on.
 */
public interface ItemViewModel {
    void onSelectClick();

    void onAddClick();

    void onMoreClick();
}
