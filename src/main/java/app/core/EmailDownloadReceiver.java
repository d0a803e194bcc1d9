/*
 * Reacts to broadcasts for the email fragment. A finished download is looked up in the fragment's
 * DownloadManager by its id, turned into an open-file intent and announced with a notification
 * that opens the file when tapped. A finish action closes the host activity, a new-mail action
 * tells the page's JS bridge to refresh the current folder, and any other action rebuilds the mail
 * URL and then the WebView.
 */
package app.core;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import cn.selrovel.library.R;

public final class EmailDownloadReceiver extends BroadcastReceiver {

    public final EmailFragment fragment;

    public EmailDownloadReceiver(EmailFragment emailFragment) {
        fragment = emailFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger5.log("EmailFragment", (new StringBuilder()).append("") .append("onReceive() ").append(action).toString());
        if (TextUtils.equals("android.intent.action.DOWNLOAD_COMPLETE", action)) {
            // The download id, 0 when the extra is absent.
            long downloadId = intent.getLongExtra("extra_download_id", 0L);
            // Stays empty unless the query returns a row, so an unknown id ends at the toast below
            // and no notification is posted.
            Object localPath = "";
            DownloadManager.Query query = new DownloadManager.Query();
            Cursor cursor;
            android.content.Intent openIntent;
            PendingIntent pendingintent;
            query.setFilterById(downloadId);
            cursor = fragment.downloadManager.query(query);
            if (cursor.moveToFirst()) {
                String localUri = cursor.getString(cursor.getColumnIndex("local_uri"));
                if (localUri != null)
                    localPath = Uri.parse(localUri).getPath();
            }
            cursor.close();
            if(TextUtils.isEmpty(((CharSequence) (localPath)))) {
                Toast.makeText(context, R.string.selrovel_message_complete_download, Toast.LENGTH_SHORT).show();
                return;
            }
            openIntent = EmailFragment.buildOpenFileIntent(context, ((String) (localPath)));
            // 0x8000000 is PendingIntent.FLAG_UPDATE_CURRENT, so a pending intent already held for
            // request code 1 takes this download's open-file intent.
            pendingintent = PendingIntent.getActivity(fragment.activity, 1, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            DownloadNotifier notifier = fragment.notifier;
            String title = fragment.getString(R.string.selrovel_message_complete_download);
            String toastText = fragment.getString(R.string.selrovel_message_complete_download);
            // The notifier is locked so that building the notification, posting it and
            // incrementing nextId happen as one step; each download gets a new id and does not
            // replace the previous one's notification.
            synchronized (notifier) {
                NotificationBuilder builder = new NotificationBuilder((Context) notifier.context, null);
                builder.setFlag(16);
                builder.contentTitle = NotificationBuilder.limitLength(title);
                builder.contentText = NotificationBuilder.limitLength((String) localPath);
                // The small icon comes from the selrovel_sdk_iconId preference, or 0 if none was
                // stored.
                builder.notification.icon = PreferenceManager.getDefaultSharedPreferences((Context) notifier.context).getInt("selrovel_sdk_iconId", 0);
                builder.notification.when = System.currentTimeMillis();
                builder.contentIntent = pendingintent;
                builder.priority = 0;
                BigTextNotificationStyle style = new BigTextNotificationStyle();
                style.setOwner(builder);
                style.text = NotificationBuilder.limitLength(title);
                style.bigText = NotificationBuilder.limitLength((String) localPath);
                NotificationBuilder styleBuilder = style.owner;
                Notification notification = styleBuilder != null ? styleBuilder.build() : null;
                ((NotificationManager) notifier.notificationManager).notify(notifier.nextId++, notification);
            }
            // Also show a toast when notifications are turned off
            if (!TextUtils.isEmpty(toastText)) {
                Context notifierContext = (Context) notifier.context;
                if (!androidx.core.app.NotificationManagerCompat.from(notifierContext).areNotificationsEnabled()) {
                    Toast.makeText((Context) notifier.context, toastText, Toast.LENGTH_SHORT).show();
                }
            }
            // 0x10000 is PackageManager.MATCH_DEFAULT_ONLY; when no activity handles the file, the
            // user is told it cannot be opened, although the notification has already been posted.
            if(context.getPackageManager().resolveActivity(openIntent, 0x10000) == null) {
                Toast.makeText(context, R.string.selrovel_message_type_cannot_open, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (TextUtils.equals("cn.selrovel.library.action.FINISH_SELF", action)) {
                fragment.activity.finish();
            } else if (TextUtils.equals("cn.selrovel.library.action.NEW_MAIL_ARRIVE", action)) {
                Logger5.log("EmailFragment", "new mail arrives");
                // Sends a refreshCurrentFolder doAction message into the page through its JSBridge
                // entry point.
                fragment.webView.loadUrl("javascript:window.JSBridge._handleMessageFromNative('{\"handlerName\":\"refreshCurrentFolder\",\"type\":\"doAction\"}')");
            } else {
                intent.getBooleanExtra("login_successful", false);
                Logger5.log("EmailFragment", "Sid invalidate,add new webview");
                // Any action not matched above, such as an invalidated session, rebuilds the mail
                // URL first and then the WebView.
                fragment.buildCoremailUrl();
                EmailFragment.reinitWebView(fragment);
            }
        }
        return;
    }
}
