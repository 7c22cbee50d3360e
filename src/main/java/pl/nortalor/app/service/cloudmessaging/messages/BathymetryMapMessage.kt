/*
 * Turns a bathymetry-map push into notification data. The optional numeric fishery_id and map_id
 * fields choose which image is shown and which screen opens on tap. Both fields are parsed lazily
 * from the RemoteMessage data map.
 */
package pl.nortalor.app.service.cloudmessaging.messages

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import pl.nortalor.app.activity.bathymetry.list.BathymetryActivity
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.api.bathymetry.ApiBathymetryMaps
import pl.nortalor.app.api.fishery.ApiFisheries

class BathymetryMapMessage(remoteMessage: RemoteMessage, context: Context)
    : Message(remoteMessage, context) {

    /**
     * Parsed once on first use; a missing or non-numeric value gives null.
     */
    private val fisheryId by lazy {
        remoteMessage.data["fishery_id"]?.toIntOrNull()
    }

    private val mapId by lazy {
        remoteMessage.data["map_id"]?.toIntOrNull()
    }

    override fun getImageUrl(): String? {
        // A map id takes precedence over a fishery id, so a payload with both shows that map's own
        // image; with neither there is no image.
        return when {
            mapId != null -> ApiBathymetryMaps.getBathymetryMapImageUrl(mapId!!)
            fisheryId != null -> ApiFisheries.getBathymetryMapImageUrl(fisheryId!!)
            else -> null
        }
    }

    override fun getIntent(): PendingIntent {
        // Only fisheryId picks the screen. With it, the fishery details open on tab 3 with mapId
        // preselected (possibly null); a mapId alone opens the general bathymetry list.
        val intent: Intent = if (fisheryId != null) {
            FisheryDetailsActivity.createIntent(
                context = context,
                fisheryId = fisheryId!!,
                selectedTabPosition = 3,
                selectedBathymetryMapId = mapId,
            )
        } else {
            Intent(context, BathymetryActivity::class.java)
        }

        return getActivityIntent(intent = intent)
    }

}
