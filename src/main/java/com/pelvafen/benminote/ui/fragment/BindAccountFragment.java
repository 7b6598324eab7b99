/*
 * Links a third-party login, whose type and id arrive as fragment arguments, to a phone account.
 * sendSmsCode checks whether the phone is already bound and sends an SMS code, and the bound
 * answer sets mPhoneBonding. bind() then takes one of two paths: for an unbound phone it checks
 * the password and logs in through mLoginObserver, and for a bound phone it calls bindAccount with
 * the openId, the type and the code. The binding's loading flag follows mPhoneBonding so the
 * layout can change with it.
 */
package com.pelvafen.benminote.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;


import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.network.Model.TokenResponse;
import com.pelvafen.benminote.ui.LoginActivity;

import app.databinding2.BindAccountBinding;
import app.ui.note.BindLoginObserver;
import app.ui.note.BindCodeCountDownTimer;
import app.viewmodel.AccountViewModel;
import android.widget.Toast;

public class BindAccountFragment extends Fragment {

    public BindAccountBinding mBinding;

    public AccountViewModel mViewModel;

    public static final String ARG_BIND_TYPE = "bind_type";
    public static final String ARG_BIND_OPENID = "bind_openid";
    // 记录是否绑定,true 不需要输入密码
    public boolean mPhoneBonding = true;
    public String mPhone;
    public String mVcode;
    public String mPassword;
    /**
     * Created along with the fragment and holding a reference to it; it gets the login responses
     * from the unbound path.
     */
    public Observer<ResponseBody<TokenResponse>> mLoginObserver = new BindLoginObserver(this);

    /**
     * The two values go into the arguments Bundle, so they survive the fragment being recreated
     * and bind() can read them later.
     */
    public static BindAccountFragment newInstance(String bindType,String openId) {
        BindAccountFragment fragment = new BindAccountFragment();
        Bundle b = new Bundle();
        b.putString(ARG_BIND_TYPE,bindType);
        b.putString(ARG_BIND_OPENID,openId);
        fragment.setArguments(b);
        return fragment;
    }

    public void back() {
        getActivity().onBackPressed();
    }

    public void bind() {
        // 获取账号和密码，未绑定密码长度要6-16
        mPassword = mBinding.passwordInput.getText().toString();
        // Only an unbound phone needs a password, and its length must be 6 to 16 inclusive: 5 is
        // rejected and 16 is accepted.
        if (!mPhoneBonding) {
            if (mPassword.length() < 6 || mPassword.length() > 16) {
                Toast.makeText(getContext(), "密码长度应大于6位小于16位", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        mPhone = mBinding.phoneInput.getText().toString();
        mVcode = mBinding.codeInput.getText().toString();

        ((LoginActivity) getActivity()).showLoading();
        // In the unbound path the login result goes to mLoginObserver; the bound path hides the
        // loading indicator itself in its callback.
        if (!mPhoneBonding) {
            mViewModel.login(mPhone, mPassword).observe(this, mLoginObserver);
        } else {
            String openId = getArguments().getString(ARG_BIND_OPENID);
            String bindType = getArguments().getString(ARG_BIND_TYPE);
            // mPhoneBonding is always true in this branch, so bindAccount is told that the phone
            // is already bound.
            mViewModel.bindAccount(openId, bindType, mPhone, mVcode, mPhoneBonding).observe(this, result -> {
                ((LoginActivity) getActivity()).hideLoading();
                if (result.isSuccessful()) {
                    Toast.makeText(getContext(), "绑定成功", Toast.LENGTH_SHORT).show();
                    // equals is called on the type argument, so newInstance must have been given a
                    // type; any type other than "QQ" is treated as WeChat.
                    if (bindType.equals("QQ")) {
                        mViewModel.setQqBound(true);
                    } else {
                        mViewModel.setWechatBound(true);
                    }
                    ((BratafenNoteApp) getActivity().getApplication()).initDataSources();
                    ((LoginActivity) getActivity()).onLoginSuccess();
                } else {
                    Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void clearText(View view) {
        switch (view.getId()) {
            case R.id.password_clear_button:
                mBinding.passwordInput.setText("");
                break;
            case R.id.phone_clear_button:
                mBinding.phoneInput.setText("");
                break;
            case R.id.code_clear_button:
                mBinding.codeInput.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this, new AccountViewModel.AccountViewModelFactory(getActivity().getApplication())).get(AccountViewModel.class);
        mBinding.setViewModel(mViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.bind_account, container, false);
        mBinding.setFragment(this);
        // Starts at true to match the default of mPhoneBonding.
        mBinding.setLoading(true);
        return mBinding.getRoot();
    }

    // 判断手机号是否绑定
    public void sendSmsCode(View view) {
        String phone = mBinding.phoneInput.getText().toString();
        // Accepts exactly 11 characters; an empty field fails here as well.
        if (phone.length() != 11) {
            Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bound check and the SMS send below are sent together, and their responses may come
        // back in either order; mPhoneBonding changes only when the status is "0".
        mViewModel.checkPhoneBound(phone).observe(this, result -> {
            if (!"0".equals(result.getStatus())) {
                Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                // The result is cast to boolean, so the server must send a Boolean here or the
                // cast throws.
                mPhoneBonding = (boolean) result.getResult();
                if (mPhoneBonding) {
                    mBinding.setLoading(true);
                } else {
                    mBinding.setLoading(false);
                }
            }
        });
        // Disabled only after the length check passes, before either response arrives.
        view.setClickable(false);
        mViewModel.sendSmsCode(phone).observe(this, result -> {
            if (!"0".equals(result.getStatus())) {
                Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
            }
        });
        // The countdown starts only if none is running; this is sixty one-second ticks.
        if (mViewModel.getCountdown().get() == 0) {
            mViewModel.setCountdown(60);
            new BindCodeCountDownTimer(this, 60 * 1000, 1000, view).start();
        }
    }
}
