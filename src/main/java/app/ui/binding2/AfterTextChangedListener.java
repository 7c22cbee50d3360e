/*
 * Callback for the after-change step of a text watcher.
 */
package app.ui.binding2;

import android.text.Editable;

public interface AfterTextChangedListener {

    void afterTextChanged(Editable s);
}
