/*
 * Opens a page or PDF in a screen whose URL, title and PDF flag travel as intent extras, written
 * by Options and read back in onCreate. Callers fill the intent through the Options lambda of
 * startActivity, and the regulations and privacy shortcuts point at fixed paths under the base
 * URL. Pages load in a WebView, while PDFs are downloaded on the IO dispatcher into the cache and
 * then shown in the PDF view. On either path the progress indicator is hidden once loading ends.
 */
package pl.nortalor.app.activity.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import pl.nortalor.app.Const
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.databinding.WebViewActivityBinding
import pl.nortalor.app.utils.ext.view.showToast

const val WEB_URL = "urk"
const val TITLE = "title"
const val PDF = "pdf"

/**
 * Shows a web page, or a PDF document downloaded from [WEB_URL] when [PDF] is set.
 */
class WebViewActivity : BaseActivity(), BaseActivity.HasTitle {

    class Options(private val intent: Intent) {
        fun withTitle(title: String) { intent.putExtra(TITLE, title) }
        fun withUrl(url: String?) { intent.putExtra(WEB_URL, url) }
        fun withPdfView(pdf: Boolean) { intent.putExtra(PDF, pdf) }
        /**
         * Reads back the URL already stored, so it must run after withUrl; for example, a URL
         * ending in /regulamin with id x becomes /regulamin#x.
         */
        fun withWebAnchorElement(id: String) { intent.putExtra(WEB_URL, "${intent.getStringExtra(WEB_URL)}#$id") }
    }

    companion object {
        fun startActivity(context: Context, options: Options.() -> Unit) =
            context.startActivity(Intent(context, WebViewActivity::class.java).also { Options(it).options() })

        fun showAppRegulations(context: Context, options: Options.() -> Unit = {}) = startActivity(context) {
            withTitle(context.getString(R.string.regulamin_serwisu))
            withUrl("${Const.BASE_URL.removeSuffix("/")}/regulamin")
            // Caller options run last, so they can replace the title or URL, or add an anchor to
            // the regulations URL.
            options()
        }

        fun showAppPrivacyPolicy(context: Context) = startActivity(context) {
            withTitle(context.getString(R.string.rodo))
            withUrl("${Const.BASE_URL.removeSuffix("/")}/polityka-prywatnosci")
        }
    }

    private lateinit var binding: WebViewActivityBinding

    override val screenTitle: String get() = intent.getStringExtra(TITLE).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val url = intent.getStringExtra(WEB_URL).orEmpty()
        if (intent.getBooleanExtra(PDF, false)) showPdf(url) else showPage(url)
    }

    private fun showPage(url: String) {
        binding.pdfView.isVisible = false
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.webViewProgress.isVisible = false
            }
        }
        binding.webView.loadUrl(url)
    }

    private fun showPdf(url: String) {
        binding.webView.isVisible = false
        lifecycleScope.launch {
            // Every download reuses the same cache file name, overwriting the previous document.
            val file = File(cacheDir, "document.pdf")
            val loaded = withContext(Dispatchers.IO) {
                // Any failure, including a non-2xx status rejected by check, becomes false instead
                // of throwing.
                runCatching {
                    OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                        check(response.isSuccessful)
                        file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                    }
                }.isSuccess
            }
            // lifecycleScope resumes on the main thread, so views can be touched here; the
            // progress view is hidden before the file or an error toast is shown.
            binding.webViewProgress.isVisible = false
            if (loaded) binding.pdfView.fromFile(file).show() else showToast(R.string.server_error)
        }
    }
}
