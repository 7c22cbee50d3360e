/*
 * Callback that receives the edited text after it changes.
 */
package pl.nortalor.app.utils.ext.view;

import android.text.Editable;

public interface AfterTextChanged {
    void afterTextChanged(Editable editable);
}
