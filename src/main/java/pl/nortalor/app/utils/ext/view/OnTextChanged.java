/*
 * Callback that receives the changed text as a String.
 */
package pl.nortalor.app.utils.ext.view;

public interface OnTextChanged {
    void onTextChanged(String str);
}
