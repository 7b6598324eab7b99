/*
 * Shows and changes whether the signed-in account is linked to the "Wechat" and "QQ" sign-in
 * platforms, using ShareSDK for the platform side and ThirdPartyBindViewModel for the server side.
 * onCreateView builds the data-bound layout and gives it this fragment. onActivityCreated, which
 * runs after onCreateView, creates the view model and copies the two bound states into the
 * binding. bindPlatform starts ShareSDK authorization, and a successful result comes back through
 * handleAuth to onAuthComplete, which sends the platform user id to the server. unbindPlatform
 * asks for confirmation, then clears the local authorization and asks the server to unlink.
 */
package app.ui.note;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import android.widget.Toast;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import app.databinding2.ToggleBaseBinding;
import app.viewmodel.ThirdPartyBindViewModel;
import app.ui.ConfirmDialog;
import app.pen.note.ui.ScreenConfig;
import app.ui.TitleResolver;

/**
 * The Account Binding Fragment
 */
public class AccountBindFragment extends Fragment implements ScreenConfig {

    public static final String TAG = "qc";

    public ToggleBaseBinding binding;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; unbind successes use it to delay the follow-up runnables by 2000 ms.
     */
    public Handler handler = new Handler();
    /**
     * Null until onActivityCreated; the bind and unbind paths below call it without a null check.
     */
    public ThirdPartyBindViewModel viewModel;

    /**
     * These static accessors let helper classes in this package reach the fragment's fields.
     */
    public static Handler getHandler(AccountBindFragment fragment) {
        return fragment.handler;
    }

    public static ThirdPartyBindViewModel getViewModel(AccountBindFragment fragment) {
        return fragment.viewModel;
    }

    public static ToggleBaseBinding getBinding(AccountBindFragment fragment) {
        return fragment.binding;
    }

    /**
     * Forwards a completed authorization to onAuthComplete.
     */
    public static void handleAuth(AccountBindFragment fragment, Platform platform) {
        fragment.onAuthComplete(platform);
    }

    /**
     * This screen supplies no content, side or bottom view through ScreenConfig; its view comes
     * from onCreateView.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View createSideView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View createBottomView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public boolean hasBottomView() {
        return false;
    }

    @Override
    public boolean showsMenu() {
        return false;
    }

    @Override
    public boolean hasSideView() {
        return true;
    }

    @Override
    public String getTitle() {
        return TitleResolver.getTitle(this);
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The factory passes the Application to the view model; ViewModelProviders keyed to this
        // fragment returns the same instance while the fragment lives.
        viewModel = ViewModelProviders.of(this, new ThirdPartyBindViewModel.ThirdPartyBindViewModelFactory(getActivity().getApplication())).get(ThirdPartyBindViewModel.class);
        // The layout variables "visible" and "enabled" carry the Wechat and QQ bound states; they
        // are set once here.
        binding.setVisible(viewModel.isWechatBound());
        binding.setEnabled(viewModel.isQqBound());

        // Assumes the host activity is MainActivity; the message set here is cleared with null in
        // onDetach.
        MainActivity parent = (MainActivity) getActivity();
        parent.applyPageLayout(this);
        parent.showMessage("账号绑定");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.toggle_base, container, false);
        // Without a lifecycle owner, LiveData used in the layout's expressions would not update
        // the views.
        binding.setLifecycleOwner(this);
        binding.setFragment(this);

        new BindCountDownTimer(this, 10000, 1000);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MainActivity parent = (MainActivity) getActivity();
        parent.showMessage(null);
    }

    public final void unbindPlatform(String platformName) {
        // An unrecognised name leaves type empty, so the confirmation message then names no
        // platform.
        String type = "";
        switch (platformName) {
            case "Wechat":
                type = "微信";
                break;
            case "QQ":
                type = "QQ";
                break;
            default:
                break;
        }

        ConfirmDialog dialog = new ConfirmDialog(this.getContext());
        dialog.setCancelable(true);
        String message = "确定要解除" + type + "账号的绑定吗？";
        dialog.messageView.setText(message);
        // Cancelling only closes the dialog; nothing is unbound.
        View.OnClickListener negative = view -> dialog.dismiss();
        dialog.cancelButton.setText("取消");
        dialog.cancelButton.setTextColor(-13418132);
        dialog.cancelListener = negative;

        View.OnClickListener click = view -> {
            MainActivity parent = (MainActivity) getActivity();
            // Sync is switched on before the request; the token-failure branches below and the
            // runnables that follow a success switch it off.
            parent.setSyncEnabled(true);
            Platform platform = ShareSDK.getPlatform(platformName);
            // The local ShareSDK authorization is removed before the server is asked, whatever the
            // server answers.
            platform.removeAccount(true);
            switch (platformName) {
                case "Wechat":
                    viewModel.unbindWechat().observe(this, body -> {
                        // Any failure other than a token failure shows nothing.
                        if (body.isSuccessful()) {
                            handler.postDelayed(new WechatUnbindRunnable(this), 2000);
                        } else if (body.isTokenFail()) {
                            ((MainActivity) getActivity()).setSyncEnabled(false);
                            Toast.makeText(this.getContext(), "登录已超时，请重新登录", android.widget.Toast.LENGTH_SHORT).show();
                            ((MainActivity) getActivity()).logout();
                        }
                    });
                    break;
                case "QQ":
                    viewModel.unbindQq().observe(this, body -> {
                        if (body.isSuccessful()) {
                            handler.postDelayed(new QqUnbindRunnable(this), 2000);
                        } else if (body.isTokenFail()) {
                            ((MainActivity) getActivity()).setSyncEnabled(false);
                            Toast.makeText(this.getContext(), "登录已超时，请重新登录", android.widget.Toast.LENGTH_SHORT).show();
                            ((MainActivity) getActivity()).logout();
                        }
                    });
                    break;
            }
            // The dialog closes as soon as the request is sent, before any result arrives.
            dialog.dismiss();
        };
        dialog.confirmButton.setText("确定");
        dialog.confirmButton.setTextColor(-16746759);
        dialog.confirmListener = click;
        dialog.show();
    }

    public final void bindPlatform(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // An unknown platform name gives no platform, and the method returns without feedback.
        if (platform == null)
            return;
        if (!platform.isClientValid()) {
            Toast.makeText(this.getContext(), "未安装对应平台客户端", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }

        // A platform that already has valid authorization is treated as bound to another account,
        // so no new authorization starts.
        if (platform.isAuthValid()) {
            Toast.makeText(this.getContext(), platformName + "账号已被其它本米本账号绑定", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }

        // The listener must be set before authorize(), because authorize() only starts the flow
        // and the result arrives later through that listener.
        platform.setPlatformActionListener(new BindActionListener(this));
        platform.authorize();
    }

    public final void onAuthComplete(Platform platform) {
        // Reads the user id that ShareSDK stored for the platform; names other than "Wechat" and
        // "QQ" fall through the switch and nothing is sent.
        String userId = platform.getDb().getUserId();
        String platformName = platform.getName();
        switch (platformName) {
            case "Wechat":
                viewModel.bindWechat(userId).observe(this, new WechatBindObserver(this));
                break;
            case "QQ":
                viewModel.bindQq(userId).observe(this, new QqBindObserver(this));
                break;
        }
    }
}
