/*
 * Callback for text changes, receiving the current text as a String.
 */
package app.ui.binding2;

public interface OnTextChangedListener {

    void onTextChanged(String s);
}
