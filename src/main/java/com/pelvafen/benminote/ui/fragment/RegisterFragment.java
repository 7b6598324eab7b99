/*
 * Registers an account from a phone number, an SMS code and a password. sendSmsCode asks the view
 * model to send a code and starts a 60-second countdown. register() passes the three fields as
 * typed to the view model and hands the result to RegisterObserver. No length or format checks run
 * here, so any checks on the input happen after the request is made.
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

import app.databinding2.RegisterBinding;
import app.ui.note.RegisterObserver;
import app.ui.note.RegisterSendCodeObserver;
import app.ui.note.CodeCountdownTimer;
import app.viewmodel.AccountViewModel;

public class RegisterFragment extends Fragment {

    public RegisterBinding mBinding;

    public AccountViewModel mViewModel;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    public void clearText(View view) {
        switch (view.getId()) {
            case R.id.password_clear_button:
                mBinding.passwordInput.setText("");
                break;
            case R.id.phone_clear_button:
                mBinding.phoneInput.setText("");
                break;
            default:
                break;
        }
    }

    public void login(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs mBinding, so it relies on onCreateView having run first.
        mViewModel = ViewModelProviders.of(this, new AccountViewModel.AccountViewModelFactory(getActivity().getApplication())).get(AccountViewModel.class);
        mBinding.setViewModel(mViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.register, container, false);
        mBinding.setFragment(this);
        return mBinding.getRoot();
    }

    public void register(View view) {
        // Disabled before the request; the same view goes to RegisterObserver so the response
        // handler can reach the button.
        view.setClickable(false);
        String phone = mBinding.phoneInput.getText().toString();
        String vcode = mBinding.codeInput.getText().toString();
        String password = mBinding.passwordInput.getText().toString();
        // The fields go out exactly as typed, with no trimming, and an empty field is sent as an
        // empty string.
        mViewModel.register(phone,vcode,password).observe(this,new RegisterObserver(this,view));
    }

    public void sendSmsCode(View view) {
        String phone = mBinding.phoneInput.getText().toString();
        // Unlike the other screens, there is no length check, so an empty phone also disables the
        // button and is sent.
        view.setClickable(false);
        // RegisterSendCodeObserver gets this fragment to handle the send result.
        mViewModel.sendSmsCode(phone).observe(this,new RegisterSendCodeObserver(this));
        // The timer starts only when the shared countdown is 0; 60 * 1000 ms at 1000 ms per tick
        // gives sixty ticks.
        if (mViewModel.getCountdown().get() == 0) {
            mViewModel.setCountdown(60);
            new CodeCountdownTimer(this, 60 * 1000, 1000, view).start();
        }
    }
}
