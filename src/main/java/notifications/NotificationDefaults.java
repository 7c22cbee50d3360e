/*
 * Fallback values for fields a notification message leaves out; every method ignores its argument.
 */
package notifications;

import androidx.core.app.NotificationCompat;

import pl.nortalor.app.service.notification.NotificationData;

/**
 * Values of the NotificationData members a message does not give: a new id per notification, no
 * image, the default priority.
 */
public final class NotificationDefaults {
    private NotificationDefaults() {
    }

    public static int defaultId(NotificationData notificationData) {
        // The clock in milliseconds is reduced below Integer.MAX_VALUE, so the cast to int never
        // overflows and the id is never negative.
        return (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
    }

    public static String defaultImageUrl(NotificationData notificationData) {
        return null;
    }

    public static int defaultPriority(NotificationData notificationData) {
        return NotificationCompat.PRIORITY_DEFAULT;
    }
}
