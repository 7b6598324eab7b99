/*
 * Runs the password-reset screen: it inflates a data-bound layout, binds an AccountViewModel to it
 * and turns the server's reply into on-screen feedback. onCreateView must run before
 * onActivityCreated, because the view model is created there and set on the binding that
 * onCreateView made. The static accessors let the editor-action and focus listeners attached to
 * the confirm field reach this fragment's binding and view model. handleResponse runs after a
 * request: it either leaves the screen or clears inputs, and then re-enables the view that was
 * clicked.
 */
package app.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import android.widget.Toast;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.ui.MainActivity;

import app.databinding2.AccountVerifyBinding;
import app.databinding2.ToolbarBinding;
import app.pen.note.ui.ScreenConfig;
import app.ui.TitleResolver;
import app.viewmodel.AccountViewModel;

public class AccountVerifyFragment extends Fragment implements ScreenConfig {
   public AccountVerifyBinding binding;
   public AccountViewModel viewModel;
   public ToolbarBinding toolbarBinding;

   /**
    * Static accessors for helper classes that are given this fragment. They return null until
    * onCreateView or onActivityCreated has set the field.
    */
   public static AccountVerifyBinding getBinding(AccountVerifyFragment fragment) {
      return fragment.binding;
   }

   public static AccountViewModel getViewModel(AccountVerifyFragment fragment) {
      return fragment.viewModel;
   }

   /**
    * Picks the fields to clear by the clicked view's id. clear_password empties both password
    * fields together so they never disagree, clear_phone empties only the email input, and any
    * other id changes nothing.
    */
   public void clearText(View view) {
      int id = view.getId();
      switch(id) {
      case R.id.clear_password:
         this.binding.passwordInput.setText("");
         this.binding.confirmPasswordInput.setText("");
         break;
      case R.id.clear_phone:
         this.binding.emailInput.setText("");
         break;
      default:
         break;
      }

   }

   @Override
   public String getTitle() {
      return TitleResolver.getTitle(this);
   }

   @Override
   public void onActivityCreated(Bundle bundle) {
      super.onActivityCreated(bundle);
      ((MainActivity)this.getActivity()).applyPageLayout(this);
      // The model is scoped to this fragment through ViewModelProviders, and the factory receives
      // the Application rather than the activity.
      this.viewModel = ViewModelProviders.of(this, new AccountViewModel.AccountViewModelFactory(this.getActivity().getApplication())).get(AccountViewModel.class);
      this.binding.setViewModel(this.viewModel);
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      // attachToRoot is false because the fragment manager adds the returned root to the container
      // itself.
      this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_benmiforgetpassword, group, false);
      // Making the fragment the lifecycle owner lets LiveData used in the layout's expressions
      // refresh the views.
      this.binding.setLifecycleOwner(this);
      this.binding.setClickHandler(this);
      // The loading and the error display both start off.
      this.binding.setLoading(false);
      this.binding.setShowError(false);
      this.binding.setFragment(this);
      this.binding.confirmPasswordInput.setOnEditorActionListener(new AccountEditorActionListener(this));
      this.binding.confirmPasswordInput.setOnFocusChangeListener(new AccountFocusListener(this));
      return this.binding.getRoot();
   }

   /**
    * On a failed reply, getMessage must be non-null because equals and contains are called on it.
    * Each known message is matched by exact text, except the user case, which matches as a
    * substring. Every failure path clears the two password fields.
    */
   public void handleResponse(View view, ResponseBody body) {
      if(body.isSuccessful()) {
         Toast.makeText(this.getContext(), this.getString(R.string.password_reset_done), Toast.LENGTH_SHORT).show();
         this.getActivity().onBackPressed();
      } else if(body.getMessage().equals("验证码已过期")) {
         this.binding.codeInput.setText("");
         this.binding.passwordInput.setText("");
         this.binding.confirmPasswordInput.setText("");
         this.binding.setShowError(true);
         this.binding.setCodeMismatch(false);
      } else if(body.getMessage().equals("验证码不匹配")) {
         this.binding.codeInput.setText("");
         this.binding.passwordInput.setText("");
         this.binding.confirmPasswordInput.setText("");
         this.binding.setShowError(true);
         this.binding.setCodeMismatch(true);
      } else if(body.getMessage().contains("BUser 不存在")) {
         this.binding.codeInput.setText("");
         this.binding.passwordInput.setText("");
         this.binding.confirmPasswordInput.setText("");
         Toast.makeText(this.getContext(), this.getString(R.string.user_not_exist), Toast.LENGTH_LONG).show();
      } else if(body.getMessage().equals("邮箱格式错误")) {
         this.binding.emailInput.setText("");
         this.binding.passwordInput.setText("");
         this.binding.confirmPasswordInput.setText("");
         Toast.makeText(this.getActivity(), this.getString(R.string.email_format_error), Toast.LENGTH_SHORT).show();
      } else {
         this.binding.codeInput.setText("");
         this.binding.passwordInput.setText("");
         this.binding.confirmPasswordInput.setText("");
      }

      // Runs on every branch, including success, so the button can be pressed again.
      view.setClickable(true);
   }

   /**
    * This screen shows no bottom or side view and no menu, but it does show a header whose content
    * comes from createContentView.
    */
   @Override
   public boolean hasBottomView() {
      return false;
   }

   @Override
   public View createBottomView(LayoutInflater inflater, ViewGroup group) {
      return null;
   }

   @Override
   public boolean hasSideView() {
      return false;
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

   @Override
   public View createContentView(LayoutInflater inflater, ViewGroup group) {
      // The toolbar keeps a reference to this fragment and shows its back button.
      this.toolbarBinding = DataBindingUtil.inflate(inflater, R.layout.bratafen_register_top_menu, group, false);
      this.toolbarBinding.setFragment(this);
      this.toolbarBinding.setShowBack(true);
      return this.toolbarBinding.getRoot();
   }
}
