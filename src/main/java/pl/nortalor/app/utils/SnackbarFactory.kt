/*
 * Shows a warning text through the shared SnackbarUtils instance; the view may be null.
 */
package pl.nortalor.app.utils

import android.view.View
import app.analytics.SnackbarUtils

object SnackbarFactory {
    fun showWarningSnackbar(view: View?, text: String) = SnackbarUtils.instance.showSnackbar(view, text)
}
