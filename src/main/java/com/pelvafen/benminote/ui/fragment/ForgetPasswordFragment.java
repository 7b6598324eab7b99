/*
 * Resets a password in two steps on one layout. The first step collects the phone and SMS code.
 * next() then switches mIsSettingNewPassword on, the layout reacts to it, and a second call to
 * next() checks the new password and sends phone, code and password to resetPassword. sendSmsCode
 * can run at any point and starts a shared 60-second countdown unless one is already running.
 */
package com.pelvafen.benminote.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;


import com.pelvafen.benminote.R;

import app.databinding2.ForgetPasswordBinding;
import app.ui.note.ForgetSendCodeObserver;
import app.ui.note.ForgetCodeCountDownTimer;
import app.viewmodel.AccountViewModel;
import android.widget.Toast;

public class ForgetPasswordFragment extends Fragment {

    public ForgetPasswordBinding mBinding;

    public AccountViewModel mViewModel;

    /**
     * Shared with the layout through the binding, so setting it changes the screen at once; it
     * starts false and nothing in this class sets it back.
     */
    public ObservableBoolean mIsSettingNewPassword = new ObservableBoolean(false);

    public static ForgetPasswordFragment newInstance() {
        return new ForgetPasswordFragment();
    }

    public void back() {
        getActivity().onBackPressed();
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

    public void login(View view) {
        getActivity().onBackPressed();
    }

    public void next(){
        // Each call does one step: the first call only switches to the password step, and later
        // calls submit.
        boolean isSettingNewPassword = mIsSettingNewPassword.get();
       if (isSettingNewPassword){
           String password = mBinding.passwordInput.getText().toString();
           String identifiedPassword = mBinding.confirmPasswordInput.getText().toString();
           // A mismatch is reported before the length check, so two different short passwords show
           // the mismatch message.
           if(!password.equals(identifiedPassword)){
               Toast.makeText(getContext(), "两次密码不一致", Toast.LENGTH_SHORT).show();
               return;
           }
           // Allowed lengths run from 6 to 16 inclusive.
           if (password.length() < 6 || password.length() > 16) {
               Toast.makeText(getContext(), "密码长度应大于6位小于16位", Toast.LENGTH_SHORT).show();
               return;
           }
           String phone = mBinding.phoneInput.getText().toString();
           String vcode = mBinding.codeInput.getText().toString();
           // On success back() closes the screen; on failure the server's message is shown and the
           // input is kept for another try.
           mViewModel.resetPassword(phone,vcode,password).observe(this,result -> {
               if (result.isSuccessful()){
                   Toast.makeText(getContext(), "设置成功", Toast.LENGTH_SHORT).show();
                   back();
               }else {
                   Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
               }
           });
       }else if(true != isSettingNewPassword){
           // Reached only from the first step; the typed password is not checked here.
           mIsSettingNewPassword.set(true);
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
        mBinding = DataBindingUtil.inflate(inflater, R.layout.forget_password, container, false);
        mBinding.setFragment(this);
        // Gives the layout the same ObservableBoolean instance, so the change made in next()
        // reaches the view.
        mBinding.setIsSettingNewPassword(mIsSettingNewPassword);
        return mBinding.getRoot();
    }

    public void sendSmsCode(View view) {
        String phone = mBinding.phoneInput.getText().toString();
        // Only exactly 11 characters pass.
        if (phone.length() != 11) {
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        view.setClickable(false);
        // The response goes to ForgetSendCodeObserver, which gets this fragment so it can act on
        // its screen.
        mViewModel.sendSmsCode(phone).observe(this, new ForgetSendCodeObserver(this));
        // A new countdown starts only when the shared counter is 0, so taps during the sixty
        // seconds start no second timer.
        if (mViewModel.getCountdown().get() == 0) {
            mViewModel.setCountdown(60);
            new ForgetCodeCountDownTimer(this, 60 * 1000, 1000, view).start();
        }
    }

}
