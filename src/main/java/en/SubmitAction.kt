package en

import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** Runs [action] when the keyboard's done (submit) key is pressed in this field. */
fun TextView.setOnSubmitAction(action: () -> Unit) = setOnEditorActionListener { _, actionId, _ ->
    (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) action() }
}
