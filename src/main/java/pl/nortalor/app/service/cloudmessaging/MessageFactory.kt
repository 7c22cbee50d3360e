/*
 * Maps the integer type code of an incoming push to the matching Message wrapper, handing it the
 * raw RemoteMessage and the Android context.
 */
package pl.nortalor.app.service.cloudmessaging

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import pl.nortalor.app.service.cloudmessaging.messages.BathymetryMapMessage
import pl.nortalor.app.service.cloudmessaging.messages.DefaultMessage
import pl.nortalor.app.service.cloudmessaging.messages.FisheryLicensesMessage
import pl.nortalor.app.service.cloudmessaging.messages.Message
import pl.nortalor.app.service.cloudmessaging.messages.OpenUrlMessage

class MessageFactory(private val context: Context) {

    fun getMessage(messageType: Int, remoteMessage: RemoteMessage): Message {
        // Codes 0, 1 and 2 select specific message classes; any other number, including negatives,
        // falls back to DefaultMessage instead of failing.
        return when (messageType) {
            0 -> FisheryLicensesMessage(remoteMessage, context)
            1 -> BathymetryMapMessage(remoteMessage, context)
            2 -> OpenUrlMessage(remoteMessage, context)
            else -> DefaultMessage(remoteMessage, context)
        }
    }
}
