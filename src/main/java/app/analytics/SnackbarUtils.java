/*
 * Shows a long-duration Material Snackbar with the given text, anchored to the given view, through
 * one shared instance.
 */
package app.analytics;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarUtils {

    public static final SnackbarUtils instance = new SnackbarUtils();

    private SnackbarUtils() {
        // initialized as singleton
    }

    public void showSnackbar(View view, String text) {
        // A null view is skipped silently, so callers need no check.
        if (view != null) {
            Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
        }
    }
}
