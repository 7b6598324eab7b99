/*
 * Shows one of three pages in a WebView, chosen by the "about_id" argument. Id 0 is a local asset
 * image, and ids 1 and 2 are remote pages whose addresses go through HttpConfig.rewrite.
 * createContentView picks the header title from the same id. The inner client keeps every link
 * inside the WebView, makes the content visible when a page finishes or fails, and replaces a
 * failed page with errorPageHtml. onCreateView must run before any page loads, because it builds
 * that error page and sets the client.
 */
package app.ui.note;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import androidx.databinding.DataBindingUtil;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import java.util.ArrayList;

import app.databinding2.HeaderBinding;
import app.databinding2.PrivacyBinding;
import app.pen.note.ui.ScreenConfig;
import app.ui.TitleResolver;
import cn.renrador.pen.http.HttpConfig;

public class PrivacyPolicyFragment extends Fragment implements ScreenConfig {
   /**
    * Read by the client callbacks through getTag.
    */
   public String TAG;
   public PrivacyBinding binding;
   /**
    * Selects both the page and the header title. It stays 0, the about page, until onCreateView
    * reads the argument.
    */
   public int aboutId;
   public HeaderBinding headerBinding;
   public String errorPageHtml;

   public PrivacyPolicyFragment() {
      new ArrayList<>();
      this.TAG = "PrivacyPolicyFragment";
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_benmiprivacypolicy, group, false);
      // getArguments must be non-null here. A missing "about_id" key gives 0, so the about page is
      // shown.
      this.aboutId = this.getArguments().getInt("about_id");
      this.binding.setLifecycleOwner(this);
      this.binding.setFragment(this);
      // The error page is built now from the localized text, so it is ready before the first load
      // can fail.
      StringBuilder errorPage = new StringBuilder();
      errorPage.append("<html><body><h1>");
      errorPage.append(this.getString(R.string.page_load_failed));
      errorPage.append("</h1></body></html>");
      this.errorPageHtml = errorPage.toString();
      int identifier = this.getResources().getIdentifier("navigation_bar_height_landscape", "dimen", "android");
      if(identifier > 0) {
         int navigationBarHeight = this.getResources().getDimensionPixelSize(identifier);
         String heightText = "" + navigationBarHeight;
      }

      DisplayMetrics metrics = new DisplayMetrics();
      this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
      float density = this.getResources().getDisplayMetrics().density;
      int densityDpi = metrics.densityDpi;
      int widthPixels = metrics.widthPixels;
      int heightPixels = metrics.heightPixels;
      Configuration configuration = this.getResources().getConfiguration();
      int screenWidthDp = configuration.screenWidthDp;
      int smallestScreenWidthDp = configuration.smallestScreenWidthDp;
      // The content is shown at once; the client sets it visible again when a page finishes or
      // fails.
      this.binding.contentLayout.setVisibility(View.VISIBLE);
      WebSettings settings = this.binding.webView.getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setDisplayZoomControls(false);
      // A wide viewport together with overview mode fits the page to the screen width, zoomed out.
      settings.setUseWideViewPort(true);
      settings.setLoadWithOverviewMode(true);
      this.binding.webView.setWebViewClient(new PrivacyPolicyFragment.PolicyWebViewClient());
      // Pinch zoom is turned on while setDisplayZoomControls(false) above keeps the on-screen zoom
      // buttons hidden. The initial scale is 100 percent.
      this.binding.webView.getSettings().setBuiltInZoomControls(true);
      this.binding.webView.setInitialScale(100);
      int id = this.aboutId;
      String page;
      if(id == 0) {
         StringBuilder image = new StringBuilder();
         image.append("<html><head></head><body><img src=\"file:///android_asset/app.png\"></body></html>");
         // The CSS caps the image at the view's width and keeps its aspect ratio. The asset base
         // URL lets asset references resolve.
         page = "<html>" + "<head><style>img{max-width: 100%; width:auto; height: auto;}</style></head>" + "<body>" + image.toString() + "</body></html>";
         this.binding.webView.loadDataWithBaseURL("file:///android_asset/", page, "text/html", "utf-8", (String)null);
      } else if(id == 1) {
         // Ids other than 0, 1 and 2 load nothing, which leaves the view blank.
         this.binding.webView.loadUrl(HttpConfig.rewrite("http://notes.example/home/app-privacy-statement/"));
      } else if(id == 2) {
         this.binding.webView.loadUrl(HttpConfig.rewrite("http://notes.example/user-agreement/"));
      }

      // Passing true also deletes the cached files on disk. This is called after the load has been
      // requested.
      this.binding.webView.clearCache(true);
      return this.binding.getRoot();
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
   public void onDetach() {
      super.onDetach();
      ((MainActivity)this.getActivity()).showMessage((String)null);
   }

   @Override
   public boolean hasBottomView() {
      return false;
   }

   @Override
   public View createSideView(LayoutInflater inflater, ViewGroup group) {
      return null;
   }

   @Override
   public boolean hasSideView() {
      return false;
   }

   @Override
   public View createBottomView(LayoutInflater inflater, ViewGroup group) {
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

   /**
    * Any id other than 0, 1 or 2 leaves the title text as the layout defines it.
    */
   @Override
   public View createContentView(LayoutInflater inflater, ViewGroup group) {
      this.headerBinding = DataBindingUtil.inflate(inflater, R.layout.privacypolicy_top_menu, group, false);
      this.headerBinding.setFragment(this);
      int id = this.aboutId;
      if(id == 0) {
         this.headerBinding.titleText.setText(R.string.about_page_title);
      } else if(id == 1) {
         this.headerBinding.titleText.setText(R.string.privacy_page_title);
      } else if(id == 2) {
         this.headerBinding.titleText.setText(R.string.agreement_page_title);
      }

      return this.headerBinding.getRoot();
   }

   public static String getTag(PrivacyPolicyFragment fragment) {
      return fragment.TAG;
   }

   public static PrivacyBinding getBinding(PrivacyPolicyFragment fragment) {
      return fragment.binding;
   }

   public class PolicyWebViewClient extends WebViewClient {
      @Override
      public void onPageFinished(WebView view, String url) {
         PrivacyPolicyFragment.getTag(PrivacyPolicyFragment.this);
         // Makes sure the content is visible once a page has loaded.
         PrivacyPolicyFragment.getBinding(PrivacyPolicyFragment.this).contentLayout.setVisibility(View.VISIBLE);
         super.onPageFinished(view, url);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
         PrivacyPolicyFragment.getTag(PrivacyPolicyFragment.this);
         super.onPageStarted(view, url, favicon);
      }

      /**
       * This older callback signature reports errors for the main page. The failed page is
       * replaced with the prepared HTML.
       */
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
         super.onReceivedError(view, errorCode, description, failingUrl);
         PrivacyPolicyFragment.getTag(PrivacyPolicyFragment.this);
         String message = "-MyWebViewClient->onReceivedError()--\n errorCode=" + errorCode + " \ndescription=" + description
               + " \nfailingUrl=" + failingUrl;
         PrivacyPolicyFragment.getBinding(PrivacyPolicyFragment.this).contentLayout.setVisibility(View.VISIBLE);
         view.loadData(PrivacyPolicyFragment.this.errorPageHtml, "text/html", "UTF-8");
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
         // Loads every link in this same WebView and returns true, so the system never hands it to
         // an outside app.
         PrivacyPolicyFragment.getTag(PrivacyPolicyFragment.this);
         view.loadUrl(url);
         return true;
      }
   }
}
