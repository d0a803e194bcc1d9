/*
 * Main-thread end of a successful enterprise-directory download (DownloadContactsCallback): the
 * departments and employees are stored by then, so the download is marked finished and the
 * success broadcast tells the contact screens to reload. The value is what the store returned
 * (whether the reply held no rows) and is only logged.
 */
package app.core;

import android.content.Intent;

import com.yuntongxun.plugin.rxcontacts.DownloadContactsReceiver;

import io.reactivex.functions.Consumer;

public final class ContactSuccessConsumer implements Consumer {
    final DownloadContactsReceiver receiver;

    public ContactSuccessConsumer(DownloadContactsReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object result) throws Exception {
        Logger6.logDebugTagged(DownloadContactsReceiver.getTag(), "[insertDepartmentNdEmployee] done, empty=" + result);
        DownloadContactsReceiver.resetDownloading();
        AppContextHolder.sendLocalBroadcast(new Intent(IntentActions.DOWNLOAD_ENTERPRISE_SUCCESS));
    }
}
