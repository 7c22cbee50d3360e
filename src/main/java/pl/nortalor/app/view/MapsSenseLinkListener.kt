/*
 * Click listener that starts an ACTION_VIEW intent for its own fixed web page, separate from the
 * guide listener's, using the stored context.
 */
package pl.nortalor.app.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

class MapsSenseLinkListener(val context: Context) : View.OnClickListener {

    override fun onClick(v: View) {
        val browserIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://blog.example/2020/09/bathymetry-overview.html")
        )
        context.startActivity(browserIntent)
    }
}
