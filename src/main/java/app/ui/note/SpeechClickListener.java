/*
 * Reads the translation text aloud with the fragment's TextToSpeech when the selected language is
 * available, and shows a toast otherwise.
 */
package app.ui.note;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

public class SpeechClickListener implements View.OnClickListener {
    public final TranslationFragment owner;

    public SpeechClickListener(TranslationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // refreshLanguage runs before selectedLanguage and speechLocale are read below.
        owner.refreshLanguage();
        if (owner.isLanguageAvailable(owner.selectedLanguage)) {
            String ln = AppUtils.newBuilder("").append(owner.speechLocale).toString();
            owner.textToSpeech.setLanguage(owner.speechLocale);
            TextToSpeech textToSpeech = owner.textToSpeech;
            String text = owner.binding.contentText.getText().toString();
            // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so each click drops any speech still
            // queued and speaks the current text.
            textToSpeech.speak(text, 0, null, null);
        } else {
            String msg = "Language not support speech !";
            Toast.makeText(owner.getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
