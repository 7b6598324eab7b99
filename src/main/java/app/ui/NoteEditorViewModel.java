package app.ui;

/**
 * The clicks of a four-button bar that its binding hands on.
 */
public interface NoteEditorViewModel {
    void onFirstButtonClick();

    void onSecondButtonClick();

    void onThirdButtonClick();

    void onFourthButtonClick();
}
