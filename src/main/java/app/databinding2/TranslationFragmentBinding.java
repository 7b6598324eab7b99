package app.databinding2;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pelvafen.benminote.R;

/**
 * Binding of layout translation_fragment: the text, the source and target language choices, the
 * read-aloud control and the activated mark, which shows while the page is active and opens the
 * text out while expanded.
 */
public class TranslationFragmentBinding extends PlainLayoutBinding {
    public final TextView contentText;
    public final View activatedView;
    public final Spinner sourceSpinner;
    public final Spinner targetSpinner;
    public final View speakButton;
    public boolean isActivated;
    public boolean isExpanded;

    public TranslationFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        contentText = root.findViewById(R.id.translation_text);
        activatedView = root.findViewById(R.id.translation_activated);
        sourceSpinner = root.findViewById(R.id.translation_source);
        targetSpinner = root.findViewById(R.id.translation_target);
        speakButton = root.findViewById(R.id.translation_speak);
    }

    public void setIsActivated(boolean isActivated) {
        this.isActivated = isActivated;
        invalidateAll();
    }

    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        super.executeBindings();
        if (activatedView != null) {
            activatedView.setVisibility(isActivated ? View.VISIBLE : View.GONE);
            contentText.setMaxLines(isExpanded ? Integer.MAX_VALUE : 5);
        }
    }
}
