/*
 * Holds the views of a bar laid out on ConstraintLayout guidelines: six Guideline references and
 * six ImageViews, four of them the bar's buttons. The constructor forwards the component, root and
 * observable-slot count to ToolbarBinding and stores each view in argument order. Subclasses
 * supply setViewModel, which decides how the viewModel field is set and used.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import app.notes.main.databinding.ToolbarBinding;

import app.ui.NoteEditorViewModel;

/**
 * Base of the four-button bar (toolbar_bottom_fuction): four buttons laid out on guidelines.
 */
public abstract class GuidelineBindingBase extends ToolbarBinding {
    public final Guideline col1;
    public final Guideline col0;
    public final Guideline guideline4;
    public final Guideline col3;
    public final Guideline rightmost;
    public final Guideline guideline2;
    public final ImageView titleGuideline5;
    public final ImageView firstButton;
    public final ImageView titleGuideline6;
    public final ImageView secondButton;
    public final ImageView thirdButton;
    public final ImageView fourthButton;
    /**
     * Null until assigned, for example by a subclass's setViewModel.
     */
    public NoteEditorViewModel viewModel;

    /**
     * Parameter order is the contract with subclasses; two views of the same type passed in
     * swapped order would compile and bind the wrong view.
     */
    public GuidelineBindingBase(Object component, View root, int localFieldCount, Guideline col1, Guideline col0,
            Guideline guideline4, Guideline col3, Guideline rightmost, Guideline guideline2,
            ImageView titleGuideline5, ImageView firstButton, ImageView titleGuideline6, ImageView secondButton,
            ImageView thirdButton, ImageView fourthButton) {
        super(component, root, localFieldCount);
        this.col1 = col1;
        this.col0 = col0;
        this.guideline4 = guideline4;
        this.col3 = col3;
        this.rightmost = rightmost;
        this.guideline2 = guideline2;
        this.titleGuideline5 = titleGuideline5;
        this.firstButton = firstButton;
        this.titleGuideline6 = titleGuideline6;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    public abstract void setViewModel(NoteEditorViewModel viewModel);
}
