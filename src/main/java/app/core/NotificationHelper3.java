/*
 * Builds and posts one notification on its own channel. The constructor creates the channel and a
 * NotificationBuilder. showNotification fills in the intent, icon, texts, time, flags and the
 * default sound, vibration and light bits. It then builds the notification and posts it under the
 * id fixed at construction, so each call replaces the previous notification.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.yuntongxun.plugin.common.R;

@SuppressLint({"NewApi"})
public final class NotificationHelper3 {

	// Used as the importance argument for every channel this class creates.
	private static final int FLAG = NotificationManager.IMPORTANCE_HIGH;

	int requestCode = (int) SystemClock.uptimeMillis();
	public static String channelId_meeting = "YouHui_Close";
	public static int notifyId_meeting = 26214;
	private final int NOTIFICATION_ID;
	private final NotificationManager notificationManager;
	private final Context mContext;
	private final NotificationBuilder cBuilder;
	private Notification.Builder nBuilder;
	private Notification notification;

	public NotificationHelper3(Context context, int notificationId, String channelId, String channelName) {
		NOTIFICATION_ID = notificationId;
		mContext = context;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channel creation needs API level 26, and the class-wide NewApi suppression hides that
		// check from lint.
		notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, FLAG));
		cBuilder = new NotificationBuilder(context, channelId);
	}

	public final void showNotification(PendingIntent contentIntent, String tickerText, String contentTitle, String contentText, boolean sound, boolean vibration, boolean light) {
		// defaults becomes a bitmask: sound 1, vibration 2, lights 4. For example, sound plus
		// light gives 1 | 4 = 5.
		int defaults = 0;
		if (sound) {
			defaults = Notification.DEFAULT_SOUND;
		}

		cBuilder.contentIntent = contentIntent;
		// mContext cannot be null here because the constructor already dereferences context, so
		// the small icon resource is always chosen.
		int icon = mContext == null ? -1 : R.mipmap.smallicon_chitalk;
		Notification builderNotification = cBuilder.notification;
		builderNotification.icon = icon;
		builderNotification.tickerText = NotificationBuilder.limitCharSequenceLength(tickerText);
		cBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(contentTitle);
		cBuilder.setContentText(contentText);
		long now = System.currentTimeMillis();
		cBuilder.notification.when = now;
		// 16: auto cancel
		cBuilder.addFlag(Notification.FLAG_AUTO_CANCEL);
		cBuilder.priority = Notification.PRIORITY_MAX;
		if (vibration) {
			defaults |= Notification.DEFAULT_VIBRATE;
		}

		if (light) {
			defaults |= Notification.DEFAULT_LIGHTS;
		}

		builderNotification = cBuilder.notification;
		builderNotification.defaults = defaults;
		// Runs only when the lights bit is set. Defaults 5 (sound and light) passes, while 3
		// (sound and vibration) does not.
		if ((defaults & Notification.DEFAULT_LIGHTS) != 0) {
			// show lights
			builderNotification.flags |= Notification.FLAG_SHOW_LIGHTS;
		}

		Notification built = cBuilder.build();
		notification = built;
		NotificationManager manager = notificationManager;
		if (manager != null) {
			manager.notify(NOTIFICATION_ID, built);
		}

	}
}
