/*
 * Describes what a notification needs. An implementation must supply a title, a body and a
 * PendingIntent, and the id, image URL and priority fall back to NotificationDefaults helpers that
 * receive the instance itself.
 */
package pl.nortalor.app.service.notification;

import android.app.PendingIntent;

import notifications.NotificationDefaults;

public interface NotificationData {
    String getBody();

    default int getId() { return NotificationDefaults.defaultId(this); }

    default String getImageUrl() { return NotificationDefaults.defaultImageUrl(this); }

    PendingIntent getIntent();

    default int getPriority() { return NotificationDefaults.defaultPriority(this); }

    String getTitle();

    /**
     * Static versions of the three defaults, which call the same helpers, so both routes give the
     * same result.
     */
    public static final class DefaultImpls {
        @Deprecated
        public static int getId(NotificationData notificationData) {
            return NotificationDefaults.defaultId(notificationData);
        }

        @Deprecated
        public static String getImageUrl(NotificationData notificationData) {
            return NotificationDefaults.defaultImageUrl(notificationData);
        }

        @Deprecated
        public static int getPriority(NotificationData notificationData) {
            return NotificationDefaults.defaultPriority(notificationData);
        }
    }
}
