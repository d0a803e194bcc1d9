/*
 * The message version that this device has received up to, for the logged-in account: the
 * offline sync starts after it and every delivered message moves it on. It is kept in the SDK's
 * preferences per account, so a new session goes on where the last one ended.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.setup.UserAgent;

public class SDKVersionManager {

    private static final String TAG = ECLogger.getLogger(SDKVersionManager.class);
    private static final String PREFS = "ec_sdk_msg_version";

    private static final SDKVersionManager sInstance = new SDKVersionManager();

    private String mAccount;
    private int mCurVersion;

    public static SDKVersionManager getInstance() {
        return sInstance;
    }

    private SDKVersionManager() {
    }

    public synchronized int getCurVersion() {
        load();
        return mCurVersion;
    }

    public synchronized void setCurVersion(int version) {
        load();
        mCurVersion = version;
        SharedPreferences prefs = prefs();
        if (prefs != null && mAccount != null) {
            prefs.edit().putInt(mAccount, version).apply();
        }
        ECLogger.d(TAG, "current version %d", version);
    }

    /** Reads the version of the account logged in now, once per account. */
    private void load() {
        String account = UserAgent.isReady() ? UserAgent.getUserid() : null;
        if (account == null ? mAccount == null : account.equals(mAccount)) {
            return;
        }
        mAccount = account;
        SharedPreferences prefs = prefs();
        mCurVersion = prefs == null || account == null ? 0 : prefs.getInt(account, 0);
    }

    private static SharedPreferences prefs() {
        Context context = YuntxPushCore.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
