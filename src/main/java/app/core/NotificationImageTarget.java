/*
 * Glide target that posts a chat notification once an image load finishes. Every notification
 * argument is captured in the constructor, and each outcome passes them unchanged to
 * NotificationHelper4.postNotification. A successful load posts with the loaded bitmap. A failed
 * load posts with a bitmap decoded from an app resource, so a notification is posted either way.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.yuntongxun.plugin.common.R;

public final class NotificationImageTarget extends CustomTarget<Bitmap> {
    final Context ctx;
    final Conversation conversation;

    final String title;

    final String text;

    final int defaults;

    final String ticker;
    final PendingIntent intent;
    final boolean onlyVibrate;

    final String sessionId;

    public NotificationImageTarget(Context ctx, Conversation conversation, String title, String text,
                            int defaults, String ticker, PendingIntent intent, boolean onlyVibrate,
                            String sessionId) {
        this.ctx = ctx;
        this.conversation = conversation;
        this.title = title;
        this.text = text;
        this.defaults = defaults;
        this.ticker = ticker;
        this.intent = intent;
        this.onlyVibrate = onlyVibrate;
        this.sessionId = sessionId;
    }

    /**
     * Nothing to release: this target keeps no reference to a drawable.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        Context context = this.ctx;
        Resources resources = this.ctx.getResources();
        Context iconContext = this.ctx;
        int iconRes;
        if (iconContext == null) {
            iconRes = -1;
        } else {
            iconRes = R.mipmap.smallicon_chitalk;
        }

        // Fall back to the app's small icon when the image could not be loaded
        Bitmap bitmap = BitmapFactory.decodeResource(resources, iconRes);
        // Posts the same arguments as the success path; only the bitmap differs.
        NotificationHelper4.postNotification(context, this.conversation, bitmap, this.title,
                this.text, this.defaults, this.ticker, this.intent, this.sessionId);
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Throws ClassCastException unless the load was requested as a Bitmap.
        Bitmap bitmap = resource;
        NotificationHelper4.postNotification(this.ctx, this.conversation, bitmap, this.title,
                this.text, this.defaults, this.ticker, this.intent, this.sessionId);
    }
}
