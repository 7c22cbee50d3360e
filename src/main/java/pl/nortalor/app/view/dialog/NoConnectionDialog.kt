/*
 * Shows a no-connection dialog whose message is picked by App.isOnline() when the dialog is
 * constructed. The buttons depend on whether a retry callback is given: with one, Retry is primary
 * and Cancel is secondary; without one, Cancel is the only button.
 */
package pl.nortalor.app.view.dialog

import pl.nortalor.app.App
import pl.nortalor.app.R

class NoConnectionDialog(
    onTryAgainClickListener: ((BaseDialog<*>) -> Unit)? = null,
    onCancelClickListener: ((BaseDialog<*>) -> Unit)? = null
) : BaseDialog<NoConnectionDialog>() {

    /**
     * Lets callers pass only the retry action, and cancel then falls back to dismissing the
     * dialog.
     */
    constructor(onTryAgainClickListener: (BaseDialog<*>) -> Unit) : this(onTryAgainClickListener, null)

    init {
        configure {
            setTitle(R.string.no_connection_title)
            setRightIcon(R.drawable.wifi)

            // This is evaluated once during init, so the text stays fixed while the dialog is
            // open.
            addContent(if (App.isOnline()) R.string.no_connection2 else R.string.no_internet_connection)

            if (onTryAgainClickListener != null) {
                setPrimaryButton(
                    R.string.retry,
                    null,
                    onClick = onTryAgainClickListener,
                )
                // A null cancel callback falls back to dismissing the dialog, both here and in the
                // single-button branch below.
                setSecondaryButton(
                    R.string.cancel,
                    null,
                    onClick = onCancelClickListener ?: { it.dismiss() },
                )
            } else {
                setPrimaryButton(
                    R.string.cancel,
                    null,
                    onClick = onCancelClickListener ?: { it.dismiss() },
                )
            }
        }
    }
}
