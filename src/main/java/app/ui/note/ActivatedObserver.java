package app.ui.note;

import androidx.lifecycle.Observer;

public class ActivatedObserver implements Observer<Boolean> {
    public final LanguageConfig owner;

    public ActivatedObserver(LanguageConfig owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Boolean activated) {
        // The value must be non-null, since it is unboxed.
        LanguageConfig.getBinding(owner).setIsActivated(activated.booleanValue());
        LanguageConfig.getBinding(owner).activatedView.setActivated(activated.booleanValue());
        // Deactivation also collapses the view. Activation leaves the expanded state unchanged.
        if (!activated.booleanValue()) {
            LanguageConfig.getBinding(owner).setIsExpanded(false);
        }
    }
}
