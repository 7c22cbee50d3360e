/*
 * Singleton completion listener for the in-app review flow that sets RATED_APP when the flow
 * finishes, whether or not it succeeded.
 */
package pl.nortalor.app.view

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import app.prefs.PrefType
import app.prefs.Prefs

object ReviewFlowCompleteListener : OnCompleteListener<Void> {

    override fun onComplete(it: Task<Void>) {
        Prefs.putBoolean(PrefType.RATED_APP, true)
    }
}
