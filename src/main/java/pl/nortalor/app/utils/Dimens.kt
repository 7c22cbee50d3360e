/*
 * Converts dp to pixels using the system display density; the Int forms round, so 1.5dp at density
 * 2 gives 3.
 */
package pl.nortalor.app.utils

import android.content.res.Resources
import kotlin.math.roundToInt

object Dimens {
    fun dpFloat(dp: Float) = dp * Resources.getSystem().displayMetrics.density

    fun dp(dp: Float) = dpFloat(dp).roundToInt()

    fun dpToPx(dp: Float) = dp(dp)

    fun dpToPxInt(dp: Float) = dp(dp)
}
