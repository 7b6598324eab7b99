package app.ui.note;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;

import b.o.s;

import com.pelvafen.benminote.R;

import java.io.File;

/**
 * Shares the emitted file through a chooser, then releases the view model's resources.
 */
public class ShareFileObserver implements  s<File> {
    public final LanguageConfig fragment;
    public final LiveData fileLiveData;

    public ShareFileObserver(LanguageConfig _fragment, LiveData liveData) {
        this.fragment = _fragment;
        this.fileLiveData = liveData;
    }

    @Override
    public void a(File obj) {
        File shareFile = obj;
        // Null emissions are ignored, so the share runs only once a file arrives.
        if (shareFile != null) {
            Uri data = FileProvider.getUriForFile(this.fragment.getContext(), "com.pelvafen.benminote", shareFile);
            // Sent as text/plain with the file's content URI in the stream extra.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.STREAM", data);
            LanguageConfig languageConfig = this.fragment;
            languageConfig.startActivity(Intent.createChooser(intent, languageConfig.getString(R.string.share_note)), null);
            this.fileLiveData.removeObserver(this);
            LanguageConfig.getNoteViewModel(this.fragment).releaseResources();
        }
    }
}
