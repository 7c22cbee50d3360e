/*
 * Schedules a one-off local notification for an hour before a given expiry time. It enables the
 * receiver component, builds a broadcast intent carrying the message text with the formatted time,
 * and sets an alarm to deliver it. A null date does nothing.
 */
package app.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.util.Log
import app.analytics.toHM
import pl.nortalor.app.service.notification.NotificationReceiver
import java.util.Date

object NotificationScheduler {

    fun scheduleExpiry(context: Context, date: Date?) {
        if(date == null) return
        // Offset from now to one hour before expiry, in milliseconds. An expiry three hours ahead
        // gives 7,200,000, while one under an hour away gives a negative offset, putting the
        // trigger in the past.
        val notificationTime: Long = date.time - System.currentTimeMillis() - (1000 * 3600 * 1L)
        val receiver = ComponentName(context, NotificationReceiver::class.java)
        val pm: PackageManager = context.packageManager
        pm.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        val alarmIntent = Intent(context, NotificationReceiver::class.java)
        alarmIntent.putExtra("Notification_message_id", "Zezwolenie utraci ważność o "+toHM(date))
        // The fixed request code with FLAG_UPDATE_CURRENT makes each call reuse one pending
        // intent, so a new call replaces the stored message and the earlier alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            776,
            alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The wall-clock offset is added to the elapsed-realtime clock, so later changes to the
        // device clock do not move the alarm.
        alarmManager.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + notificationTime,
            pendingIntent
        )
        Log.d("NotificationScheduler", "alarm started")
    }
}
