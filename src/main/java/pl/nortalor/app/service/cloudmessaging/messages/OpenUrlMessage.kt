/*
 * Push message carrying a url field. On tap, MainActivity opens with the url in the
 * PUSH_EXTERNAL_URL extra; without a url, the message supplies no tap action.
 */
package pl.nortalor.app.service.cloudmessaging.messages

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import pl.nortalor.app.activity.main.MainActivity

class OpenUrlMessage(
    remoteMessage: RemoteMessage,
    context: Context,
) : Message(remoteMessage, context) {

    override fun getIntent(): PendingIntent? {
        val url = remoteMessage.data["url"] ?: return null
        return getActivityIntent(
            intent = Intent(context, MainActivity::class.java).apply {
                putExtra(PUSH_EXTERNAL_URL, url)
            }
        )
    }

}
