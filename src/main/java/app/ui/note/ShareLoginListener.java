package app.ui.note;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.pelvafen.benminote.ui.LoginActivity;

import app.util.AppUtils;

import java.util.HashMap;

public class ShareLoginListener implements PlatformActionListener {
    public final LoginFragment fragment;

    public ShareLoginListener(LoginFragment _fragment) {
        this.fragment = _fragment;
    }

    @Override
    public void onCancel(final Platform plat, int action) {
        this.fragment.getActivity().runOnUiThread(() -> {
            ((LoginActivity) this.fragment.getActivity()).hideLoading();
        });
        AppUtils.newBuilder("cancel: ")
                .append(plat.getName())
                .toString();
    }

    class CompleteTask implements Runnable {
        final Platform platform;

        CompleteTask(Platform platform) {
            this.platform = platform;
        }

        @Override
        public void run() {
            char platformKind = '\uffff';
            switch (this.platform.getName()) {
                case "Wechat":
                    platformKind = '\u0000';
                    break;
                case "QQ":
                    platformKind = 1;
                    break;
            }
            switch (platformKind) {
                case 0:
                    LoginFragment.getTimer(fragment).cancel();
                    LoginFragment.setLoginType(fragment, "WECHAT_OPEN");
                    LoginFragment.setUserId(fragment, this.platform.getDb().getUserId());
                    LoginFragment.getViewModel(fragment).loginWithWechat(this.platform.getDb().getUserId()).observe(fragment, LoginFragment.getTokenObserver(fragment));
                    fragment.platformName = this.platform.getName();
                    return;
                case 1:
                    LoginFragment.getTimer(fragment).cancel();
                    LoginFragment.setLoginType(fragment, "QQ");
                    LoginFragment.setUserId(fragment, this.platform.getDb().getUserId());
                    LoginFragment.getViewModel(fragment).loginWithQq(this.platform.getDb().getUserId()).observe(fragment, LoginFragment.getTokenObserver(fragment));
                    fragment.platformName = this.platform.getName();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onComplete(final Platform plat, int action, HashMap<String, Object> hashMap) {
        this.fragment.getActivity().runOnUiThread(new CompleteTask(plat));
    }

    @Override
    public void onError(final Platform platform, final int action, final Throwable throwable) {
        this.fragment.getActivity().runOnUiThread(() -> ((LoginActivity) fragment.getActivity()).hideLoading());
        throwable.printStackTrace();
    }
}
