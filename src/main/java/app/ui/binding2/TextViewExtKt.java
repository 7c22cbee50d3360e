/*
 * Attaches text-change callbacks to a TextView by wrapping up to three separate listeners in one
 * TextWatcher. ListenerUtil tracks that watcher under R.id.textWatcher, so each call removes the
 * earlier watcher before adding the new one, and a view never holds more than one.
 * setTextChangedListener is the shortcut for the change callback alone.
 */
package app.ui.binding2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import pl.nortalor.app.R;

public final class TextViewExtKt {

    public static final void setTextWatcher(TextView $this$setListener, BeforeTextChangedListener beforeChanged, OnTextChangedListener onChanged, AfterTextChangedListener afterChanged) {
        TextWatcher newWatcher = null;
        // With all three callbacks null, no watcher is built, and the call only removes the
        // earlier one.
        if (beforeChanged != null || afterChanged != null || onChanged != null) {
            newWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    if (beforeChanged != null) {
                        beforeChanged.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (onChanged != null) {
                        // Only the text, as a String, is passed on; start, before and count are
                        // dropped.
                        onChanged.onTextChanged(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (afterChanged != null) {
                        afterChanged.afterTextChanged(s);
                    }
                }
            };
        }
        // trackListener stores the new watcher, null included, on the view under R.id.textWatcher
        // and returns the one stored before; without this, repeated binding would stack watchers
        // and fire each callback several times.
        TextWatcher oldTextWatcher = androidx.databinding.adapters.ListenerUtil.trackListener($this$setListener, newWatcher, R.id.textWatcher);

        if (oldTextWatcher != null) {
            $this$setListener.removeTextChangedListener(oldTextWatcher);
        }
        if (newWatcher != null) {
            $this$setListener.addTextChangedListener(newWatcher);
        }
    }

    public static final void setTextChangedListener(TextView $this$setListener, OnTextChangedListener onTextChanged) {
        setTextWatcher($this$setListener, null, onTextChanged, null);
    }
}
