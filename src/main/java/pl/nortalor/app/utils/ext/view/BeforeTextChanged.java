/*
 * Callback for the text and three integer arguments before a change.
 */
package pl.nortalor.app.utils.ext.view;

public interface BeforeTextChanged {
    void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3);
}
