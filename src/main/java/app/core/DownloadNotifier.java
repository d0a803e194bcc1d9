/*
 * Posts the mail attachments' download notifications: context and notificationManager are set by
 * EmailFragment when it is created, notificationId is the id of the download notification channel
 * entry the fragment uses, and nextId numbers the finished-download notifications one after the
 * other, starting at the value given to the constructor. EmailDownloadReceiver locks on the
 * notifier while it posts.
 */
package app.core;

public final class DownloadNotifier {
    public Object context;
    public Object notificationManager;
    public int notificationId;
    public int nextId;

    public DownloadNotifier(int firstId) {
        this.nextId = firstId;
    }
}
