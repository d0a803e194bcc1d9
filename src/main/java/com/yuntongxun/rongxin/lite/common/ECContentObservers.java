/*
 * Watches the phone's address book while the main screen lives: when the system contacts change,
 * the cached phone contacts are loaded again (MobileFriendManager.refresh, which announces the new
 * list). initContentObserver starts watching (once), releaseContentObserver stops.
 */
package com.yuntongxun.rongxin.lite.common;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import app.core.AppContextHolder;
import app.core.Logger6;
import app.core.MobileFriendManager;

public final class ECContentObservers {
    private static final String TAG = "RongXin.ECContentObservers";
    private static ECContentObservers sInstance;

    private ContentObserver mContactsObserver;

    private ECContentObservers() {
    }

    public static synchronized ECContentObservers getInstance() {
        if (sInstance == null) {
            sInstance = new ECContentObservers();
        }
        return sInstance;
    }

    public synchronized void initContentObserver() {
        Context context = AppContextHolder.getContext();
        if (context == null || mContactsObserver != null) {
            return;
        }
        mContactsObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                Logger6.logVerboseTagged(TAG, "phone contacts changed");
                MobileFriendManager.getInstance().refresh();
            }
        };
        try {
            context.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, mContactsObserver);
        } catch (SecurityException e) {
            // Without the contacts permission there is nothing to watch.
            Logger6.logVerboseTagged(TAG, "no contacts permission");
            mContactsObserver = null;
        }
    }

    public synchronized void releaseContentObserver() {
        Context context = AppContextHolder.getContext();
        if (context != null && mContactsObserver != null) {
            context.getContentResolver().unregisterContentObserver(mContactsObserver);
        }
        mContactsObserver = null;
    }
}
