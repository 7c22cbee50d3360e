/*
 * Hosts one content view in a frame, with a coloured strip at the top and bottom sized to the
 * system bars. Once update() installs the insets listener, each insets pass stores the system bar
 * insets, sets the content's margins from them and sizes the strips to the applied top and bottom
 * values. Callers of getInsets get stored insets at once or are queued until a pass occurs. Config
 * is read on each pass, so changes take effect on the next insets dispatch.
 */
package pl.nortalor.app.view.layout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class WrapperLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val config = Config()
    /**
     * Created during construction, so both strips are the first children, added before any content
     * view.
     */
    private val statusBarBackgroundView: View = createBarView(Gravity.TOP)
    private val navigationBarBackgroundView: View = createBarView(Gravity.BOTTOM)
    private var contentView: View? = null

    private val listeners: MutableList<(Insets) -> Unit> = mutableListOf()
    private var insets: Insets? = null

    private fun createBarView(gravity: Int): View {
        val view = View(context)
        // Height stays 0 until an insets pass sets it.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, 0).apply {
            this.gravity = gravity
        }
        view.layoutParams = params
        addView(view)
        return view
    }

    fun getConfig(): Config {
        return config
    }

    fun getInsets(block: (Insets) -> Unit) {
        val insets = this.insets
        if (insets == null) {
            // Queued blocks stay in the list and are called again on every later pass; blocks
            // registered after the first pass run once, right away.
            listeners.add(block)
        } else {
            block(insets)
        }
    }

    fun setContentView(view: View) {
        this.contentView = view
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun update() {
        // Applies the system insets as content margins and sizes the bar backgrounds to match
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets: WindowInsetsCompat ->
            val contentView = contentView ?: return@setOnApplyWindowInsetsListener windowInsets
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            this.insets = insets

            // With statusBarPadding off, the top margin and status strip height are both 0, so the
            // content reaches under the status bar; left and right insets always apply.
            val topPadding = if (config.statusBarPadding) insets.top else 0
            val bottomPadding = if (config.navigationBarPadding) insets.bottom else 0

            // Requires MarginLayoutParams; setContentView adds the view with FrameLayout params,
            // which qualify.
            val value = contentView.layoutParams as ViewGroup.MarginLayoutParams
            value.setMargins(insets.left, topPadding, insets.right, bottomPadding)
            contentView.layoutParams = value

            statusBarBackgroundView.apply {
                layoutParams.height = topPadding
                setBackgroundColor(config.statusBarColor)
            }

            navigationBarBackgroundView.apply {
                layoutParams.height = bottomPadding
                setBackgroundColor(config.navigationBarColor)
            }

            listeners.forEach { it(insets) }
            // Consuming the insets keeps child views from applying them again on top of these
            // margins.
            WindowInsetsCompat.CONSUMED
        }
    }

    class Config(
        var statusBarPadding: Boolean = true,
        var navigationBarPadding: Boolean = true,
        @ColorInt var statusBarColor: Int = Color.TRANSPARENT,
        @ColorInt var navigationBarColor: Int = Color.TRANSPARENT,
    )

    companion object {
        /**
         * Wraps a view as content; update() must still be called before insets are applied.
         */
        fun create(view: View) =
            WrapperLayout(view.context).apply {
                setContentView(view)
            }
    }
}
