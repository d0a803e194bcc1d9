/*
 * Notification style that puts a title and long expandable text on a Notification.Builder.
 */
package app.core;

import android.app.Notification;

public final class BigTextNotificationStyle extends SearchItem {
    public CharSequence bigText;

    @Override
    public final void bind(NotificationBuilderWrapper compat) {
        Notification.BigTextStyle bigTextStyle;
        Notification.Builder builder = compat.builder;
        // Passing the builder to the constructor attaches the style to it, so nothing is returned
        // or stored here.
        bigTextStyle = new Notification.BigTextStyle(builder);
        // The title comes from the inherited text field.
        bigTextStyle.setBigContentTitle(this.text);
        bigTextStyle.bigText(this.bigText);
    }

    @Override
    public final String getKey() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
