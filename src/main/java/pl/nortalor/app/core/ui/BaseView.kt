/*
 * Implementers supply progress, the connection-lost dialog, timeout handling and a context, so
 * ClickCallbacks needs no separate implementation.
 */
package pl.nortalor.app.core.ui

import android.content.Context
import android.view.View
import app.ui.callbacks.ClickCallbacks

/**
 * View side of the MVP screens; its click callbacks show the connection-lost dialog and the
 * progress.
 */
interface BaseView : ClickCallbacks {
    fun showProgress(show: Boolean)

    fun showConnectionLostDialog(listener: View.OnClickListener)

    /**
     * withFinish receives the quick flag from setClickListener.
     */
    fun showConnectionLostDialog(listener: View.OnClickListener, withFinish: Boolean)

    fun onTimeout()

    fun getActivityContext(): Context?

    override fun setClickListener(listener: View.OnClickListener, quick: Boolean) =
        showConnectionLostDialog(listener, quick)

    /**
     * The secondary listener opens the one-argument dialog, which takes no finish flag.
     */
    override fun setSecondaryClickListener(listener: View.OnClickListener) = showConnectionLostDialog(listener)

    override fun setLoading(isLoading: Boolean) = showProgress(isLoading)
}
