package pl.nortalor.app.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import pl.nortalor.app.R
import pl.nortalor.app.view.MyDialog

object BaseDialog {

    fun createInfoDialog(context: Context, title: String, message: String): AlertDialog {
        // Message is passed as CharSequence, which picks the MyDialog overload without a click
        // listener.
        val dialog = MyDialog(context, title, message as CharSequence,
            context.getString(R.string.ok), 2
        )
        return dialog.dialog
    }

    fun createInfoDialog(context: Context, title: Int, message: Int): AlertDialog {
        return createInfoDialog(context, context.getString(title), context.getString(message))
    }

    fun createActionDialog(context: Context, title: String, message: String, okClickText: String, clickListener: View.OnClickListener): AlertDialog {
        val dialog = MyDialog(context, title, message, okClickText, clickListener, 2)
        return dialog.dialog
    }
}
