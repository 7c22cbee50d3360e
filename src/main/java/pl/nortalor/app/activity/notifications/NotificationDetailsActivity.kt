/*
 * Shows one push message passed in the starting Intent. Depending on the message type, it also
 * shows an image and an action button that opens another screen or a browser. startActivity stores
 * the message as a serializable extra, and onCreate reads it back before inflating the layout,
 * because prepareView reads message. After the view is filled, a message not yet opened is
 * reported as opened through the view model.
 */
package pl.nortalor.app.activity.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import org.koin.android.ext.android.inject
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.bathymetry.list.BathymetryActivity
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.fishinglicense.list.FishingLicencesActivity
import pl.nortalor.app.api.bathymetry.ApiBathymetryMaps
import pl.nortalor.app.api.fishery.ApiFisheries
import pl.nortalor.app.api.other.PushMessageDto
import pl.nortalor.app.api.other.PushMessageType
import pl.nortalor.app.databinding.ActivityNotificationDetailsBinding
import pl.nortalor.app.utils.IntentUtils
import pl.nortalor.app.utils.ext.format
import pl.nortalor.app.utils.ext.view.setImageUrl

class NotificationDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityNotificationDetailsBinding

    private val viewModel: NotificationDetailsViewModel by inject()
    private lateinit var message: PushMessageDto

    companion object {
        /**
         * The key string differs from the constant's name. Both the writer and the reader go
         * through this constant, so they stay in step.
         */
        private const val MESSAGE_DATA = "NOTIFICATION_DATA"

        fun startActivity(context: Context, notification: PushMessageDto) {
            val intent = Intent(context, NotificationDetailsActivity::class.java)
            intent.putExtra(MESSAGE_DATA, notification)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra fails fast with IllegalStateException instead of leaving message
        // uninitialized.
        message = intent.getSerializableExtra(MESSAGE_DATA) as PushMessageDto? ?: throw IllegalStateException("Notification data not found")
        binding = ActivityNotificationDetailsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        prepareView()

        // SAVE NOTIFICATION AS READ
        if (!message.wasOpened) {
            // Runs only when the passed message says it was not opened. The message object here is
            // not updated afterwards.
            viewModel.markMessageAsOpened(message)
        }
    }

    private fun prepareView() {
        // TEXT
        binding.title.text = message.title
        binding.body.text = message.body

        // DATE
        message.createdAt.let {
            binding.date.text = it.format("dd.MM.yyyy")
            // Only the minute is zero-padded. For example, 9 h 5 min gives "9:05" and 14 h 30 min
            // gives "14:30".
            binding.time.text = "${it.hour}:${it.minute.toString().padStart(2, '0')}"
        }

        // BUTTON
        when(message.type) {
            // No button or image is set up for this type.
            PushMessageType.DEFAULT -> {}
            PushMessageType.FISHERY_LICENSES -> {
                setActionButton(R.string.show_permits) {
                    val fisheryId = message.getDataAsInt("fishery_id")
                    if (fisheryId != null) {
                        startActivity(FisheryDetailsActivity.createIntent(this, fisheryId, 2))
                    } else {
                        val searchQuery = message.getDataAsString("search_query")
                        // owner_ids is split on commas, and entries that are not integers are
                        // dropped. For example, "3, x,7" becomes [3, 7]. A missing key gives null.
                        val ownerIds = message.getDataAsString("owner_ids")?.split(",")?.mapNotNull { it.trim().toIntOrNull() }
                        startActivity(FishingLicencesActivity.getIntent(this, searchQuery = searchQuery, ownerIds = ownerIds))
                    }
                }

            }
            PushMessageType.BATHYMETRY_MAP -> {
                val fisheryId = message.getDataAsInt("fishery_id")
                // For the image, map_id takes precedence over fishery_id. With neither, no image
                // is set.
                val mapId = message.getDataAsInt("map_id")
                // SET IMAGE
                if (mapId != null) {
                    setImage(ApiBathymetryMaps.getBathymetryMapImageUrl(mapId))
                } else if (fisheryId != null) {
                    setImage(ApiFisheries.getBathymetryMapImageUrl(fisheryId))
                }
                // SET ACTION
                setActionButton(R.string.show_maps) {
                    // With a fishery id, the fishery details screen gets mapId too, which may be
                    // null. Otherwise the general bathymetry screen opens.
                    val intent = if (fisheryId != null) {
                        FisheryDetailsActivity.createIntent(this, fisheryId, 3, mapId)
                    } else {
                        Intent(this, BathymetryActivity::class.java)
                    }
                    startActivity(intent)
                }
            }
            PushMessageType.OPEN_URL -> {
                setActionButton(R.string.open) {
                    // The url is force-unwrapped inside the click handler. A message without "url"
                    // therefore fails only when the button is tapped, not when the screen opens.
                    val url = message.getDataAsString("url")!!
                    IntentUtils.openBrowser(this, url)
                }
            }
        }
    }

    /**
     * Makes the button visible, sets its label and replaces any earlier listener. prepareView
     * calls it at most once per message type.
     */
    private fun setActionButton(text: String, onClick: () -> Unit) {
        binding.actionButton.apply {
            visibility = View.VISIBLE
            setText(text)
            setOnClickListener { onClick() }
        }
    }

    private fun setActionButton(textRes: Int, onClick: () -> Unit) {
        // Resolves the string resource and delegates to the String overload.
        val text = getString(textRes)
        setActionButton(text, onClick)
    }

    /**
     * Shows the image view and loads the URL through the setImageUrl extension.
     */
    private fun setImage(imageUrl: String) {
        binding.image.apply {
            visibility = View.VISIBLE
            setImageUrl(imageUrl)
        }
    }
}
