/*
 * Popup menu that hosts arbitrary content in a white rounded container and shows it in a focusable
 * PopupWindow. The menu is placed either at a fixed offset over the activity's content view or
 * relative to an anchor view. With an anchor, the chosen start, center or end edge of the anchor
 * in window coordinates, plus the extra offset, becomes the popup position, and a RIGHT gravity
 * mirrors x against the display width. The context must be a FragmentActivity, because the content
 * root is looked up from its window.
 */
package pl.nortalor.app.view.controls

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import pl.nortalor.app.utils.Dimens
import pl.nortalor.app.R
import pl.nortalor.core.view.RoundedCornersLayout

open class DropdownMenu(
    val context: Context,
    var menuGravity: Int = Gravity.START or Gravity.TOP,
    var anchorView: View? = null,
    var anchorPosX: Position = Position.END,
    var anchorPosY: Position = Position.END
) {
    private val rootView = (context as FragmentActivity).window.decorView.findViewById<View>(android.R.id.content)
    val menuView: RoundedCornersLayout = RoundedCornersLayout(context).apply {
        setFillColor(Color.WHITE)
        val paddingX = Dimens.dp(20f)
        val paddingY = Dimens.dp(5f)
        setCornerRadius(Dimens.dp(5f))
        setPadding(paddingX, paddingY, paddingX, paddingY)
    }
    val popupWindow = PopupWindow().apply {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        contentView = menuView
        elevation = 20f
        animationStyle = R.style.AnimationDropdown
        windowLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
    }

    /**
     * The menuWidth and menuHeight arguments receive show's offsetX and offsetY and are added to
     * the anchor edge; for example, an anchor at x 100 with width 50 and END gives 150, plus
     * offset 10 gives 160, or display width minus 160 when RIGHT is set.
     */
    private fun getOffset(view: View, menuWidth: Int, menuHeight: Int): Pair<Int, Int> {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val viewX = location[0]
        val viewY = location[1]
        val viewWidth = view.width
        val viewHeight = view.height

        val offsetX = getOffset(viewX, viewX + viewWidth, anchorPosX)
        val offsetY = getOffset(viewY, viewY + viewHeight, anchorPosY)

        val invertMenuX = shouldInvertX()
        val invertMenuY = shouldInvertY()

        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and later the context's display is used and asserted non-null; older
            // versions fall back to the activity's window manager.
            context.display!!
        } else {
            (context as Activity).windowManager.defaultDisplay
        }

        return Pair(
            if (invertMenuX) {
                display.width - (offsetX + menuWidth)
            } else {
                offsetX + menuWidth
            },
            if (invertMenuY) {
                // With BOTTOM gravity the y value is mirrored against the display height.
                display.height - (offsetY + menuHeight)
            } else {
                offsetY + menuHeight
            }
        )
    }

    /**
     * END also contains the RIGHT bits, so it mirrors x as well; START and LEFT do not.
     */
    private fun shouldInvertX() = (menuGravity and Gravity.RIGHT) == Gravity.RIGHT
    private fun shouldInvertY() = (menuGravity and Gravity.BOTTOM) == Gravity.BOTTOM

    open fun show(offsetX: Int = 0, offsetY: Int = 0, anchor: View? = null) {
        menuView.invalidate()
        if (anchorView == null) {
            // Without an anchorView the offsets pass straight through and the gravity alone
            // positions the popup; the anchor argument only picks the parent view used for the
            // window.
            popupWindow.showAtLocation(anchor ?: rootView, this.menuGravity, offsetX, offsetY)
            return
        }

        val (x, y) = getOffset(anchorView!!, offsetX, offsetY)
        popupWindow.showAtLocation(anchor ?: rootView, this.menuGravity, x, y)
    }

    private fun getOffset(start: Int, end: Int, position: Position) = when (position) {
        Position.START -> start
        Position.END -> end
        // Float division then truncation; for example, start 100 and end 151 give 125.
        Position.CENTER -> ((start + end) / 2f).toInt()
    }

    fun setView(view: View) {
        // Only one content view is kept; each call replaces the previous one.
        menuView.removeAllViews()
        menuView.addView(view)
    }

    enum class Position {
        START, CENTER, END
    }
}
