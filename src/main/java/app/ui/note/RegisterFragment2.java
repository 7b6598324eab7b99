/*
 * Builds the e-mail register page. The data binding gets this fragment as both presenter and
 * fragment, the terms check box is mirrored into termsAgreed, and the clear icons call clearText.
 * The AccountViewModel is only made in onActivityCreated and then set as the binding's timer, so
 * viewModel is null until then. The page then asks MainActivity for its layout, which uses the top
 * menu built in createContentView.
 */
package app.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.RegisterFragmentBindingBase;
import app.pen.note.ui.ScreenConfig;
import app.viewmodel.AccountViewModel;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

/** The register page of the main screen (MainActivity.openRegister). */
public class RegisterFragment2 extends Fragment implements ScreenConfig {
    public RegisterFragmentBindingBase binding;
    public AccountViewModel viewModel;
    /** The terms check box; the send-code button asks for it first. */
    public boolean termsAgreed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_benmiregister, container, false);
        binding.setPresenter(this);
        binding.setFragment(this);
        // Each change of the box overwrites termsAgreed, so from the first change on it follows
        // the box's current state.
        binding.canRegisterCheck.setOnCheckedChangeListener((box, checked) -> termsAgreed = checked);
        return binding.getRoot();
    }

    /** The clear icons: each empties the field it stands by. */
    public void clearText(View view) {
        // Views are compared by identity, so a view that is none of the four icons clears nothing.
        if (view == binding.clearEmailIcon) {
            binding.emailInput.setText("");
        } else if (view == binding.clearPasswordIcon) {
            binding.passwordInput.setText("");
        } else if (view == binding.clearNewPasswordIcon) {
            binding.newPasswordInput.setText("");
        } else if (view == binding.matchIcon) {
            binding.confirmPasswordInput.setText("");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The factory is given the application to build the view model; ViewModelProviders keeps
        // one instance for this fragment across configuration changes.
        viewModel = ViewModelProviders.of(this, new AccountViewModel.AccountViewModelFactory(getActivity().getApplication())).get(AccountViewModel.class);
        binding.setTimer(viewModel);
        ((MainActivity) getActivity()).applyPageLayout(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        View header = inflater.inflate(R.layout.bratafen_register_top_menu, parent, false);
        // The header's back button acts as a system back press.
        header.findViewById(R.id.back_button).setOnClickListener(v -> getActivity().onBackPressed());
        return header;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
