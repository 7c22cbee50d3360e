/*
 * A stateless singleton reached through instance, since the constructor is private. createDialog
 * only builds the AlertDialog, so the caller must still show it.
 */
package app.client.core.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds simple info dialogs with one button.
 */
public final class DialogHelper {
    public static final DialogHelper instance = new DialogHelper();

    private DialogHelper() {
    }

    /**
     * The button runs the listener and closes the dialog.
     */
    public AlertDialog createDialog(Context context, String title, String message, String buttonText, View.OnClickListener listener) {
        // The listener receives null instead of a View, so it must not rely on its argument, and
        // it must not be null itself or the click throws.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, (dialog, which) -> listener.onClick(null))
                .create();
    }
}
