/*
 * Drives the account and text-recognition page: it shows the signed-in profile, lets the user
 * replace the avatar (gallery or camera, then a square crop, then upload), binds the connected pen
 * to the account so recognition can be switched on, downloads and unpacks the recognition data
 * archive, and syncs cloud folders and notes. onCreateView builds the data binding and timers that
 * onActivityCreated and every later method read, so that order must hold. Login and recognition
 * state is mirrored in three places kept in step by hand: the view models, the binding flags and
 * the static AppUtil fields. Network replies arrive as LiveData, so most steps continue inside
 * observer callbacks rather than returning values.
 */
package app.ui.note;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import android.widget.Toast;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import cn.renrador.pen.http.HttpConfig;
import cn.renrador.pen.model.Battery;

import com.bumptech.glide.Glide;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.network.Model.CloundFolderInfo;
import com.pelvafen.benminote.network.Model.CloundNoteInfo;
import com.pelvafen.benminote.network.Model.DeviceBindingsInfo;
import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.network.Model.TokenResponse;
import com.pelvafen.benminote.ui.MainActivity;

import app.databinding.NoteRepository;
import app.bluetooth.BluetoothService;
import bratafen.note.render.AppUtil;
import bratafen.note.render.UserPrefs;
import app.notes.entity.FolderItem;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import app.note.json.NoteJson;
import app.databinding.FragmentRecognitionBinding;
import app.databinding.LayoutHeaderBinding;
import app.databinding2.PopupContentBinding;
import app.databinding.ToolbarRecognitionBinding;
import app.ui.ConfirmDialog;
import app.ui.DeviceListAdapter;
import app.pen.note.ui.ScreenConfig;
import app.ui.TitleResolver;
import app.viewmodel.AccountViewModel;
import app.viewmodel.DeviceScanner;
import app.viewmodel.SettingsStore;
import app.viewmodel.UserViewModel;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageOptions;

/**
 * Implements ScreenConfig so the hosting MainActivity can ask which frame parts to build for this
 * page; fields are public, and static accessors at the end expose several of them to the listener
 * and observer classes that receive this fragment.
 */
public class RecognitionFragment extends Fragment implements ScreenConfig {
   /**
    * Only read in onActivityCreated: while false, the cloud note and folder lists are cleared and
    * observed again from noteModel.
    */
   public boolean deviceIsBonded;
   public boolean selectionMode;
   /**
    * Filled lazily in onCreateView with the BluetoothService singleton; checkDeviceBinding reads
    * its deviceName to derive the pen identifier.
    */
   public BluetoothService sharedState = null;
   public Handler handler = new Handler();
   public UserViewModel tokenModel;
   public AccountViewModel deviceModel;
   public SettingsStore noteModel;
   public NoteRepository bratafenApp;
   /**
    * Rows for the bound-device list; refreshDevices replaces it with five blank rows and fills one
    * row per binding returned by the server.
    */
   public ArrayList<String> deviceItems;
   public DeviceListAdapter adapter;
   public List<Integer> deviceIds = new ArrayList<>();
   public List<NoteRecord> cloudNotes = new ArrayList<>();
   public Map<Integer, List<NoteRecord>> folderNotes = new HashMap<>();
   public List<List<PageItem>> noteGroups = new ArrayList<>();
   public List<Integer> noteIds = new ArrayList<>();
   public List<FolderItem> cloudFolders = new ArrayList<>();
   public Map<Integer, List<FolderItem>> noteMap = new HashMap<>();
   public boolean loadingDone = false;
   /**
    * Copied from the "need_download" argument; when true onActivityCreated opens the download
    * dialog straight away.
    */
   public boolean needDownloadFlag;
   /**
    * Set by refreshDevices when the server reports five or more bindings; checkDeviceBinding then
    * refuses to bind.
    */
   public boolean deviceExceedsLimit;
   /**
    * Content length reported by the server for the current download; HttpURLConnection gives -1
    * when the length is unknown.
    */
   public int totalBytes;
   /**
    * Set inside refreshDevices' unbind callback once another phone's binding has been removed and
    * a rebind is under way.
    */
   public boolean deviceRegistered;
   public int downloadedCount = 0;
   public String selectedFolderId;
   public String selectedNoteId;
   public String selectedPageId;
   /**
    * Three-second countdown ticking each second; built in onCreateView and cancelled right away,
    * so it runs only when something starts it.
    */
   public CountDownTimer timeoutTimer;
   /**
    * Thirty-second guard around cloud sync: syncCloudFolders starts it, and it is cancelled on a
    * failed folder request and in onDetach.
    */
   public CountDownTimer progressTimer = null;
   public FragmentRecognitionBinding binding;
   /**
    * Target of a camera capture; onActivityResult crops this URI when request code 1 returns.
    */
   public Uri imageUri;
   public boolean isDeviceBound;

   /**
    * Maps the ordinal of the battery type computed by Battery to one of three icons: ordinals 2
    * and 3 give the low icon, 4 and 5 the half icon, 6 to 8 the full icon; any other ordinal
    * leaves the current icon as it is. For example a type with ordinal 5 shows the half icon.
    */
   public final void updateBatteryIcon(int batteryLevel) {
      Battery battery = new Battery(batteryLevel);
      switch (battery.getALLBatteryType().ordinal()) {
         case 2:
         case 3:
            this.binding.batteryImage.setImageResource(R.drawable.ic_battery_low);
            return;
         case 4:
         case 5:
            this.binding.batteryImage.setImageResource(R.drawable.ic_battery_half);
            return;
         case 6:
         case 7:
         case 8:
            this.binding.batteryImage.setImageResource(R.drawable.ic_battery_full);
            return;
         default:
      }
   }

   /**
    * Runs on every visibility change, visible or hidden; detaching and attaching in one
    * transaction makes the fragment manager tear down and recreate the view, so onCreateView runs
    * again and rebuilds the binding and timers. When the fragment is not attached to a manager,
    * nothing beyond the super call happens.
    */
   @Override
   public void setUserVisibleHint(boolean isVisibleToHuman) {
      super.setUserVisibleHint(isVisibleToHuman);
      FragmentManager fragmentManager = getFragmentManager();
      if (fragmentManager != null) {
         // detach and attach again so the view is rebuilt
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.detach(this);
         transaction.attach(this);
         transaction.commit();
      }
   }

   /**
    * The four flags tell the host frame which parts to add: only the bottom area is requested,
    * while the side view, menu and header are declined.
    */
   @Override
   public boolean hasSideView() {
      return false;
   }

   @Override
   public boolean showsMenu() {
      return false;
   }

   @Override
   public boolean hasBottomView() {
      return true;
   }

   @Override
   public boolean showsHeader() {
      return false;
   }

    @Override
    public View createBottomView(LayoutInflater inflater,ViewGroup container) {
        return null;
    }

    @Override
    public String getTitle() {
        return TitleResolver.getTitle(this);
    }

   /**
    * Inflates the toolbar layout into toolbarBinding, which the host shows as this page's content
    * bar; tap and long press on the menu button go to listener classes that hold this fragment.
    */
   @Override
   public View createContentView(LayoutInflater inflater, ViewGroup container) {
      toolbarBinding = DataBindingUtil.inflate(inflater, R.layout.mine_top_menu, container, false);
      toolbarBinding.menuButton.setOnClickListener(new MainMenuClickListener(this));
      toolbarBinding.menuButton.setOnLongClickListener(new MenuLongClickListener(this));
      return this.toolbarBinding.getRoot();
   }
    public ToolbarRecognitionBinding toolbarBinding;
    public LayoutHeaderBinding headerBinding;

    @Override
    public View createSideView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

   /**
    * Needs the binding created in onCreateView, since the avatar popup, click handlers and text
    * fields all live on it.
    */
   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // The user and account view models are scoped to this fragment and built by their own
      // factories from the Application; SettingsStore uses the default factory.
      this.tokenModel = ViewModelProviders.of(this, new UserViewModel.UserViewModelFactory(this.getActivity().getApplication())).get(UserViewModel.class);
      this.deviceModel = ViewModelProviders.of(this, new AccountViewModel.AccountViewModelFactory(getActivity().getApplication())).get(AccountViewModel.class);
      this.noteModel = ViewModelProviders.of(this).get(SettingsStore.class);
      // The avatar-source chooser is inflated once and kept in photoPopupWindow; tapping the large
      // avatar shows it anchored to the bottom of the screen.
      this.headerBinding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.personal_avatar_select, (ViewGroup) this.binding.getRoot(), false);
      this.headerBinding.setFragment(this);
      this.photoPopupWindow = new PopupWindow(this.headerBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      this.binding.avatarImage.setOnClickListener(v -> this.photoPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0));
      this.binding.nicknameText.setOnClickListener(v -> ((MainActivity) this.getActivity()).openPersonalInfo());
      // The fragment must be created with an arguments bundle; a missing "need_download" key reads
      // as false.
      this.needDownloadFlag = this.getArguments().getBoolean("need_download");
      ((MainActivity) this.getActivity()).applyPageLayout(this);
      this.binding.setEmail(this.tokenModel.getEmail());
      this.binding.setNickname(this.tokenModel.getNickname());
      // Both avatar views are loaded only when an avatar URL exists, cropped to a circle;
      // otherwise the layout defaults stay.
      if (!TextUtils.isEmpty(this.tokenModel.getAvatarUrl())) {
         Glide.with(this.getContext()).load(this.tokenModel.getAvatarUrl()).circleCrop().into(this.binding.avatarImage);
         Glide.with(this.getContext()).load(this.tokenModel.getAvatarUrl()).circleCrop().into(this.binding.avatarSmallImage);
      }
      // A stored token counts as being logged in; only then is the recognition flag shown and the
      // bound-device list fetched from the server.
      if (this.deviceModel.getToken() != null) {
         this.binding.setRecognitionEnabled(this.tokenModel.isRecognitionEnabled());
         this.binding.setLoggedIn(true);
         this.refreshDevices();
      } else {
         this.binding.setLoggedIn(false);
      }
      if (this.needDownloadFlag) {
         this.showDownloadDialog();
      }
      // Observers are tied to this fragment's lifecycle, so they stop when it is destroyed; the
      // record observer reads the activity-scoped scanner shared with other pages.
      this.tokenModel.getLoginState().observe(this, new LoginStateObserver(this));
      this.tokenModel.getPenState().observe(this, new SyncStatusObserver(this));
      getRecordViewModel(this).getRecordInfo().observe(this, new NoteStatusObserver(this));
      // Both blocks clear the in-memory list first so the observers that fill it start from empty
      // rather than appending to an old copy.
      if (!this.deviceIsBonded) {
         this.cloudNotes.clear();
         this.noteModel.getNotes().observe(this, new NoteListObserver(this));
      }
      if (!this.deviceIsBonded) {
         this.cloudFolders.clear();
         this.noteModel.getFolders().observe(this, new FoldersObserver(this));
      }
   }

   /**
    * Builds the binding and list widgets that every other method reads; it runs again each time
    * setUserVisibleHint detaches and attaches the fragment.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.bratafenApp = ((BratafenNoteApp) this.getActivity().getApplication()).createRepository();
      this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
      this.binding.setFragment(this);
      this.binding.setClickHandler(this);
      // Initial pen and recognition state comes from static fields on MainActivity and AppUtil,
      // not from the view models, so the page reflects whatever those hold when the view is built.
      this.binding.setPenConnected(MainActivity.penConnected);
      this.binding.setRecognitionEnabled(AppUtil.recognitionEnabled);
      this.binding.setLifecycleOwner(this);
      this.deviceItems = new ArrayList<>();
      this.adapter = new DeviceListAdapter(this.deviceItems);
      this.binding.deviceList.setAdapter(this.adapter);
      // The device list is a vertical RecyclerView over deviceItems, through DeviceListAdapter.
      LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
      this.binding.deviceList.setLayoutManager(manager);
      this.binding.recognitionSwitch.setOnCheckedChangeListener(new RecognitionSwitchListener(this));
      this.binding.autoSyncSwitch.setOnCheckedChangeListener(new AutoSyncSwitchListener(this));
      if (this.sharedState == null) {
         this.sharedState = BluetoothService.getInstance();
      }
      // Per-view flags are reset each time the view is built, and MainActivity.needRefresh is
      // cleared.
      this.isUploading = false;
      this.offlineMode = false;
      this.recognitionReady = false;
      MainActivity.needRefresh = false;
      this.observeLoginState();
      // Timers take the fragment so their tick and finish callbacks can act on it; StatusTimer
      // counts 3000 ms and SyncTimeoutTimer 30000 ms, both ticking every 1000 ms.
      this.timeoutTimer = new StatusTimer(this, 3000L, 1000L);
      this.timeoutTimer.cancel();
      this.progressTimer = new SyncTimeoutTimer(this, 30000L, 1000L);
      return this.binding.getRoot();
   }

    public PopupWindow photoPopupWindow;

    public PopupContentBinding popupBinding;

    public boolean cropMode;

   /**
    * Three request codes share this method: 1 is a camera capture into imageUri, 3 a gallery pick,
    * both sent on to a square crop; 203 is the crop library's result, which is uploaded as the new
    * avatar. Results other than RESULT_OK are ignored, and the source chooser popup is closed
    * first.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
     if (resultCode == Activity.RESULT_OK) {
         if (this.photoPopupWindow.isShowing()) {
            this.photoPopupWindow.dismiss();
         }
         Point size = new Point();
         ((WindowManager) this.getContext().getSystemService("window")).getDefaultDisplay().getSize(size);
            if (requestCode == 1) {
               // Crop settings: fixed 1:1 ratio, JPEG output at quality 80 and a requested size of
               // 200 by 200 pixels; the crop activity later returns to this fragment with code
               // 203.
               CropImage.ActivityBuilder crop = CropImage.activity(this.imageUri);
               crop.setAspectRatio(1, 1);
               CropImageOptions options = crop.mOptions;
               options.fixAspectRatio = true;
               options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
               options.outputCompressQuality = 80;
               crop.setRequestedSize(200, 200);
               crop.start(this.getContext(), this);
            } else if (requestCode == 203) {
               // The crop result is read from the intent extra "CROP_IMAGE_EXTRA_RESULT"; its URI
               // points to the cropped JPEG file.
               CropImage.ActivityResult cropResult = data != null
                       ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")
                       : null;
               Uri resultUri = cropResult.getUri();
               // The uploading flag is raised before the request and finishUploading runs first in
               // the callback, whatever the outcome.
               this.tokenModel.setUploading(true);
               this.tokenModel.uploadAvatar(new File(resultUri.getPath())).observe(this, (r) -> {
                  this.tokenModel.finishUploading();
                  // On success the returned URL becomes the stored avatar and is loaded into both
                  // avatar views.
                  if (r.isSuccessful()) {
                     this.tokenModel.setAvatarUrl(r.getResult());
                     Glide.with(this.getContext()).load(r.getResult()).circleCrop().into(this.binding.avatarImage);
                     Glide.with(this.getContext()).load(r.getResult()).circleCrop().into(this.binding.avatarSmallImage);
                  } else {
                     // An expired token logs the user out through resetSession; any other failure
                     // shows a short toast.
                     if (r.isTokenFail()) {
                        Toast.makeText(this.getContext(), this.getString(R.string.login_expired), Toast.LENGTH_SHORT).show();
                        this.resetSession(this.getView());
                     } else {
                        Toast.makeText(this.getContext(), "Upload Fail!", Toast.LENGTH_SHORT).show();
                     }
                  }
               });
            }

    else if (requestCode == 3) {

               // A gallery pick carries the chosen image in the intent data; it gets the same
               // square crop as a camera capture.
               Uri inImage = data.getData();
               CropImage.ActivityBuilder crop = CropImage.activity(inImage);
               crop.setAspectRatio(1, 1);
               CropImageOptions options = crop.mOptions;
               options.fixAspectRatio = true;
               options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
               options.outputCompressQuality = 80;
               crop.setRequestedSize(200, 200);

               crop.start(this.getContext(), this);

            }

      }
   }

   public PopupWindow downloadPopupWindow;

   /**
    * Both timers were created in onCreateView, so this relies on the view having been built;
    * clearing downloading lets a later download start fresh.
    */
   @Override
   public void onDetach() {
      this.timeoutTimer.cancel();
      this.progressTimer.cancel();
      this.downloading = false;
      super.onDetach();
   }

   /**
    * Receives stage codes from sendProgress: 0 before the first byte, 1 after each buffer read and
    * 2 once the file is saved, as sent by downloadFile.
    */
   @SuppressLint({"HandlerLeak", "SetTextI18n"})
   public Handler progressHandler = new RecognitionDownloadHandler(this);

   public Observer<ResponseBody<TokenResponse>> tokenObserver = new TokenObserver(this);

    /**
     * A cancelable confirm dialog whose message depends on whether the user has an avatar URL; the
     * confirm button hands off to BindConfirmListener.
     */
    public void showBindDialog() {
      ConfirmDialog tmp = new ConfirmDialog(this.getContext());
      tmp.setCancelable(true);
      String pageName = this.getString(TextUtils.isEmpty(this.tokenModel.getAvatarUrl()) ? 2131755292 : 2131755278);
      tmp.messageView.setText(pageName);

      tmp.setPositiveButton(this.getString(2131755244), -16777216, new BindConfirmListener(this));
      tmp.show();

   }
   /**
    * Decision order: a logged-out user is sent to registration. A logged-in user with recognition
    * on is offered the download when the recognition folder exists but holds no files. With
    * recognition off, binding is refused at the five-device limit, refused when no pen is
    * connected, and otherwise the phone and pen are bound through the server.
    */
   public void checkDeviceBinding() {
      if (this.binding.mLoggedIn) {
         if (this.binding.mRecognitionEnabled) {
            // offer the download when the recognition folder is there but empty
            File file = new File(this.tokenModel.getRecognitionDir(this.getContext()));
            if (file.exists() && file.listFiles().length <= 0) {
               this.showDownloadDialog();
            }
         } else if (!this.deviceExceedsLimit) {
            if (this.binding.mPenConnected) {

               SharedPreferences sp = UserPrefs.getInstance(getContext()).prefs;
               // The test-account preference is a ";"-separated list of emails; absent, it lists none.
               if (sp.getString("pelvafen_TestRD_TestAccount","") != null) {
                  // Splitting "a@x;b@y" gives two emails; when the preference is absent the list
                  // is empty, so every user goes through server binding.
                  String[] userList = sp.contains("pelvafen_TestRD_TestAccount") ? UserPrefs.getInstance(getContext()).prefs.getString("pelvafen_TestRD_TestAccount",null).split(";") : new String[0];
                  List userArr = new ArrayList<>(Arrays.asList(userList));
                  // Users whose email is not in the test list are bound on the server.
                  if (!userArr.contains(tokenModel.getEmail())) {
                     // The Android ID identifies this phone in the binding record.
                     String androidId = Settings.Secure.getString(this.getContext().getContentResolver(), "android_id");
                     String macAddress;
                     // For a pen reporting this fixed name, the identifier is the first three MAC
                     // octets joined: "AA:BB:CC:DD:EE:FF" becomes "AABBCC". Otherwise it is the
                     // part of the Bluetooth name after the last underscore: "Pen_1A2B" gives
                     // "1A2B", and a name with no underscore gives lastIndexOf -1 plus 1, so the
                     // whole name.
                     if (this.tokenModel.getDeviceName().equals("Bratafen note")) {
                        String[] macAddTmp = this.tokenModel.getDeviceMac().split(":");
                        macAddress = macAddTmp[0] + macAddTmp[1] + macAddTmp[2];
                        String addressConcat = "" + macAddress;
                     } else {
                        int startLastStr = this.sharedState.deviceName.lastIndexOf("_") + 1;
                        int endLastStr = this.sharedState.deviceName.length();
                        macAddress = this.sharedState.deviceName.substring(startLastStr, endLastStr);
                     }

                     String deviceType = Build.MODEL;
                     // On success the device list is refreshed, recognition is turned on and
                     // mirrored to AppUtil and the binding, and the new binding id is stored for
                     // later unbinding.
                     this.deviceModel.bindDevice(macAddress, androidId, deviceType).observe(this, (r) -> {
                        if (r.isSuccessful()) {
                           DeviceBindingsInfo deviceinfo = r.getResult();
                           String infoConcat = deviceinfo.getDeviceMac() + "\n" + deviceinfo.getPhoneName() + "\n" + deviceinfo.getPhoneId();
                           this.refreshDevices();
                           this.tokenModel.setRecognitionEnabled(true);
                           AppUtil.recognitionEnabled = this.tokenModel.isRecognitionEnabled();
                           this.binding.setRecognitionEnabled(AppUtil.recognitionEnabled);
                           this.tokenModel.setBindingId(deviceinfo.getId());
                        } else {
                           // One exact server message selects a separate toast; every other
                           // failure message gets the generic one.
                           if (r.getMessage().equals("设备已被绑定，请先解绑")) {
                              Toast.makeText(this.getContext(), this.getString(2131755282), Toast.LENGTH_SHORT).show();
                           } else {
                              Toast.makeText(this.getContext(), this.getString(2131755281), Toast.LENGTH_SHORT).show();
                           }

                        }
                     });
                  } else {
                     // Test accounts get recognition switched on locally with no binding request
                     // sent.
                     Toast.makeText(this.getContext(), "檢測到測試帳號，直接啟用文字辨識功能", Toast.LENGTH_LONG).show();
                     this.tokenModel.setRecognitionEnabled(true);
                     AppUtil.recognitionEnabled = this.tokenModel.isRecognitionEnabled();
                     this.binding.setRecognitionEnabled(AppUtil.recognitionEnabled);
                  }
               }
            } else {
               Toast.makeText(this.getContext(), this.getString(2131755279), Toast.LENGTH_SHORT).show();
            }
         } else {
            Toast.makeText(this.getContext(), this.getString(2131755277), Toast.LENGTH_SHORT).show();
         }
      } else {
         ((MainActivity) this.getActivity()).openRegister();
      }

   }

   /**
    * Gallery pick restricted to JPEG and PNG; the result comes back to onActivityResult as request
    * code 3.
    */
   public void openGalleryPicker() {
      Intent it = new Intent("android.intent.action.PICK");
      it.setType("image/*");
      it.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png"});
      this.startActivityForResult(it, 3);
   }

   /**
    * Creates a new empty file in the app's external files directory; createTempFile adds a unique
    * part, giving names like "JPEG_20240101_120000_123.jpg".
    */
   public final File createImageFile() throws IOException {
      File file = File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_",
              ".jpg", this.getContext().getExternalFilesDir(null));
      return file;
   }

   /**
    * The dialog cannot be dismissed by back or outside taps; its message depends on Wi-Fi. Off
    * Wi-Fi the cancel button is hidden, so download is the only button shown.
    */
   public final void showDownloadDialog() {
      ConfirmDialog dialog = new ConfirmDialog(this.getContext());
      dialog.setCancelable(false);
      String onlineMessage;
      if (((MainActivity) this.getActivity()).isWifiConnected()) {
         onlineMessage = this.getString(R.string.download_recognition_wifi);
      } else {
         onlineMessage = this.getString(R.string.download_recognition_mobile);
      }

      dialog.messageView.setText(onlineMessage);
      dialog.setPositiveButton(this.getString(R.string.download), -16746759, new DownloadConfirmListener(this));
      dialog.setNegativeButton(this.getString(R.string.cancel), new DownloadCancelListener(this));
      if (!((MainActivity) this.getActivity()).isWifiConnected()) {
         dialog.cancelButton.setVisibility(View.GONE);
      } else {
         dialog.cancelButton.setVisibility(View.VISIBLE);
      }

      dialog.show();
   }




   /**
    * Logs out in order: UI and recognition flags first, then the token, the static sync and
    * version flags, the app-wide login data and the cached cloud lists, and finally the login page
    * is shown.
    */
   public void resetSession(View v) {
      this.binding.setLoggedIn(false);
      this.tokenModel.setRecognitionEnabled(false);
      AppUtil.recognitionEnabled = this.tokenModel.isRecognitionEnabled();
      this.binding.setRecognitionEnabled(AppUtil.recognitionEnabled);
      this.deviceModel.clearToken();
      AppUtil.syncEnabled = false;
      AppUtil.userVersion = 0;
      ((BratafenNoteApp) this.getActivity().getApplication()).clearLoginData();
      this.cloudNotes.clear();
      this.cloudFolders.clear();
      this.noteGroups.clear();
      ((MainActivity) this.getActivity()).showLoginPage();
   }

   /**
    * Watches the app-wide user profile for as long as this fragment lives.
    */
   public final void observeLoginState() {
      BratafenNoteApp.getInstance().getUserProfile().observe(this, new ProfileObserver(this));
   }

   public boolean downloading = false;

   /**
    * filePath must end with a separator because it is joined to names by plain concatenation:
    * "/data/rec/" plus "en.zip". Each entry is extracted under filePath; the archive is deleted
    * only after a full extraction, and any IOException returns false and leaves the archive in
    * place.
    */
   public final boolean unzipFile(String filePath, String fileName) {
      try (FileInputStream inputStream = new FileInputStream(filePath + fileName);
           ZipInputStream zis = new ZipInputStream(new BufferedInputStream(inputStream))) {
         byte[] buf = new byte[1024];

         ZipEntry ze;
         while ((ze = zis.getNextEntry()) != null) {
            String name = ze.getName();
            // Every entry path is checked before anything is written; an entry resolving outside
            // filePath throws and ends extraction with false.
            File entryFile = resolveEntryFile(filePath, name);
            if (ze.isDirectory()) {
               File dir = entryFile;
               dir.mkdirs();
            } else {
               // A file entry is opened without creating its parent folders, so an archive must
               // list a folder's entry before the files inside it.
               try (FileOutputStream outputStream = new FileOutputStream(entryFile)) {
                  int readByte;
                  while ((readByte = zis.read(buf)) != -1) {
                     outputStream.write(buf, 0, readByte);
                  }
               }

               // Closing the entry positions the stream at the next entry for getNextEntry.
               zis.closeEntry();
            }
         }

         zis.close();
      } catch (IOException ex) {
         ex.printStackTrace();
         return false;
      }

      // Reached only after every entry was extracted without error.
      String zipSoucePath = filePath + fileName;
      File delatedZipFile = new File(zipSoucePath);
      if (delatedZipFile.exists()) {
         delatedZipFile.delete();
      }

      return true;
   }

   /**
    * Compares canonical paths, so "." and ".." segments and links are resolved first; an empty
    * filePath means the current directory. A separator is appended to the base so "/data/rec" does
    * not accept "/data/recX/a". For base "/data/rec/" an entry "../x" resolves to "/data/x" and is
    * rejected, while "a/b.bin" gives "/data/rec/a/b.bin".
    */
   private static File resolveEntryFile(String filePath, String name) throws IOException {
      File base = new File(filePath.isEmpty() ? "." : filePath).getCanonicalFile();
      File target = new File(filePath + name).getCanonicalFile();
      String basePath = base.getPath();
      if (!basePath.endsWith(File.separator)) {
         basePath = basePath + File.separator;
      }
      if (!target.equals(base) && !target.getPath().startsWith(basePath)) {
         throw new IOException("Zip entry outside target folder: " + name);
      }
      return target;
   }

   /**
    * Fetches one page of cloud notes (page 1 when a new group was just added, otherwise the stored
    * sync page) and converts them to NoteRecord. The six lists are handed together to
    * CloudNoteSyncObserver, which compares them with the local notes; only the success branch
    * continues.
    */
   public void syncCloudNotes(boolean isNewGroupAdded) {
      ((MainActivity) this.getActivity()).showLoading(true);
      this.syncPage = this.noteModel.getSyncPage();
      if (isNewGroupAdded) {
         this.syncPage = 1;
      }

      List<Integer> deleteGroupIds = new ArrayList<>();
      List<Integer> deleteNoteIds = new ArrayList<>();
      List<NoteRecord> updateNotes = new ArrayList<>();
      final List<NoteRecord> cloundNotes = new ArrayList<>();
      final List<PageItem> cloudPages = new ArrayList<>();
      final List<Integer> deleteSheetIds = new ArrayList<>();
      this.isLoadingNotes = false;
      this.deviceModel.getCloudNotes(this.syncPage).observe(this, (r) -> {
         if (r.isSuccessful()) {
            List<CloundNoteInfo> cloundNoteInfoList = r.getResult();
            String concat = "CloundNote: " + cloundNoteInfoList.size();
            List<NoteRecord> tmp = NoteJson.toNoteRecords(cloundNoteInfoList);
            cloundNotes.addAll(tmp);
            // updateNotes starts as a copy of every fetched note, while cloundNotes keeps the full
            // fetched set.
            updateNotes.addAll(cloundNotes);
            this.noteModel.getLocalNotes().observe(this, new CloudNoteSyncObserver(this,  deleteGroupIds,  deleteNoteIds,   updateNotes,   cloundNotes,  cloudPages,   deleteSheetIds));
         }

      });
   }

   /**
    * Shows the loading state and starts the 30-second timer, then reads the first page of cloud
    * folders. An empty result creates a folder stamped with the current time in milliseconds and
    * syncs again; otherwise the first folder is saved as the root and its data parsed into groups,
    * compared with the local folders, and note sync starts from page 1.
    */
   @SuppressLint("LongLogTag")
   public final void syncCloudFolders() {
      ((MainActivity) this.getActivity()).showLoading(true);
      this.progressTimer.start();
      this.deviceModel.getCloudFolders(1).observe(this, (r) -> {
         if (r.isSuccessful()) {
            List<CloundFolderInfo> cloudFolderInfoList = r.getResult();
            if (cloudFolderInfoList.size() == 0) {
               // no cloud folder yet: create one, then sync again
               Date curDate = new Date();
               this.noteModel.createCloudFolder(curDate.getTime()).observe(this, (response) -> {
                  if (response.isSuccessful()) {
                     CloundFolderInfo folderInfo = response.getResult();
                     this.noteModel.saveCloudFolder(folderInfo.getId(), folderInfo.getUsn(), folderInfo.getAppUpdateTime());
                     // Calling itself again now finds the new folder and takes the non-empty
                     // branch.
                     this.syncCloudFolders();
                  } else {
                     Toast.makeText(this.getContext(), this.getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
                  }

                  ((MainActivity) this.getActivity()).showLoading(false);
               });
            } else {
               // Only the first returned folder is used: its id, usn and update time are stored,
               // and its data holds the group list.
               this.noteModel.saveCloudFolder(cloudFolderInfoList.get(0).getId(), cloudFolderInfoList.get(0).getUsn(), cloudFolderInfoList.get(0).getAppUpdateTime());
               List<FolderItem> cloundGroupList = NoteJson.parseRootFolders(cloudFolderInfoList.get(0).getData());
               String groupConcat = "CloundGroup size: " + cloundGroupList.size();
               List<FolderItem> updateFolders = new ArrayList<>();
               updateFolders.addAll(cloundGroupList);
               List<Integer> deleteFolderIds = new ArrayList<>();
               // updateFolders starts as a copy of every cloud group; FolderSyncObserver works out
               // deletions and updates against the local folders.
               this.noteModel.getLocalFolders().observe(this, new FolderSyncObserver(this,  deleteFolderIds,  cloundGroupList,  updateFolders));
               this.syncCloudNotes(true);
            }
         } else {
            Toast.makeText(this.getContext(), this.getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
            ((MainActivity) this.getActivity()).showLoading(false);
            // on error of update
            this.progressTimer.cancel();
         }

      });
   }
   /**
    * Blocks the calling thread, so it is run from the download thread started by
    * downloadRecognition. Connect and read each time out after 5 seconds. The whole body is
    * buffered in memory, then any old file of the same name is removed, the folder is created one
    * level deep, and the bytes are written. progress is only added to here, so it counts on from
    * its current value.
    */
   public void downloadFile(String httpUrl, String saveFileName, String path) throws IOException {
      URL url = new URL(httpUrl);
      HttpURLConnection urlCon = (HttpURLConnection) url.openConnection();
      urlCon.setConnectTimeout(5000);
      urlCon.setReadTimeout(5000);
      urlCon.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
      InputStream inputStream = urlCon.getInputStream();
      System.out.println("info:" + urlCon.getContentLength());
      // Stays -1 when the server sends no Content-Length, which the progress handler then receives
      // as the total.
      this.totalBytes = urlCon.getContentLength();
      this.sendProgress(0);
      byte[] buffer = new byte[1024];
      ByteArrayOutputStream output = new ByteArrayOutputStream();

      int len;
      while((len = inputStream.read(buffer)) != -1) {
         this.progress += len;
         output.write(buffer, 0, len);
         this.sendProgress(1);
      }

      output.close();
      byte[] data = output.toByteArray();
      File file = new File(path);
      // With path ending in a separator, destination and saveFile below name the same file.
      File destination = new File(path + saveFileName);
      if (destination.exists()) {
         destination.delete();
      }

      if (!file.exists()) {
         file.mkdir();
      }

      File saveFile = new File(file + File.separator + saveFileName);
      FileOutputStream fos = new FileOutputStream(saveFile);
      fos.write(data);
      fos.close();

      inputStream.close();

      this.sendProgress(2);
      System.out.println("info:" + url + " download success");
   }

   /**
    * Builds the progress popup once and reuses it on later calls, marks the activity as
    * downloading and shows loading, then starts a thread that fetches the locale archive into the
    * recognition folder. The popup is returned for the caller to show; the download runs on after
    * this returns.
    */
   public static PopupWindow downloadRecognition(RecognitionFragment fragment) {
      if (fragment.downloadPopupWindow == null) {
         ((MainActivity) fragment.getActivity()).setDownloading(true);
         NoteFragment.class.getSimpleName();
         int dimensionPixelSize = fragment.getResources().getDimensionPixelSize(R.dimen.sortmenu_width);
         // Width of one tenth of the root minus two side margins; for a 1080-pixel root and a
         // 40-pixel margin this is (1080 - 80) / 10 = 100.
         int itemWidth = (fragment.binding.getRoot().getMeasuredWidth() - dimensionPixelSize * 2) / 10;
         fragment.popupBinding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.update_down, (ViewGroup) fragment.binding.getRoot(), false);
         // -2 is WRAP_CONTENT, so the popup sizes itself to its measured content.
         fragment.downloadPopupWindow = new PopupWindow(fragment.popupBinding.getRoot(), -2, -2);
         fragment.popupBinding.getRoot().measure(0, 0);
         fragment.downloadPopupWindow.setHeight(-2);
         fragment.downloadPopupWindow.setWidth(-2);
         fragment.downloadPopupWindow.setOutsideTouchable(false);
         fragment.downloadPopupWindow.setContentView(fragment.popupBinding.getRoot());
      }
      ((MainActivity) fragment.getActivity()).showLoading(true);
      // The trailing slash matters because downloadFile and unzipFile join this path to file names
      // by concatenation.
      String filePath = fragment.tokenModel.getRecognitionDir(fragment.getContext()) + "/";
      // The archive is named after AppUtil.getLocaleCode() and its URL passes through
      // HttpConfig.rewrite before use.
      String downloadUrl = HttpConfig.rewrite("https://downloads.example/Recognition/" + AppUtil.getLocaleCode() + ".zip");
      (new Thread(new DownloadRunnable(fragment, downloadUrl, filePath))).start();
      return fragment.downloadPopupWindow;
   }

   /**
    * A new Message per stage, so messages queued by the download thread never share an instance.
    */
   public final void sendProgress(int what) {
      Message message = new Message();
      message.what = what;
      this.progressHandler.sendMessage(message);
   }

   public int batteryLevel;
   /**
    * Resets the limit and rebind flags, clears the device labels and rebuilds the list with five
    * blank rows, then asks the server for this account's bindings and fills rows, recognition
    * state and the user version from the reply.
    */
   public void refreshDevices() {
      String getDeviceMac = "";

      this.deviceExceedsLimit = false;
      this.deviceRegistered = false;
      this.binding.deviceNameText.setText("");
      this.binding.deviceMacText.setText(getDeviceMac);
      deviceItems = new ArrayList<>();

      for(int i = 0; i < 5; ++i) {
         this.deviceItems.add(" ");
      }

      this.deviceModel.getDeviceBindings().observe(this, (response) -> {
         if (response.isSuccessful()) {

            String devicesCount = "" + response.getResult().size();
            List<DeviceBindingsInfo> deviceBindList = response.getResult();
            String lastDeviceId = Settings.Secure.getString(this.getContext().getContentResolver(), "android_id");
            String lastDeviceModel = Build.MODEL;
            // Five or more bindings mark the account as full, which blocks new binding in
            // checkDeviceBinding.
            if (deviceBindList.size() >= 5) {
               this.deviceExceedsLimit = true;
            }
            // A binding from a phone of the same model but a different Android ID is removed, and
            // its pen is bound again to this phone; on success that bind refreshes the list.
            for (int index = 0; index < deviceBindList.size(); ++index) {
               // another phone of the same model holds a binding: unbind it and bind this phone
               if (!lastDeviceId.equals(deviceBindList.get(index).getPhoneId()) &&
                       lastDeviceModel.equals(deviceBindList.get(index).getPhoneName())) {
                  int finalIndex = index;
                  this.deviceModel.unbindDevice(deviceBindList.get(index).getId()).observe(this,
                          (unbindResponse) -> {
                     if (unbindResponse.isSuccessful()) {
                        this.deviceRegistered = true;
                        this.deviceModel.bindDevice(deviceBindList.get(finalIndex).getDeviceMac(), lastDeviceId, Build.MODEL).observe(this, (r) -> {
                           if (r.isSuccessful()) {
                              DeviceBindingsInfo deviceinfo = r.getResult();
                              String infoConcat = deviceinfo.getDeviceMac() + "\n" + deviceinfo.getPhoneName() + "\n" + deviceinfo.getPhoneId();
                              this.refreshDevices();
                              this.tokenModel.setRecognitionEnabled(true);
                              AppUtil.recognitionEnabled = this.tokenModel.isRecognitionEnabled();
                              this.binding.setRecognitionEnabled(AppUtil.recognitionEnabled);
                              this.tokenModel.setBindingId(deviceinfo.getId());
                           } else {
                              if (r.getMessage().equals("设备已被绑定，请先解绑")) {
                                 Toast.makeText(this.getContext(), this.getString(2131755282), Toast.LENGTH_SHORT).show();
                              } else {
                                 Toast.makeText(this.getContext(), this.getString(2131755281), Toast.LENGTH_SHORT).show();
                              }

                           }
                        });
                     }

                  });
               }
            }

            // When no rebind is under way, each binding fills one row as "MAC <label> phone name",
            // and a binding whose phone id and model match this phone turns recognition on.
            if (!this.deviceRegistered) {
               for(int i = 0; i < deviceBindList.size(); ++i) {
                  if (lastDeviceId.equals(deviceBindList.get(i).getPhoneId()) &&
                          lastDeviceModel.equals(deviceBindList.get(i).getPhoneName())) {
                     this.tokenModel.setRecognitionEnabled(true);
                     AppUtil.recognitionEnabled = this.tokenModel.isRecognitionEnabled();
                     this.binding.setRecognitionEnabled(AppUtil.recognitionEnabled);
                  }

                  this.deviceItems.set(i, deviceBindList.get(i).getDeviceMac() + " " +
                          this.getString(2131755276) + " " + deviceBindList.get(i).getPhoneName());
                  String getPhoneName = deviceBindList.get(i).getPhoneName() + " - " +
                          deviceBindList.get(i).getDeviceMac() + " - " +
                          deviceBindList.get(i).getDeviceId();
               }

               // The adapter is given the newly built list and set again so the RecyclerView
               // redraws with it.
               this.adapter.items = this.deviceItems;
               this.binding.deviceList.setAdapter(this.adapter);
            } else {
               this.refreshDevices();
            }

            // The user version is read from a text file holding an integer; with no file it is 0.
            String userPath = this.noteModel.getUserFilePath(this.getContext());
            File user = new File(userPath);
            if (user.exists()) {
               AppUtil.userVersion = Integer.valueOf(MainActivity.readFileText(user));
            } else {
               AppUtil.userVersion = 0;
            }

            String versionText = "" + AppUtil.userVersion;
         } else {
            // A failed fetch disables recognition and sync, resets the user version and clears the
            // app-wide login data.
            Toast.makeText(this.getContext(), this.getString(2131755365), Toast.LENGTH_SHORT).show();
            this.tokenModel.setRecognitionEnabled(false);
            AppUtil.syncEnabled = false;
            AppUtil.userVersion = 0;
            AppUtil.recognitionEnabled = tokenModel.isRecognitionEnabled();
            ((BratafenNoteApp) this.getActivity().getApplication()).clearLoginData();
         }

        response.isSuccessful();
      });
      String deviceCount = "" + this.deviceItems.size();
   }

   @SuppressLint("LongLogTag")
   public int syncPage;
   public boolean isUploading;
   public boolean isLoadingNotes = false;
   public boolean offlineMode;
   public double downloadRatio;

   public boolean deviceBound = false;
   public boolean sameDeviceFound;

   public boolean deviceLimitReached = false;
   public boolean recognitionReady;

   public int retryCount = 0;
   public long lastSyncTime;

   public long lastFolderTime;
   public long lastNoteTime;

   public int currentPage = 0;
   /**
    * Running byte count for the current download, added to by downloadFile after each read.
    */
   public int progress = 0;
   public double downloadRatioValue = 0.0D;


   public static FragmentRecognitionBinding getBinding(RecognitionFragment fragment) {
      return fragment.binding;
   }

   /** The pen's state, shared with the pen page through the activity's scanner. */
   public static DeviceScanner getRecordViewModel(RecognitionFragment fragment) {
      return ViewModelProviders.of(fragment.getActivity()).get(DeviceScanner.class);
   }

   public static void updateBatteryFor(RecognitionFragment fragment, int batteryLevel) {
      fragment.updateBatteryIcon(batteryLevel);
   }

   public boolean cameraMode;
   public boolean galleryMode;

   public static boolean isCloudBound(RecognitionFragment fragment) {
      return fragment.deviceBound;
   }

   public static SettingsStore getNoteModel(RecognitionFragment fragment) {
      return fragment.noteModel;
   }

   public static List<Integer> getDeviceIds(RecognitionFragment fragment) {
      return fragment.deviceIds;
   }

   public static Map<Integer, List<NoteRecord>> getFolderNotes(RecognitionFragment fragment) {
      return fragment.folderNotes;
   }

   public static List<FolderItem> getCloudFolders(RecognitionFragment fragment) {
      return fragment.cloudFolders;
   }

   /**
    * Replaces the list reference, so a list obtained earlier from getCloudFolders is no longer the
    * one the fragment holds.
    */
   public static void setCloudFolders(RecognitionFragment fragment, ArrayList folders) {
      fragment.cloudFolders = folders;
   }

   public static void setCameraMode(RecognitionFragment fragment, boolean cameraMode) {
      fragment.cameraMode = cameraMode;
   }

   public static void setGalleryMode(RecognitionFragment fragment, boolean galleryMode) {
      fragment.galleryMode = galleryMode;
   }

   /**
    * Reports isUploading, which onCreateView resets to false each time the view is built.
    */
   public static boolean isSyncing(RecognitionFragment fragment) {
      return fragment.isUploading;
   }

   public static void setDeviceLimitReached(RecognitionFragment fragment, boolean reached) {
      fragment.deviceLimitReached = reached;
   }
}
