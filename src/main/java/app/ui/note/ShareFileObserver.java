/*
 * Waits for the LiveData to deliver the file to share, then offers it through a share chooser; a
 * null value is ignored and the observer stays registered.
 */
package app.ui.note;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import androidx.lifecycle.Observer;

import com.pelvafen.benminote.R;

import java.io.File;

import app.viewmodel.NoteViewModel;

public class ShareFileObserver implements  Observer<File> {
    public final Fragment fragment;
    public final LiveData fileLiveData;

    public ShareFileObserver(Fragment _fragment, LiveData liveData) {
        this.fragment = _fragment;
        this.fileLiveData = liveData;
    }

    @Override
    public void onChanged(File obj) {
        File shareFile = obj;
        if (shareFile != null) {
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws IllegalArgumentException.
            Uri data = FileProvider.getUriForFile(this.fragment.getContext(), "com.pelvafen.benminote", shareFile);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.STREAM", data);
            Fragment page = this.fragment;
            page.startActivity(Intent.createChooser(intent, page.getString(R.string.share_note)), null);
            // Removing itself makes this a one-time share, so a later file from the same LiveData
            // does not open a second chooser.
            this.fileLiveData.removeObserver(this);
            // The page's own view model, which wrote the file.
            ViewModelProviders.of(this.fragment).get(NoteViewModel.class).releaseResources();
        }
    }
}
