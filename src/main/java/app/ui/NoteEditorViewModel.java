package app.ui;

/** The four buttons of the bottom bar (toolbar_bottom_fuction). */
public interface NoteEditorViewModel {
    void onFirstButtonClick();

    void onSecondButtonClick();

    void onThirdButtonClick();

    void onFourthButtonClick();
}
