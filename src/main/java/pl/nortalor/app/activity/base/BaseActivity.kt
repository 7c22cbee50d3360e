package pl.nortalor.app.activity.base

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import org.koin.androidx.fragment.android.setupKoinFragmentFactory
import org.koin.core.context.GlobalContext
import pl.nortalor.app.R
import pl.nortalor.app.api.other.PushEvent
import pl.nortalor.app.preferences.AppPreferences
import pl.nortalor.app.preferences.PrefType
import pl.nortalor.app.repository.PushMessagesRepository
import pl.nortalor.app.utils.IdleDetector
import pl.nortalor.app.utils.LocaleManager
import pl.nortalor.app.view.layout.WrapperLayout

/**
 * Base [AppCompatActivity] for all activities in this project.
 *
 * A preferred language is set automatically while creating a new activity.
 *
 * This class sets default color for the status bar and navigation bar.
 *
 * Overriding an activity title is done by means of the [HasTitle] interface.
 *
 * If a [useWrapperLayout] property is false, an activity content view does not use [WrapperLayout].
 *
 * This may be useful to use status bar edge-to-edge.
 *
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Declared but never assigned in this class, so it stays null here.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * An activity may implement this interface to define a custom title.
     */
    interface HasTitle {
        /**
         * This title is used in an action bar.
         */
        val screenTitle: String
    }

    /**
     * A wrapper layout created by [setContentView] around an activity content view.
     *
     * It is configured by [configureLayoutWrapper] before it is inserted.
     *
     * @see WrapperLayout
     * @see WrapperLayout.Config
     */
    var layoutWrapper: WrapperLayout? = null
        private set

    val idleDetector = IdleDetector()

    val authManager = ActivityAuthManager(this)

    open var useWrapperLayout = true

    override fun attachBaseContext(newBase: Context) {
        // Defaults to "pl" when no language is saved; it has to be applied here, before resources
        // are read.
        val lang = AppPreferences(newBase).getString(PrefType.LANG, "pl")
        super.attachBaseContext(LocaleManager.setLang(newBase, lang))
    }

    /**
     * Modifies a [WrapperLayout] just before it is inserted to an activity content view.
     * It is called by the [setContentView], when creating a wrapper layout.
     *
     * @param layoutWrapper A created wrapper layout for an activity.
     */
    protected open fun configureLayoutWrapper(layoutWrapper: WrapperLayout) {
        // The defaults are a tab-background status bar and a black navigation bar; subclasses may
        // override this and still call super.
        layoutWrapper.getConfig().let { config ->
            config.statusBarColor = getColor(R.color.action_bar_tab_background_color)
            config.navigationBarColor = Color.BLACK
        }
    }

    fun hideNavigation() {
        // Android 11 (API 30) added WindowInsetsController; older versions still need the
        // deprecated flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let {
                it.hide(WindowInsets.Type.navigationBars())
                // Swiping brings the bars back for a short time instead of showing them for good.
                it.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so that restored fragments are built by the Koin factory.
        setupKoinFragmentFactory()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        if (this is HasTitle) {
            supportActionBar?.title = screenTitle
        }

        // publish push event if opened through notif
        val notifId = intent.getIntExtra("PUSH_RECIPIENT_ID", -1)
        val notifHash = intent.getStringExtra("PUSH_RECIPIENT_HASH")

        // Tracks the push only when both extras are present; -1 marks a missing id.
        if (notifId != -1 && notifHash != null) {
            lifecycleScope.launch {
                // Resolved from the global Koin context because activities are not KoinComponents
                // here.
                val repository = GlobalContext.get().get<PushMessagesRepository>()
                repository.trackPushMessage(notifId, notifHash, PushEvent.PUSH_OPENED)
            }
        }
    }

    override fun setContentView(view: View?) {
        if (view != null && useWrapperLayout) {

            val layoutWrapper = WrapperLayout.create(view)
            configureLayoutWrapper(layoutWrapper)
            // Applies the config set by configureLayoutWrapper before the wrapper is attached.
            layoutWrapper.update()

            super.setContentView(layoutWrapper)
            // Left null when the wrapper is not used, so callers must handle a missing wrapper.
            this.layoutWrapper = layoutWrapper
        } else {
            super.setContentView(view)
        }
    }

    override fun onPause() {
        super.onPause()
        // The detector starts in onStart but stops in onPause, and each user interaction also
        // stops it.
        idleDetector.stop()
    }

    override fun onStart() {
        super.onStart()
        idleDetector.start()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        idleDetector.stop()
    }

    fun setFullScreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }
}
