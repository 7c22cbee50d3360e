/*
 * Click listener that starts an ACTION_VIEW intent for one fixed web page on every tap, using the
 * context it was built with.
 */
package pl.nortalor.app.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

class MapsGuideLinkListener(val context: Context) : View.OnClickListener {

    override fun onClick(v: View) {
        val browserIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://blog.example/2020/10/bathymetry-data-guide.html")
        )
        context.startActivity(browserIntent)
    }
}
