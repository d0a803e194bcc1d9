/*
 * Builder for a platform Notification in the manner of NotificationCompat.Builder: callers fill in
 * the public fields (the template notification's icon, ticker, time, defaults and flags, plus the
 * title, text, content intent, large icon and priority) and build() turns them into a Notification
 * on the given channel. Texts go through limitCharSequenceLength, which cuts them to 5120 chars.
 * A style set through setStyle (a SearchItem, NotificationCompat.Style's role) binds itself to the
 * platform builder just before the notification is built.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

public class NotificationBuilder {
    /** Longest text kept in a notification field. */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /** Template whose icon, tickerText, when, defaults, sound and flags go into the result. */
    public final Notification notification;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public IconCompat largeIcon;
    public int priority;
    /** Style bound to the platform builder at build(), set through setStyle. */
    public SearchItem style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.notification = new Notification();
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = Notification.STREAM_DEFAULT;
    }

    /** Null stays null; longer texts are cut to the first 5120 chars. */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public static CharSequence toDisplayText(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.contentText = limitCharSequenceLength(text);
        return this;
    }

    /** Turns the given Notification.FLAG_* bits on (16 = FLAG_AUTO_CANCEL). */
    public NotificationBuilder setFlags(int mask) {
        this.notification.flags |= mask;
        return this;
    }

    public NotificationBuilder addFlag(int mask) {
        return setFlags(mask);
    }

    public NotificationBuilder setFlag(int mask) {
        return setFlags(mask);
    }

    /** Plays the sound as a notification sound. */
    public NotificationBuilder setSound(Uri sound) {
        this.notification.sound = sound;
        this.notification.audioStreamType = Notification.STREAM_DEFAULT;
        this.notification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        return this;
    }

    /** Sets the style; a new style is linked back to this builder through its setOwner. */
    public NotificationBuilder setStyle(SearchItem style) {
        if (this.style != style) {
            this.style = style;
            if (style != null) {
                style.setOwner(this);
            }
        }
        return this;
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(this.context, this.channelId)
                .setWhen(this.notification.when)
                .setTicker(this.notification.tickerText)
                .setContentTitle(this.contentTitle)
                .setContentText(this.contentText)
                .setContentIntent(this.contentIntent)
                .setDefaults(this.notification.defaults)
                .setPriority(this.priority);
        if (this.notification.icon != 0) {
            builder.setSmallIcon(this.notification.icon);
        }
        if (this.largeIcon != null) {
            builder.setLargeIcon(this.largeIcon.toIcon(this.context));
        }
        if (this.notification.sound != null) {
            builder.setSound(this.notification.sound, this.notification.audioAttributes);
        }
        if (this.style != null) {
            this.style.bind(new NotificationBuilderWrapper(this.context, builder));
        }
        Notification built = builder.build();
        built.flags |= this.notification.flags;
        return built;
    }
}
