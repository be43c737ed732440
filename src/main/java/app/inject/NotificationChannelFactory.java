/*
 * Wraps the NotificationChannel constructor, which needs API level 26 or higher.
 */
package app.inject;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {

    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
