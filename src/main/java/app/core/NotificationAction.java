/*
 * Holds one notification action button: its icon, its title, the PendingIntent fired on tap,
 * extras and remote inputs. The constructor sets every field; afterwards only icon, iconResId and
 * allowGeneratedReplies can still change.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {

    public final PendingIntent actionIntent;

    public final Bundle extras;

    public IconCompat icon;
    public final CharSequence title;
    public boolean allowGeneratedReplies = true;

    @Deprecated
    public int iconResId;

    public NotificationAction(IconCompat icon, CharSequence title, PendingIntent actionIntent, Bundle extras, RemoteInputData[] remoteInputs, RemoteInputData[] dataOnlyRemoteInputs) {
        this.icon = icon;
        // Only resource-type icons carry a resource id; any other icon leaves iconResId at zero.
        if (icon != null && icon.getType() == IconCompat.TYPE_RESOURCE) {
            this.iconResId = icon.getResId();
        }

        // The title passes through NotificationBuilder.limitLength before it is stored.
        this.title = NotificationBuilder.limitLength(title);
        this.actionIntent = actionIntent;
        this.extras = extras;
        this.remoteInputs = remoteInputs;
        this.showsUserInterface = true;
        this.allowGeneratedReplies = true;

    }

    public final RemoteInputData[] remoteInputs;

    public final boolean showsUserInterface;

}
