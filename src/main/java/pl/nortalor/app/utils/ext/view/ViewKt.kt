package pl.nortalor.app.utils.ext.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams

/**
 * Ustawia wysokość komponentu.
 */
fun View.setHeight(height: Int) {
    // Throws a NullPointerException if the view has no layout params yet, for example before it is
    // attached or inflated with a parent.
    val params: ViewGroup.LayoutParams = layoutParams
    params.height = height
    // Reassigning the same params object is what triggers a new layout pass; changing the field
    // alone does not.
    layoutParams = params
}

/**
 * Ukrywa klawiaturę odpowiadającą elementowi.
 * Można podać parametr releaseFocus - jeśli podany jako false to element nie straci trzymanego focusa.
 */
fun View.hideKeyboard(releaseFocus: Boolean = true) {
    val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Needs a window token, so this does nothing useful on a view that is not attached to a
    // window.
    imm.hideSoftInputFromWindow(windowToken, 0)

    if (releaseFocus) clearFocus()
}

/**
 * Ustawia szerokość komponentu.
 */
fun View.setWidth(width: Int) {
    // Same precondition as setHeight: layout params must already exist.
    val params: ViewGroup.LayoutParams = layoutParams
    params.width = width
    layoutParams = params
}

/**
 * Jeśli podany jako true to ustawia szerokość na match_parent. Parametr false nic nie zmienia.
 */
fun View.setWidth(fillWidth: Boolean) {
    if (fillWidth) {
        updateLayoutParams {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}

/**
 * Pokazuje klawiaturę odpowiadającą elementowi.
 */
fun View.showKeyboard() {
    // Focus is requested first because the input method only shows for the focused view.
    requestFocus()
    val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT is a hint the system may ignore.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Dodaje do aktualnego paddingu żądaną wartość.
 */
fun View.updatePadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    // Values are added to the current padding, not substituted, so calling this twice doubles the
    // offset, e.g. left 8 on padding 4 gives 12, then 20.
    setPadding(
        paddingLeft + left,
        paddingTop + top,
        paddingRight + right,
        paddingBottom + bottom
    )
}

/**
 * Ukrywa/pokazuje element.
 * keepSpace - jeśli true, element jest ukrywany z zachowaniem zajmowanego miejsca w układzie,
 * w przeciwnym razie jest pokazywany.
 */
fun View.hide(keepSpace: Boolean) {
    // With keepSpace false the view becomes VISIBLE, not GONE.
    visibility = if (keepSpace) View.INVISIBLE else View.VISIBLE
}

/**
 * Ukrywa/pokazuje element.
 */
fun View.visibility(showELement: Boolean) {
    visibility = if (showELement) View.VISIBLE else View.GONE
}


/**
 * Kasuje margin.
 */
fun View.clearMargin(
    clearStartMargin: Boolean = false,
    clearTopMargin: Boolean = false,
    clearEndMargin: Boolean = false,
    clearBottomMargin: Boolean = false,
    clearAll: Int = 0
) {
    (layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
        // Relative margins are written to the layout params here, for start and end only.
        if (clearStartMargin) {
            marginStart = clearAll
        }
        if (clearEndMargin) {
            marginEnd = clearAll
        }


        // The absolute margins are set too, so top and bottom margins are cleared as asked; the
        // view's padding stays as it is.
        val startMargin = if (clearStartMargin) clearAll else marginLeft
        val topMargin = if (clearTopMargin) clearAll else marginTop
        val endMargin = if (clearEndMargin) clearAll else marginRight
        val bottomMargin = if (clearBottomMargin) clearAll else marginBottom
        setMargins(startMargin, topMargin, endMargin, bottomMargin)
        requestLayout()
    }
}

/**
 * Kasuje padding.
 */
fun View.clearPadding(
    clearStartPadding: Boolean = false,
    clearTopPadding: Boolean = false,
    clearEndPadding: Boolean = false,
    clearBottomPadding: Boolean = false,
    clearAll: Int = 0
) {

    // Left and right are read as absolute sides even though the parameters say start and end,
    // which differ in right-to-left layouts.
    val startPadding = if (clearStartPadding) clearAll else paddingLeft
    val topPadding = if (clearTopPadding) clearAll else paddingTop
    val endPadding = if (clearEndPadding) clearAll else paddingRight
    val bottomPadding = if (clearBottomPadding) clearAll else paddingBottom
    setPadding(startPadding, topPadding, endPadding, bottomPadding)
}
