package pl.nortalor.app.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import pl.nortalor.app.App
import pl.nortalor.app.databinding.DialogAcusensorBinding
import pl.nortalor.app.preferences.AppPreferences
import pl.nortalor.app.preferences.PrefType
import pl.nortalor.app.utils.IntentUtils
import pl.nortalor.app.utils.Dimens as UnitConverter

/**
 * Promotional popup, shown at most once per MILLIS_BETWEEN_POPUPS unless forced through the
 * delayed path.
 */
class AcusensorDialog : BaseDialog<AcusensorDialog>() {

    init {
        configure {
            DialogAcusensorBinding.inflate(layoutInflater).also { binding ->

                setDimColor(Color.parseColor("#A6262834"))
                // Outside taps do not close it; back, its buttons and its host stopping do, and
                // every exit records the display time (on dismiss, below).
                setCancelOnTouchOutside(false)

                // TODO replace dimensions with constants ie. dialog_corner
                dialogBaseBinding.container.apply {
                    setFillColor(Color.parseColor("#262834"))
                    setCornerRadius(UnitConverter.dp(20f))
                }

                dialogBaseBinding.main.apply {
                    // The base layout's default children are dropped so only this binding's root
                    // is shown.
                    removeAllViews()
                    addView(binding.root)
                }

                val prefType = PrefType.ACUSENSOR_DIALOG_LAST_DISPLAY_TIME
                val prefs = App.prefs
                addOnDismissListener { prefs.setLong(prefType, System.currentTimeMillis()) }

                // Closing counts as a display: the next automatic showing waits the full interval
                // from this click.
                binding.closeButton.setOnClickListener { v -> onCloseClick(prefs, prefType, this, v) }
                binding.actionButton.setOnClickListener { v -> onActionClick(prefs, prefType, this, v) }
            }
        }
    }

    private fun onCloseClick(
        prefs: AppPreferences,
        prefType: PrefType,
        dialog: AcusensorDialog,
        view: View?
    ) {
        // Stored in wall-clock millis, the same clock show() compares against.
        prefs.setLong(prefType, System.currentTimeMillis())
        dialog.dismiss()
    }

    private fun onActionClick(
        prefs: AppPreferences,
        prefType: PrefType,
        dialog: AcusensorDialog,
        view: View?
    ) {
        // The time is saved before the browser opens, so it is recorded even if that call throws.
        prefs.setLong(prefType, System.currentTimeMillis())
        IntentUtils.openBrowser(
            dialog.requireContext(),
            "https://vendor.example/acusensor"
        )
        dialog.dismiss()
    }

    companion object {

        // 2 weeks in millis
        private const val MILLIS_BETWEEN_POPUPS: Long = 1000 * 60 * 60 * 24 * 14

        /**
         * Shows dialog if user is online and is eligible for it.
         *
         * @param showDelayMs time in milliseconds to wait before the dialog is shown
         * @param delayed if true, the dialog is shown without checking eligibility
         */
        fun show(context: Context, showDelayMs: Long = 6000L, delayed: Boolean = false) {
            if (delayed) {
                showDelayed(context, showDelayMs)
                return
            }

            val instance = App.getInstance()
            if (App.isOnline() && instance.acusensorAdsEnabled) {
                val prefType = PrefType.ACUSENSOR_DIALOG_LAST_DISPLAY_TIME

                val now = System.currentTimeMillis()
                val lastDisplay = instance.prefs.getLong(prefType, -1)

                // -1 marks "never shown". With the interval at 1,209,600,000 ms, a dialog closed
                // at 0 shows again only after now exceeds 1,209,600,000.
                if (lastDisplay == -1L || (now - lastDisplay) > MILLIS_BETWEEN_POPUPS) {
                    showDelayed(context, showDelayMs)
                }
            }
        }

        private fun showDelayed(context: Context, showDelayMs: Long) {
            // A zero or negative delay shows the dialog immediately, without the coroutine below.
            if (showDelayMs <= 0) {
                AcusensorDialog().show(context)
                return
            }
            (context as LifecycleOwner).lifecycleScope.launch {
                delay(showDelayMs)
                // Skips showing when another dialog is already on screen, so popups never stack.
                if (isActive && !isAnyDialogVisible()) {
                    try {
                        AcusensorDialog().show(context)
                    } catch (e: Exception) {
                        Logger.e(e)
                    }
                }
            }
        }
    }
}
