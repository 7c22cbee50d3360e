/*
 * Routes a fishing-licence push to a screen on tap. A numeric fishery_id opens that fishery's
 * details on tab 2. Otherwise the licence list opens, filtered by the payload's search query and
 * owner ids.
 */
package pl.nortalor.app.service.cloudmessaging.messages

import android.app.PendingIntent
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.fishinglicense.list.FishingLicencesActivity

class FisheryLicensesMessage(
    remoteMessage: RemoteMessage,
    context: Context,
) : Message(remoteMessage, context) {

    override fun getIntent(): PendingIntent? {
        val fisheryId = remoteMessage.data["fishery_id"]?.toIntOrNull()
        if (fisheryId != null) {
            val intent = FisheryDetailsActivity.createIntent(
                context = context,
                fisheryId = fisheryId,
                selectedTabPosition = 2,
            )
            return getActivityIntent(intent)
        }

        val searchQuery = remoteMessage.data["search_query"]
        // For example, "3, x,7" gives [3, 7]: each piece is trimmed and non-numeric pieces are
        // dropped. A missing field leaves ownerIds null rather than an empty list.
        val ownerIds =
            remoteMessage.data["owner_ids"]?.split(",")?.mapNotNullTo(ArrayList()) { it.trim().toIntOrNull() }

        val intent = FishingLicencesActivity.getIntent(
            context = context,
            searchQuery = searchQuery,
            ownerIds = ownerIds,
        )
        return getActivityIntent(intent)
    }
}
