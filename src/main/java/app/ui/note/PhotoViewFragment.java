/*
 * Shows one photo full screen, with the path taken from the fragment arguments. onResume shows the
 * progress bar and runs a PhotoLoadTask on a single-thread executor. It also registers
 * PhotoLoadObserver on bitmapData, which puts the resulting bitmap in the view and hides the bar.
 * The static accessors give the task and the observer the path, the LiveData and the binding.
 * saveBitmapToFile writes a bitmap to a new JPEG file and returns that file.
 */
package app.ui.note;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import app.cache.DataCache;
import app.databinding2.AbstractFragmentBinding;
import app.databinding2.PhotoViewBinding;
import app.pen.note.ui.ScreenConfig;
import app.ui.TitleResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhotoViewFragment extends Fragment implements ScreenConfig {
   public PhotoViewBinding binding;
   /**
    * Stays null when the fragment was created without arguments.
    */
   public String photoPath;
   /**
    * Created in the constructor so it already exists when the load task posts to it and when
    * onResume observes it.
    */
   public MutableLiveData<Bitmap> bitmapData;

   public PhotoViewFragment() {
      MutableLiveData<Bitmap> liveData = new MutableLiveData<>();
      this.bitmapData = liveData;
   }

   public static String getPhotoPath(PhotoViewFragment fragment) {
      return fragment.photoPath;
   }

   public static MutableLiveData getBitmapData(PhotoViewFragment fragment) {
      return fragment.bitmapData;
   }

   public static PhotoViewBinding getBinding(PhotoViewFragment fragment) {
      return fragment.binding;
   }

   /**
    * The name is "JPEG_" plus a yyyyMMdd_HHmmss timestamp and "_", then random characters from
    * createTempFile, then ".jpg". The file goes in the app's external pictures directory, and if
    * that directory is null the system temp directory is used. Quality 100 is the highest JPEG
    * setting. try-with-resources closes the stream even if writing throws.
    */
   public final File saveBitmapToFile(Bitmap bitmap) throws IOException {
      File file = File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".jpg",
            this.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
      try (FileOutputStream stream = new FileOutputStream(file)) {
         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
         stream.flush();
      }
      return file;
   }

   @Override
   public String getTitle() {
      return TitleResolver.getTitle(this);
   }

   @Override
   public void onActivityCreated(Bundle bundle) {
      super.onActivityCreated(bundle);
      ((MainActivity)this.getActivity()).applyPageLayout(this);
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      if(this.getArguments() != null) {
         // Read under the key "photo_path".
         this.photoPath = this.getArguments().getString("photo_path");
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_sketch, group, false);
      return this.binding.getRoot();
   }

   @Override
   public void onResume() {
      super.onResume();
      // The bar stays visible until PhotoLoadObserver receives a bitmap.
      this.binding.progressBar.setVisibility(View.VISIBLE);
      // only the first executor runs the photo load
      ExecutorService executor = Executors.newSingleThreadExecutor();
      Executors.newFixedThreadPool(3);
      new DataCache(null);
      Executors.newSingleThreadExecutor();
      Executors.newSingleThreadExecutor();
      executor.execute(new PhotoLoadTask(this));
      // its thread ends once the load is done
      executor.shutdown();
      // Observing with this fragment as owner delivers values only while it is started. LiveData
      // keeps the latest value, so a bitmap posted before this call still arrives.
      this.bitmapData.observe(this, new PhotoLoadObserver(this));
   }

   @Override
   public boolean hasBottomView() {
      return false;
   }

   @Override
   public boolean hasSideView() {
      return false;
   }

   @Override
   public View createContentView(LayoutInflater inflater, ViewGroup group) {
      // The toolbar layout is given this fragment as its view-model variable.
      AbstractFragmentBinding toolbar = DataBindingUtil.inflate(inflater, R.layout.sketch_top_menu, group, false);
      toolbar.setViewModel(this);
      return toolbar.getRoot();
   }

   @Override
   public View createBottomView(LayoutInflater inflater, ViewGroup group) {
      return null;
   }

   @Override
   public View createSideView(LayoutInflater inflater, ViewGroup group) {
      return null;
   }

   @Override
   public boolean showsHeader() {
      return true;
   }

   @Override
   public boolean showsMenu() {
      return false;
   }
}
