/*
 * Sign-in page: the phone and password go through AccountViewModel.login, while the WeChat or QQ
 * button starts the share SDK's authorisation with the loading shown and a 30-second timer
 * running. Both paths end in tokenObserver, which hides the loading and, on success, saves the
 * token, initialises the app's data sources and tells LoginActivity. The static getters and
 * setters let other classes in the package reach the timer, view model and observer, and store the
 * login type and user id that the bind page is later opened with.
 */
package app.ui.note;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import android.widget.Toast;
import androidx.lifecycle.Observer;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.network.Model.TokenResponse;
import com.pelvafen.benminote.ui.LoginActivity;
import com.pelvafen.benminote.ui.fragment.AccountVerificationFragment;
import com.pelvafen.benminote.ui.fragment.BindAccountFragment;
import com.pelvafen.benminote.ui.fragment.ForgetPasswordFragment;
import com.pelvafen.benminote.ui.fragment.RegisterFragment;

import app.databinding2.LoginBinding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import app.viewmodel.AccountViewModel;
import bratafen.note.render.UserPrefs;

/**
 * The sign-in page of LoginActivity. A third-party sign-in (ShareLoginListener) sends the
 * platform's id; the answer keeps the account's token and goes on to the main screen, or, for an
 * id that no account has, opens the page that links it to a phone account.
 */
public class LoginFragment extends Fragment {
    public static final String TAG = "LoginFragment";

    public AccountViewModel viewModel;
    /** Waits for the share SDK's answer; a sign-in that never answers takes the loading away. */
    public CountDownTimer timer = new CountDownTimer(30000L, 1000L) {
        // Ticks are ignored; only the end of the 30 seconds matters.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // getActivity() is null once the fragment is detached, so a late timeout touches only
            // a live activity.
            if (getActivity() != null) {
                ((LoginActivity) getActivity()).hideLoading();
            }
        }
    };
    /**
     * loginType and userId are only handed on to BindAccountFragment when the answer asks for a
     * bind.
     */
    public String loginType;
    public String userId;
    public String platformName;
    /**
     * The loading is hidden first so that every outcome below, success or failure, ends it; on
     * success the token is saved before initDataSources and onLoginSuccess run.
     */
    public Observer<ResponseBody<TokenResponse>> tokenObserver = result -> {
        ((LoginActivity) getActivity()).hideLoading();
        // A failure whose message is exactly the fixed text in the next branch opens the bind
        // page; any other failure shows the server's message in a toast.
        if (result.isSuccessful()) {
            TokenObserver.saveToken(UserPrefs.getInstance(getContext()), result.getResult());
            ((BratafenNoteApp) getActivity().getApplication()).initDataSources();
            ((LoginActivity) getActivity()).onLoginSuccess();
        } else if ("账号未绑定".equals(result.getMessage())) {
            // The bind page replaces the whole content view and goes on the back stack, so back
            // returns to this sign-in page.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, BindAccountFragment.newInstance(loginType, userId))
                    .addToBackStack(null).commit();
        } else {
            Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * These static accessors give the package's listener classes the fragment's timer, view model
     * and observer, and let them set the login type and user id.
     */
    public static CountDownTimer getTimer(LoginFragment fragment) {
        return fragment.timer;
    }

    public static void setLoginType(LoginFragment fragment, String loginType) {
        fragment.loginType = loginType;
    }

    public static void setUserId(LoginFragment fragment, String userId) {
        fragment.userId = userId;
    }

    public static AccountViewModel getViewModel(LoginFragment fragment) {
        return fragment.viewModel;
    }

    public static Observer<ResponseBody<TokenResponse>> getTokenObserver(LoginFragment fragment) {
        return fragment.tokenObserver;
    }

    public LoginBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The factory builds AccountViewModel with the application; scoping it to this fragment
        // keeps it across configuration changes.
        viewModel = ViewModelProviders.of(this, new AccountViewModel.AccountViewModelFactory(getActivity().getApplication())).get(AccountViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        // The layout binds to the fragment itself as its variable.
        binding.setViewModel(this);
        binding.loginButton.setOnClickListener(v -> login());
        binding.forgetPasswordText.setOnClickListener(v -> open(ForgetPasswordFragment.newInstance()));
        binding.getRoot().findViewById(R.id.register).setOnClickListener(v -> open(RegisterFragment.newInstance()));
        binding.getRoot().findViewById(R.id.verify_phone).setOnClickListener(v -> open(AccountVerificationFragment.newInstance()));
        // The names "Wechat" and "QQ" are passed to ShareSDK.getPlatform to pick the platform.
        binding.otherLoginButton.setOnClickListener(v -> authorize("Wechat"));
        binding.getRoot().findViewById(R.id.qq).setOnClickListener(v -> authorize("QQ"));
        return binding.getRoot();
    }

    /** Signs in with the phone and password; tokenObserver takes the answer. */
    public void login() {
        String phone = binding.phoneInput.getText().toString();
        // Only the length is checked: exactly 11 characters go on, anything else shows a toast and
        // starts no request, so the loading is never shown.
        if (phone.length() != 11) {
            Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        ((LoginActivity) getActivity()).showLoading();
        // The LiveData is observed with this fragment as owner, so an answer arriving after the
        // fragment is destroyed is not delivered.
        viewModel.login(phone, binding.passwordInput.getText().toString()).observe(this, tokenObserver);
    }

    /** Signs in through the share SDK's platform; ShareLoginListener takes its answer. */
    public void authorize(String name) {
        Platform platform = ShareSDK.getPlatform(name);
        // Each attempt installs a fresh ShareLoginListener for this fragment to take the
        // platform's callbacks.
        platform.setPlatformActionListener(new ShareLoginListener(this));
        ((LoginActivity) getActivity()).showLoading();
        // The timer starts before authorize, so the loading is hidden after 30 seconds even if the
        // SDK never calls back.
        timer.start();
        platform.authorize();
    }

    /**
     * Replaces the whole content view with the page and adds it to the back stack, so back returns
     * here.
     */
    public void open(Fragment page) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, page).addToBackStack(null).commit();
    }
}
