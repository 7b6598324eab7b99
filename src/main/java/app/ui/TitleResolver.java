package app.ui;

import androidx.fragment.app.Fragment;

/** The title a page reports to the main screen (ScreenConfig.getTitle): its activity's title. */
public final class TitleResolver {
    private TitleResolver() {
    }

    public static String getTitle(Fragment page) {
        return page.getActivity() == null ? "" : String.valueOf(page.getActivity().getTitle());
    }
}
