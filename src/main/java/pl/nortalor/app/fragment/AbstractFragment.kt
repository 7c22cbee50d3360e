/*
 * Base fragment that forwards progress, connection-lost and timeout calls from BaseView to its
 * host activity, and binds autoDisposable to the fragment's lifecycle once its view is created.
 */
package pl.nortalor.app.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import pl.nortalor.app.core.ui.AbstractActivityImpl
import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.core.ui.BaseView

abstract class AbstractFragment: Fragment(), BaseView {
    var activityController: AbstractActivityImpl? = null
    protected val autoDisposable = AutoDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The controller is set only when the host is an AbstractActivityImpl; otherwise it stays
        // null and every forwarded call does nothing.
        if (activity is AbstractActivityImpl) {
            activityController = activity as AbstractActivityImpl
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the fragment's own lifecycle, not the view lifecycle owner.
        autoDisposable.bindTo(lifecycle)
    }

    override fun showProgress(show: Boolean) {
        activityController?.showProgress(show)
    }

    override fun showConnectionLostDialog(listener: View.OnClickListener) {
        // The one-argument overload passes withFinish as true.
        showConnectionLostDialog(listener, true)
    }

    override fun showConnectionLostDialog(listener: View.OnClickListener, withFinish: Boolean) {
        activityController?.showConnectionLostDialog(listener, withFinish)
    }

    override fun onTimeout() {
        activityController?.onTimeout()
    }

    override fun getActivityContext(): Context? {
        return context
    }
}
