/*
 * Posts app notifications on one channel, which the constructor registers before either method can
 * run. The first showNotification builds a fixed notification whose tap opens the licenses screen
 * unless the caller passes its own intent. The second takes a NotificationData and lets the caller
 * adjust the builder before posting. Both post through NotificationManagerCompat.
 */
package pl.nortalor.app.service.notification

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import pl.nortalor.app.R
import pl.nortalor.app.activity.fishinglicense.list.FishingLicencesActivity as LicensesActivity

open class NotificationManager(val context: Context) {

    /**
     * Used for channel creation and by both builders, so notifications go to the channel
     * registered in init.
     */
    private val channelId = "9922"
    /**
     * The first showNotification always posts under this id, so a new notification replaces the
     * previous one if it is still shown.
     */
    private val notificationLicenseId = 124

    init {
        createNotificationChannel()
    }
    /**
     * Create the NotificationChannel, but only on API 26+ because
     * the NotificationChannel class is new and not in the support library
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.channel_name)
            val descriptionText = context.getString(R.string.channel_description)
            val importance = android.app.NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, name, importance).apply {
                description = descriptionText
                enableVibration(true)
            }
            // Register the channel with the system
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as? android.app.NotificationManager
            notificationManager?.createNotificationChannel(channel)
        }
    }

    fun showNotification(title: String, message: String, intent: Intent? = null) {
        // With no caller intent, a tap opens the licenses screen with a true boolean extra under
        // nnotification_click.
        val intent = intent ?: Intent(context, LicensesActivity::class.java).apply {
            putExtra("nnotification_click",true)
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching pending intent is
        // reused and its extras are replaced.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_nortalor_notification_f)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        with(NotificationManagerCompat.from(context)) {
            notify(notificationLicenseId, builder.build())
        }
    }

    fun showNotification(message: NotificationData, configure: (NotificationCompat.Builder) -> Unit = {}) {
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_nortalor_notification_f)
            .setContentTitle(message.title)
            .setContentText(message.body)
            .setContentIntent(message.intent)
            .setAutoCancel(true)
            .setPriority(message.priority)
        // Runs after the defaults are set, so the callback can override any of them before the
        // build.
        configure(builder)
        // The id comes from the message, so messages with equal ids replace each other.
        NotificationManagerCompat.from(context).notify(message.id, builder.build())
    }
}
