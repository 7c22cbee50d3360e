/*
 * Schedules a one-shot alarm that broadcasts a reminder to NotificationReceiver one hour before a
 * given time. setFisheryLicenseReminder turns a license end date into a Date and passes it to
 * setReminder. setReminder enables the receiver, attaches the message text and arms AlarmManager.
 */
package pl.nortalor.app.service.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.util.Log
import java.util.Date
import pl.nortalor.app.utils.ext.LocalDateTime
import pl.nortalor.app.utils.ext.getTime
import pl.nortalor.app.utils.toHM

object NotificationScheduler {
    private const val NOTIFICATION_MESSAGE_ID = "Notification_message_id"
    private const val LICENSE_REMINDER_REQUEST_CODE = 776

    fun setFisheryLicenseReminder(context: Context, endDate: LocalDateTime) = setReminder(context, Date(endDate.getTime()))

    fun setReminder(context: Context, datetime: Date?){
        if(datetime != null){
            // One hour in milliseconds, which is 3,600,000.
            val hour: Long = 1000 * 60 * 60
            // This is the delay from now until one hour before datetime. For example, a datetime
            // three hours ahead gives 7,200,000 ms.
            val timeInMillis = datetime.time - System.currentTimeMillis() - hour

            //Enable receiver
            val receiver = ComponentName(context, NotificationReceiver:: class.java)
            // Enables the receiver component so that it can receive the alarm's broadcast.
            context.packageManager.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )

            //Pass message
            val notyaifyIntent = Intent(context, NotificationReceiver::class.java)
            notyaifyIntent.putExtra(NOTIFICATION_MESSAGE_ID, "Zezwolenie utraci wa\u017cno\u015b\u0107 o " + datetime.toHM())

            //Alarm Manager
            val pendingIntent = PendingIntent.getBroadcast(context, LICENSE_REMINDER_REQUEST_CODE, notyaifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            val mAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // ELAPSED_REALTIME counts from boot, so the delay is added to elapsedRealtime. This
            // alarm type does not wake the device.
            mAlarmManager.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + timeInMillis,
                pendingIntent
            );
            Log.d("NotificationScheduler", "alarm started")
        }
    }
}
