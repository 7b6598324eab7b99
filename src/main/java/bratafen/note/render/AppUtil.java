package bratafen.note.render;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class AppUtil {
    // Whether the screen size class is large or bigger
    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int screenWidth;
    public static int screenHeight;
    public static int dpi;
    // When set, NoteView draws the live path without smoothing and drops brush points closer than 4
    public static boolean skipPathSmoothing;
    // Whether the pen is bound to the account (from UserPrefs); recognition is set up only then
    public static boolean isBound;
    // Recognition licence as the server granted it (mirrors UserViewModel.isRecognitionEnabled)
    public static boolean recognitionEnabled;
    public static boolean syncEnabled;
    public static int userVersion;

    /**
     * Any default locale containing "zh" maps to zh_TW when it also has _TW or _HK, and to zh_CN
     * otherwise. Every other locale gives en_US. For example, zh_HK gives zh_TW and fr_FR gives
     * en_US.
     */
    public static String getLocaleCode() {
        String lang = Locale.getDefault().toString();
        if (lang.contains("zh")) {
            if (lang.contains("_TW") || lang.contains("_HK")) {
                return "zh_TW";
            }
            return "zh_CN";
        } else {
            return "en_US";
        }
    }
    public static Integer lastSeq;
    public static Long lastTime;
    public static boolean flagA;
    public static boolean searchInFolderOnly;
    public static int startAboutId;
    public static boolean flagC;
    public static boolean flagD;
    public static boolean flagE;
    public static boolean flagF;
    public static boolean flagG;
    public static Integer defaultZero;

     static {
        lastSeq = null;
        lastTime = null;
        flagA = false;
        searchInFolderOnly = false;
        startAboutId = 0;
        flagC = false;
        flagD = false;
        flagE = false;
        flagF = false;
        flagG = false;
        defaultZero = 0;
        defaultName = "未命名";
    }

    /**
     * The static block above sets this value. It survives because this line has no initializer;
     * one here would run after the block and replace it.
     */
    public static String defaultName;
}
