/*
 * Adds nothing to the app's NotificationManager; it only exposes it under this package.
 */
package app.notification

import android.content.Context
import pl.nortalor.app.service.notification.NotificationManager

class NotificationHelper(context: Context) : NotificationManager(context)
