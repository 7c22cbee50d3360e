/*
 * Handles Firebase Cloud Messaging pushes by turning each one whose data map has a "type" entry
 * into a Message through MessageFactory. When that message names a recipient, a WorkManager job is
 * queued to report its receipt to the backend. A notification is then shown unless the message is
 * silent, with an optional image downloaded and letterboxed into a 512x512 large icon. New FCM
 * tokens are rebroadcast inside the app's own package. Exceptions raised while handling a message
 * go to App.reportError instead of propagating.
 */
package pl.nortalor.app.service.cloudmessaging

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import androidx.core.app.NotificationCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import java.net.URL
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.nortalor.app.App
import pl.nortalor.app.api.other.PushEvent
import pl.nortalor.app.repository.PushMessagesRepository
import pl.nortalor.app.service.cloudmessaging.messages.Message
import pl.nortalor.app.service.cloudmessaging.messages.RecipientData
import pl.nortalor.app.service.notification.NotificationManager
import timber.log.Timber

class MessagingService : FirebaseMessagingService() {

    /**
     * Lazy, so the factory is built on the first message, after the service already has its base
     * context.
     */
    private val messageFactory: MessageFactory by lazy { MessageFactory(this) }

    private val notificationManager: NotificationManager by lazy { NotificationManager(this) }

    /**
     * Downloads synchronously on the calling thread with 15-second connect and read timeouts; any
     * exception is logged and yields null, so the notification simply gets no large icon.
     */
    private fun getBitmapFromUrl(url: String): Bitmap? =
        try {
            val connection = URL(url).openConnection()
                .apply {
                    connectTimeout = 15000
                    readTimeout = 15000
                }
            BitmapFactory.decodeStream(connection.getInputStream())
        } catch (ex: java.lang.Exception) {
            Timber.e(ex)
            null
        }

    // Scales the bitmap to fit the target size, keeping its aspect ratio and centring it
    private fun rescaleBitmap(original: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val originalWidth = original.width.toFloat()
        val originalHeight = original.height.toFloat()
        var scaleXY = targetWidth.div(
            originalWidth
        )
        val scaleMiddle = targetHeight / originalHeight
        var left = 0.0f
        // The smaller of the two ratios wins so the whole image fits. Example: 1024x512 into
        // 512x512 gives scaleXY 0.5 and scaleMiddle 1.0, so the width ratio is kept and top = (512
        // - 256) / 2 = 128.
        val top: Float = if (scaleXY < scaleMiddle) {
            (targetHeight.toFloat() - (scaleXY * originalHeight)) / 2.0f
        } else {
            // Height is the limiting side here, equal ratios included. Example: 256x512 gives
            // ratios 2.0 and 1.0, scale 1.0, left = (512 - 256) / 2 = 128.
            scaleXY = scaleMiddle
            left = (targetWidth.toFloat() - (scaleXY * originalWidth)) / 2.0f
            0.0f
        }
        val m = Matrix()
        // postTranslate followed by preScale makes the matrix scale first and translate second, so
        // left and top are offsets in target pixels.
        m.postTranslate(left, top)
        m.preScale(scaleXY, scaleXY)
        // Filtering smooths the pixels when the bitmap is resized.
        val paint = Paint().apply { isFilterBitmap = true }
        Canvas(targetBitmap).drawBitmap(original, m, paint)
        return targetBitmap
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            // Without a "type" entry nothing happens; a non-numeric value makes toInt throw, which
            // lands in the catch below.
            val messageType = remoteMessage.data["type"]

            if (messageType != null) {
                val message = messageFactory.getMessage(messageType.toInt(), remoteMessage)

                // Receipt tracking is queued whether or not the message is silent.
                message.recipient?.let { recipient ->
                    PushTrackingWorker.run(recipient)
                }

                if (!message.isSilent) {
                    notificationManager.showNotification(
                        message = message
                    ) {
                        // BigTextStyle lets a long body expand past one line in the notification
                        // shade.
                        it.setStyle(NotificationCompat.BigTextStyle().bigText(message.body))
                        message.imageUrl?.let { imageUrl ->
                            getBitmapFromUrl(imageUrl)?.let { notifIndigoIcon ->
                                it.setLargeIcon(rescaleBitmap(notifIndigoIcon, 512, 512))
                            }
                        }
                        // Runs after the shared setup, so anything the message sets on the builder
                        // replaces the defaults above.
                        message.onBeforeBuildNotification(it)
                    }
                }
            }
        } catch (ex: Exception) {
            App.reportError(ex)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // setPackage limits delivery to receivers in this app; they read the token from the
        // NEW_FCM_TOKEN extra.
        val newTokenIntent = Intent()
            .setAction(MESSAGING_SERVICE_ACTION)
            .setPackage(packageName)
            .putExtra(NEW_FCM_TOKEN, token)

        sendBroadcast(newTokenIntent)
    }

    class PushTrackingWorker(appContext: Context, workerParams: WorkerParameters) :
        CoroutineWorker(appContext, workerParams),
        KoinComponent {

        private val pushRepository by inject<PushMessagesRepository>()

        override suspend fun doWork(): Result {
            // The id falls back to -1 if the key is absent from the input data.
            val messageTrackingResponse = pushRepository.trackPushMessage(
                recipientId = inputData.getInt(RECIPIENT_ID, -1),
                recipientHash = inputData.getString(RECIPIENT_HASH)!!,
                event = PushEvent.PUSH_RECEIVED
            )

            return when {
                messageTrackingResponse.isError() -> {
                    // runAttemptCount starts at 0, so up to five retries are scheduled and the
                    // sixth failing run ends as failure.
                    if (runAttemptCount < 5) {
                        Result.retry()
                    } else {
                        Result.failure()
                    }
                }

                else -> Result.success()
            }
        }

        companion object {
            private const val RECIPIENT_ID = "RECIPIENT_ID"
            private const val RECIPIENT_HASH = "RECIPIENT_HASH"

            fun run(recipient: RecipientData) {
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                val inputData = workDataOf(
                    RECIPIENT_ID to recipient.id,
                    RECIPIENT_HASH to recipient.hash
                )

                val worker = OneTimeWorkRequest.Builder(PushTrackingWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                    .setConstraints(constraints)
                    .setInputData(inputData)
                    .let {
                        // A delay of zero or less schedules no initial wait, so the job starts
                        // once a network connection is available.
                        if (recipient.confirmDelayMs > 0) {
                            it.setInitialDelay(recipient.confirmDelayMs, TimeUnit.MILLISECONDS)
                        } else it
                    }
                    .build()

                App.workManager.enqueue(worker)
            }
        }
    }

    companion object {
        /**
         * Broadcast action and extra key that token receivers must match exactly.
         */
        const val MESSAGING_SERVICE_ACTION = "MESSAGING_SERVICE_ACTION"
        const val NEW_FCM_TOKEN = "NEW_FCM_TOKEN"
    }
}
