/*
 * Runs a phone check screen: it makes a six-digit code on the device, sends it through the view
 * model's SMS call, then matches what the user types against it. The layout calls the public
 * methods through data binding, and onCreateView must run before onActivityCreated because the
 * view model is attached to the binding created there. sendSmsCode stores mCode and mPhone, and
 * confirm reads them, so confirm fails until a code has been sent.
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
import androidx.lifecycle.ViewModelProviders;


import com.pelvafen.benminote.R;
import com.pelvafen.benminote.network.Model.YunpianResponse;

import app.databinding2.AccountVerificationBinding;
import app.ui.note.VerifyCodeCountDownTimer;
import app.viewmodel.AccountViewModel;

import java.security.SecureRandom;
import java.util.Random;
import android.widget.Toast;

public class AccountVerificationFragment extends Fragment {

    public AccountVerificationBinding mBinding;

    public AccountViewModel mViewModel;

    /**
     * Set by sendSmsCode and read by confirm; it stays null until a code is sent, so no input can
     * match before then.
     */
    public String mCode;

    public String mPhone;

    public static AccountVerificationFragment newInstance() {
        return new AccountVerificationFragment();
    }

    public void back() {
        getActivity().onBackPressed();
    }

    public void clearText(View view) {
        switch (view.getId()) {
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

    public void confirm() {
        // The code and the phone must both equal what was sent, so editing the phone after sending
        // makes the check fail even with the right code.
        if (mBinding.codeInput.getText().toString().equals(mCode) && mBinding.phoneInput.getText().toString().equals(mPhone)) {
            mViewModel.verifyAccount();
            back();
        } else {
            Toast.makeText(getContext(), "验证码错误", Toast.LENGTH_SHORT).show();
        }
    }

    public void login(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The factory gets the Application so the view model can outlive this fragment's view.
        mViewModel = ViewModelProviders.of(this, new AccountViewModel.AccountViewModelFactory(getActivity().getApplication())).get(AccountViewModel.class);
        mBinding.setViewModel(mViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.account_verification, container, false);
        mBinding.setFragment(this);
        return mBinding.getRoot();
    }

    public void sendSmsCode(View view) {
        String phone = mBinding.phoneInput.getText().toString();
        // Only exactly 11 characters pass: 10 is rejected by the first test and 12 by the second.
        if (phone.length() <= 10 || phone.length() > 11) {
            Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (phone.length() == 0) {
            Toast.makeText(getActivity(), "手机号为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disables the button so repeat taps cannot send again while this request and the
        // countdown run.
        view.setClickable(false);
        // 本地生成6位验证码
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        // Each pass appends one digit from 0 to 9, giving six characters such as "042917"; it is
        // built as a string, so leading zeros are kept.
        for (int i = 0; i < 6; i++) {
            sb.append(random.nextInt(10));
        }
        mCode = sb.toString();
        mPhone = phone;
        // The observer is tied to this fragment's lifecycle; a response code of 0 means success,
        // and any other code shows the response's own message.
        mViewModel.sendYunpianCode(phone, mCode).observe(this, (@NonNull YunpianResponse result) -> {
            if (result.getCode() == 0) {
                Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
        // A timer starts only when the shared countdown is 0, so taps during a running countdown
        // do not add a second timer; 60 * 1000 ms in 1000 ms steps gives sixty one-second ticks.
        if (mViewModel.getCountdown().get() == 0) {
            mViewModel.setCountdown(60);
            new VerifyCodeCountDownTimer(this, 60 * 1000, 1000, view).start();
        }
    }
}
