/*
 * What a notification style (SearchItem) binds to while NotificationBuilder builds: the builder's
 * context and the platform Notification.Builder that the style attaches itself to.
 */
package app.core;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilderWrapper {
    public final Context context;
    public final Notification.Builder builder;

    public NotificationBuilderWrapper(Context context, Notification.Builder builder) {
        this.context = context;
        this.builder = builder;
    }
}
