/*
 * Callback for the before-change step of a text watcher.
 */
package app.ui.binding2;

public interface BeforeTextChangedListener {

    void beforeTextChanged(CharSequence s, int start, int count, int after);
}
