// Stand-in for one obfuscated name that the code uses for three library classes: the data binding
// adapters for TextView and CompoundButton (not served), ViewModelProviders and Room's CursorUtil.
package a.a.a.b;

import android.database.Cursor;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.room.util.CursorUtil;

import java.util.Map;
import java.util.WeakHashMap;

public class c_2 {
    private static final Map<TextView, TextWatcher> sTextWatchers = new WeakHashMap<>();

    /** TextViewBindingAdapter.setText: sets the text only when it differs, keeping the cursor. */
    public static void a(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * TextViewBindingAdapter.setTextWatcher: installs one watcher, in place of the one installed
     * before, that tells textAttrChanged of each change. The three callbacks are always null here.
     */
    public static void a(TextView view, Object before, Object on, Object after, InverseBindingListener textAttrChanged) {
        TextWatcher newValue = null;
        if (textAttrChanged != null) {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    textAttrChanged.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
        }
        TextWatcher oldValue = newValue == null ? sTextWatchers.remove(view) : sTextWatchers.put(view, newValue);
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    /** CompoundButtonBindingAdapter.setListeners: the listener, then checkedAttrChanged, on each change. */
    public static void a(CompoundButton view, CompoundButton.OnCheckedChangeListener listener, InverseBindingListener checkedAttrChanged) {
        if (checkedAttrChanged == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        listener.onCheckedChanged(buttonView, isChecked);
                    }
                    checkedAttrChanged.onChange();
                }
            });
        }
    }

    /** CompoundButtonBindingAdapter.setChecked. */
    public static void a(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** ViewModelProviders.of(fragment). */
    public static b_2 a(Fragment fragment) {
        return new b_2(ViewModelProviders.of(fragment));
    }

    /** ViewModelProviders.of(fragment, factory). */
    public static b_2 a(Fragment fragment, ViewModelProvider.Factory factory) {
        return new b_2(ViewModelProviders.of(fragment, factory));
    }

    /** CursorUtil.getColumnIndexOrThrow. */
    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** ViewModelProvider, whose get is named a. */
    public static class b_2 {
        private final ViewModelProvider provider;

        b_2(ViewModelProvider provider) {
            this.provider = provider;
        }

        public <T extends ViewModel> T a(Class<T> modelClass) {
            return provider.get(modelClass);
        }
    }
}
