/*
 * Copies each activated value from LiveData into the translation fragment's binding and its
 * activated view. A false value also collapses the expanded state.
 */
package app.ui.note;

import androidx.lifecycle.Observer;

public class ActivatedObserver implements Observer<Boolean> {
    public final TranslationFragment owner;

    public ActivatedObserver(TranslationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Boolean activated) {
        TranslationFragment.getBinding(owner).setIsActivated(activated.booleanValue());
        TranslationFragment.getBinding(owner).activatedView.setActivated(activated.booleanValue());
        if (!activated.booleanValue()) {
            TranslationFragment.getBinding(owner).setIsExpanded(false);
        }
    }
}
