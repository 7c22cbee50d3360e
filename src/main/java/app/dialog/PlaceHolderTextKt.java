/*
 * Sets a PlaceHolder's text, leaving its current text unchanged when given null.
 */
package app.dialog;

import pl.nortalor.app.view.PlaceHolder;

public final class PlaceHolderTextKt {
    public static final void setText(PlaceHolder receiver, String text) {
        if (text != null) {
            receiver.setText(text);
        }
    }
}
