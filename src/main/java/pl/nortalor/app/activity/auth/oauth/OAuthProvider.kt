/*
 * Base type for a login provider: it reports its type, starts login from an activity and may react
 * to activity results, with `activity` read from the manager.
 */
package pl.nortalor.app.activity.auth.oauth

import android.app.Activity
import android.content.Intent

abstract class OAuthProvider(val manager: OAuthManager) {
    abstract val type: OAuthManager.OAuthProviderType

    val activity: Activity
        get() = manager.getActivity()

    abstract fun login(activity: Activity)

    /**
     * By default activity results are ignored.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
