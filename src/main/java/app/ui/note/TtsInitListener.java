/*
 * Once the speech engine reports it is ready (any status but ERROR, -1), asks it for US English;
 * the results -1 and -2 from setLanguage are LANG_MISSING_DATA and LANG_NOT_SUPPORTED.
 */
package app.ui.note;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TranslationFragment fragment;

    public TtsInitListener(TranslationFragment f) {
        this.fragment = f;
    }

    @Override
    public void onInit(int status) {
        if (status != -1) {
            int result = TranslationFragment.getTextToSpeech(this.fragment).setLanguage(Locale.US);
            if (result == -1 || result == -2) {
                String str = result + " is not supported";
            }
        }
    }
}
