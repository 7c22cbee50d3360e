/*
 * Shows a server error message that is not dismissed by an outside touch. Its buttons depend on
 * whether a retry callback is given: with one, there are Retry and Close buttons; without one,
 * there is only Close, on the primary button. Any missing close callback falls back to dismissing
 * the dialog.
 */
package pl.nortalor.app.view.dialog

import pl.nortalor.app.R

class ServerErrorDialog(
    onTryAgainClickListener: ((BaseDialog<*>) -> Unit)? = null,
    onSecondaryClickListener: ((BaseDialog<*>) -> Unit)? = null
) : BaseDialog<ServerErrorDialog>() {

    init {
        configure {
            setTitle(R.string.error)
            addContent(R.string.server_error)
            setCancelOnTouchOutside(false)
            if (onTryAgainClickListener != null) {
                setPrimaryButton(R.string.retry, null, onTryAgainClickListener)
                setSecondaryButton(R.string.close, null, onSecondaryClickListener ?: ::dismissOnSecondaryClick)
            } else {
                // Without a retry callback, the caller's secondary listener is moved onto the
                // primary button, so their close handling still runs.
                setPrimaryButton(R.string.close, null, onSecondaryClickListener ?: ::dismissOnPrimaryClick)
            }
        }
    }

    constructor(onTryAgainClickListener: ((BaseDialog<*>) -> Unit)) : this(onTryAgainClickListener, null)

    companion object {
        fun dismissOnSecondaryClick(dialog: BaseDialog<*>) = dialog.dismiss()
        fun dismissOnPrimaryClick(dialog: BaseDialog<*>) = dialog.dismiss()
    }
}
