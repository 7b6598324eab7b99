package app.ui.note;

/** The variable type of a binding whose layout no page shows; the binding calls nothing on it. */
public interface PlainItemHandler {
}
