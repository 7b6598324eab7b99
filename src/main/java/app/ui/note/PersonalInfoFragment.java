/*
 * Shows the user's avatar and nickname from UserViewModel and lets both be changed on the server.
 * An avatar goes from the choice dialog to the gallery picker (request 3), then to a 1:1 crop
 * (request 203), then to uploadAvatar; a nickname goes from its dialog to updateNickname. Only on
 * a successful response are the model and the page updated; every failure goes through fail. The
 * click handlers are set in onCreateView, but userModel exists only after onActivityCreated.
 */
package app.ui.note;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.ui.MainActivity;

import app.pen.note.ui.ScreenConfig;
import app.viewmodel.UserViewModel;

import java.io.File;
import android.widget.Toast;
import com.theartofdev.edmodo.cropper.CropImage;

/**
 * The personal-information page of the account (MainActivity.openPersonalInfo): the avatar, chosen
 * from the gallery, cropped and uploaded, the nickname, kept on the server, and the way to the
 * account binding page.
 */
public class PersonalInfoFragment extends Fragment implements ScreenConfig {
    /**
     * Keeps the nickname and avatar URL shown here and makes the server calls; created in
     * onActivityCreated.
     */
    public UserViewModel userModel;
    public ImageView avatarView;
    public TextView nicknameView;
    /**
     * Kept so that onActivityResult can close the avatar choice dialog once a picture comes back.
     */
    public AlertDialog avatarDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_info, container, false);
        this.avatarView = view.findViewById(R.id.avatar);
        this.nicknameView = view.findViewById(R.id.nickname);
        this.avatarView.setOnClickListener(v -> showAvatarSelect());
        this.nicknameView.setOnClickListener(v -> showNicknameEditor());
        view.findViewById(R.id.account_binding).setOnClickListener(v -> ((MainActivity) getActivity()).openAccountBinding());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The factory needs the Application to build the model.
        this.userModel = ViewModelProviders.of(this, new UserViewModel.UserViewModelFactory(getActivity().getApplication())).get(UserViewModel.class);
        ((MainActivity) getActivity()).applyPageLayout(this);
        // Both start from the copy the model holds, not from a server call.
        this.nicknameView.setText(this.userModel.getNickname());
        showAvatar(this.userModel.getAvatarUrl());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    public void showAvatar(String url) {
        // A null or empty URL leaves the image view as it is, as when no avatar has been uploaded
        // yet.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).circleCrop().into(this.avatarView);
        }
    }

    public void showAvatarSelect() {
        View view = getLayoutInflater().inflate(R.layout.personal_avatar_select, null);
        view.findViewById(R.id.gallery_button).setOnClickListener(v -> openGalleryPicker());
        this.avatarDialog = new AlertDialog.Builder(getContext()).setView(view).show();
    }

    /** Request code 3, as on the mine page; the picture comes back in onActivityResult. */
    public void openGalleryPicker() {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png"});
        startActivityForResult(intent, 3);
    }

    /** A gallery pick (3) is cropped 1:1 to 200×200 JPEG; the crop (203) is uploaded as the avatar. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or crop does nothing, and the choice dialog stays open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (this.avatarDialog != null && this.avatarDialog.isShowing()) {
            this.avatarDialog.dismiss();
        }
        if (requestCode == 3) {
            CropImage.ActivityBuilder crop = CropImage.activity(data.getData());
            crop.setAspectRatio(1, 1);
            // With a fixed ratio the user cannot stretch the crop box away from 1:1.
            crop.mOptions.fixAspectRatio = true;
            crop.mOptions.outputCompressFormat = Bitmap.CompressFormat.JPEG;
            crop.mOptions.outputCompressQuality = 80;
            crop.setRequestedSize(200, 200);
            // The crop reports back to this fragment under request code 203, which the next branch
            // handles.
            crop.start(getContext(), this);
        } else if (requestCode == 203) {
            // The cropped picture is read as a file path from the crop result extra and uploaded
            // as it is.
            Uri cropped = ((CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")).getUri();
            this.userModel.uploadAvatar(new File(cropped.getPath())).observe(this, response -> {
                if (response.isSuccessful()) {
                    // The URL goes into the model as well, so onActivityCreated shows the new
                    // avatar the next time the page opens.
                    this.userModel.setAvatarUrl(response.getResult());
                    showAvatar(response.getResult());
                } else {
                    fail(response);
                }
            });
        }
    }

    public void showNicknameEditor() {
        View view = getLayoutInflater().inflate(R.layout.nickname_edit_dialog, null);
        EditText input = view.findViewById(R.id.input);
        // The editor starts with the current nickname.
        input.setText(this.userModel.getNickname());
        new AlertDialog.Builder(getContext()).setView(view)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> saveNickname(input.getText().toString().trim()))
                .show();
    }

    public void saveNickname(String nickname) {
        this.userModel.updateNickname(nickname).observe(this, response -> {
            if (response.isSuccessful()) {
                // The model and the label change only after the server accepts the name, so a
                // failure keeps the old nickname.
                this.userModel.setNickname(nickname);
                this.nicknameView.setText(nickname);
            } else {
                fail(response);
            }
        });
    }

    /** A dead token signs the user out; another failure shows the server's message. */
    public void fail(ResponseBody response) {
        // The toast comes before logout, while this fragment's context is still available.
        if (response.isTokenFail()) {
            Toast.makeText(getContext(), getString(R.string.login_expired), Toast.LENGTH_SHORT).show();
            ((MainActivity) getActivity()).logout();
        } else {
            Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
