/*
 * Custom list row that shows one user bathymetry map: its thumbnail, fishery name, licence expiry,
 * a status badge, a coloured action button and a download progress indicator. The owner fills it
 * with setUserMap, then sets the badge, the action button and the progress display as the map's
 * state changes. The view keeps no state of its own beyond its inflated binding. The looks of the
 * button and the badge come from two enums, each pairing a text resource with ARGB colours.
 */
package pl.nortalor.app.activity.bathymetry.list

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import java.text.SimpleDateFormat
import pl.nortalor.app.App
import pl.nortalor.app.R
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.databinding.ItemUserBathymetryMapBinding
import pl.nortalor.app.utils.FileSizeFormatter
import pl.nortalor.app.utils.ext.view.setImageUrl

/**
 * View displaying a user's bathymetry map.
 */
class UserBathymetryMapItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Map action button style.
     */
    enum class ActionButtonStyle(@StringRes val text: Int, @ColorInt val backgroundColor: Int, @ColorInt val textColor: Int = Color.WHITE) {
        /**
         * The colours are ARGB hex literals. They are too large for Int, so Kotlin types them as
         * Long, and toInt() keeps their bits. Every entry uses the default white text colour.
         */
        DOWNLOAD(R.string.map_download, 0xFF1C76BA.toInt()),
        CANCEL(R.string.cancel, 0xFFE8382C.toInt()),
        ACTIVATE(R.string.map_activate, 0xFF16a085.toInt()),
        SHOW(R.string.map_show, 0xFFDA7607.toInt()),
        BUY_AGAIN(R.string.bmap_buy_again, 0xFF1C76BA.toInt()),
    }

    /**
     * Map's badge style
     */
    enum class StatusBadge(@StringRes val text: Int, @ColorInt val backgroundColor: Int, @ColorInt val textColor: Int = Color.WHITE) {
        ACTIVE(R.string.bmap_badge_active, 0xFF16a085.toInt()),
        EXPIRED(R.string.bmap_badge_expired, 0xFFA1A1A1.toInt()),
        /**
         * UNAVAILABLE is labelled with the bought-badge text.
         */
        UNAVAILABLE(R.string.bmap_badge_bought, 0xFFA1A1A1.toInt()),
    }

    /**
     * Passing true attaches the inflated layout directly as children of this RelativeLayout.
     */
    private val binding = ItemUserBathymetryMapBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Hides map's status badge.
     */
    fun hideBadge() {
        binding.badgeWrapper.isVisible = false
    }

    /**
     * Hides map's progress bar.
     */
    fun hideProgressBar() {
        binding.progressBar.isVisible = false
        binding.progressText.isVisible = false
        // Also resets the action button to full opacity.
        binding.actionButton.alpha = 1f
    }

    /**
     * Sets map's action button style and action.
     */
    @SuppressLint("SetTextI18n")
    fun setActionButton(style: ActionButtonStyle, downloadSize: Long? = null, onClick: (() -> Unit)? = null) {
        binding.actionButton.setFillColor(style.backgroundColor)
        // Passing null clears any listener left over from an earlier call.
        if (onClick != null) {
            binding.actionButton.setOnClickListener { onClick() }
        } else {
            binding.actionButton.setOnClickListener(null)
        }
        binding.actionButtonText.apply {
            setText(style.text)
            setTextColor(style.textColor)
        }
        // The size suffix appears only for DOWNLOAD when a size is given; for example, DOWNLOAD
        // with a known size shows the formatted size in parentheses. Every other style hides the
        // suffix.
        if (style == ActionButtonStyle.DOWNLOAD && (downloadSize != null)) {
            binding.actionButtonTextSmall.isVisible = true
            val size = FileSizeFormatter.INSTANCE.format(downloadSize)
            binding.actionButtonTextSmall.text = "($size)"
        } else {
            binding.actionButtonTextSmall.isVisible = false
        }
    }

    /**
     * Sets badge with given [badge] style.
     */
    fun setBadge(badge: StatusBadge) {
        binding.badgeWrapper.isVisible = true
        binding.badgeWrapper.setFillColor(badge.backgroundColor)
        binding.badgeText.setText(badge.text)
        binding.badgeText.setTextColor(badge.textColor)
    }

    /**
     * Sets user map and its data.
     */
    fun setUserMap(userMap: BathymetryMap) {
        // Online, the thumbnail loads from its URL. Offline, it is decoded from the local file,
        // and if that file is missing the image view keeps whatever it showed before.
        if (App.isOnline()) {
            binding.mapImage.setImageUrl(userMap.thumbnailUrl)
        } else {
            if (userMap.thumbnailFile.exists()) {
                val bitmap = BitmapFactory.decodeFile(userMap.thumbnailFile.absolutePath)
                binding.mapImage.setImageBitmap(bitmap)
            }
        }
        binding.fisheryName.text = userMap.fisheryName
        // Direct-access maps never expire, so an infinity sign is shown. Every other map requires
        // a non-null licence, and an activated licence requires a non-null expiresAt; otherwise
        // the !! throws.
        if (userMap.directAccess) {
            binding.activeUntil.text = "∞"
        } else {
            val licence = userMap.licence!!
            if (licence.isActivated()) {
                // The pattern gives day.month.two-digit year, hours:minutes, formatted in the
                // device's default locale and time zone.
                val date = SimpleDateFormat("dd.MM.yy, HH:mm")
                binding.activeUntil.text = date.format(licence.expiresAt!!)
            } else {
                binding.activeUntil.text = "-"
            }
        }
    }

    /**
     * Shows progress bar with given [percent] value.
     */
    fun showProgressBar(percent: Float) {
        // The bar follows this item's own visibility, so a row that is not visible keeps its bar
        // hidden.
        binding.progressBar.isVisible = (visibility == VISIBLE)
        // A negative percent shows the bar but leaves the text untouched. A value such as 42.37 is
        // shown as 42.4%.
        if (percent >= 0.0f) {
            binding.progressText.isVisible = true
            binding.progressText.text = "%.1f%%".format(percent)
        }
    }
}
