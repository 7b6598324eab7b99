package app.pen.note.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * What a page of the main screen puts into the shared bars (MainActivity.applyPageLayout): the
 * top bar's content, an optional bottom bar and background tabs, the back button and the
 * new-note button.
 */
public interface ScreenConfig {
    View createContentView(LayoutInflater inflater, ViewGroup parent);

    default boolean hasBottomView() {
        return false;
    }

    default View createBottomView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    default boolean hasSideView() {
        return false;
    }

    default View createSideView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    boolean showsHeader();

    default boolean showsMenu() {
        return false;
    }

    default String getTitle() {
        return null;
    }
}
