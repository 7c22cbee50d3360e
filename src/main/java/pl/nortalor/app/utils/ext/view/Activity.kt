/*
 * Extension helpers for an activity's window and fragments: blocking screen capture, keeping the
 * screen on, swapping the fragment shown in the R.id.content container, and letting the activity
 * appear over the lock screen. Each acts on the window or fragment manager at call time, so it
 * needs a live activity.
 */
package pl.nortalor.app.utils.ext.view

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import pl.nortalor.app.R

fun Activity.blockScreenCapture() {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
}

fun Activity.keepScreenOn() {
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

fun FragmentActivity.replace(fragment: Fragment, addToBackStack: Boolean? = false) {
    with(supportFragmentManager.beginTransaction()) {
        replace(R.id.content, fragment)
        // addToBackStack is nullable. Only an explicit true adds the transaction, so null and
        // false both replace the fragment with no way back.
        if (addToBackStack == true) addToBackStack(null)
        commit()
    }
}

@Suppress("DEPRECATION")
fun Activity.showWhenLocked() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).requestDismissKeyguard(this, null)
    } else {
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
    }
}
