/*
 * Checks the business server for a newer client. checkUpdate asks getVersion; UpdateCallback
 * stores the answer in the client info and signals the handler: message 2 when the answer was
 * saved, 1 when the request failed. On 2 the stored version is compared with the running one; a
 * newer one is flagged in the "system_config_prefs" (version_update, new_version_length) and the
 * update screen is opened with its details, otherwise the flag is cleared and, for a check the user
 * asked for, a toast says the client is up to date. The callback, when set, hears the outcome.
 */
package com.yuntongxun.plugin.login.updateapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.net.model.GetVersion;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import app.core.Envelope;
import app.core.LoginApi;
import app.core.RequestWrapper;
import app.core.ToastUtil2;
import app.core.UpdateCallback;
import app.core.UpdaterHandler;
import retrofit2.Retrofit;

public class Updater {

    /** NONE: a silent check (at start); MANUAL: the user asked, so "no update" is shown too. */
    public enum UpdaterType {
        NONE, MANUAL
    }

    /** Hears whether a check found a newer version (false also for a failed check). */
    public interface CallBack {
        void onCheckResult(boolean hasNewVersion);
    }

    public static final String PREFS_NAME = "system_config_prefs";
    public static final String EXTRA_URI = "com.egfbank.imhengxin_UPDATER_URI";
    public static final String EXTRA_VER = "com.egfbank.imhengxin_UPDATER_VER";
    public static final String EXTRA_DESC = "com.egfbank.imhengxin_UPDATER_DESC";
    public static final String EXTRA_TAG = "com.egfbank.imhengxin_UPDATER_TAG";

    private static final int MSG_FAILED = 1;
    private static final int MSG_SAVED = 2;

    private static Updater sInstance;

    private final Context mContext;
    private final UpdaterHandler mHandler;
    private RXClientInfo mClientInfo;
    private CallBack mCallBack;
    private UpdaterType mType = UpdaterType.NONE;

    private Updater(Context context) {
        mContext = context.getApplicationContext();
        mHandler = new UpdaterHandler(this);
    }

    public static synchronized Updater getInstance(Context context) {
        if (context == null) {
            return null;
        }
        if (sInstance == null) {
            sInstance = new Updater(context);
        }
        return sInstance;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void checkUpdate(UpdaterType type) {
        mType = type == null ? UpdaterType.NONE : type;
        Retrofit retrofit = BaseRequestService.getRetrofit();
        if (retrofit == null) {
            mHandler.sendEmptyMessage(MSG_FAILED);
            return;
        }
        retrofit.create(LoginApi.class)
                .getVersion(new RequestWrapper<>(new Envelope<>(new GetVersion(currentVersion(mContext)))))
                .enqueue(new UpdateCallback(this));
    }

    public static RXClientInfo getClientInfo(Updater updater) {
        return updater.mClientInfo;
    }

    public static void setClientInfo(Updater updater, RXClientInfo clientInfo) {
        updater.mClientInfo = clientInfo;
    }

    public static UpdaterHandler getHandler(Updater updater) {
        return updater.mHandler;
    }

    public static void handleMessageWhat(Updater updater, int what) {
        updater.onMessage(what);
    }

    private void onMessage(int what) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (what == MSG_SAVED && mClientInfo != null
                && isNewer(mClientInfo.getClientVersion(), currentVersion(mContext))) {
            int length = 0;
            try {
                length = Integer.parseInt(mClientInfo.getSize());
            } catch (NumberFormatException e) {
                // an unreadable size shows as 0 MB
            }
            prefs.edit().putBoolean("version_update", true).putInt("new_version_length", length).apply();
            Intent intent = new Intent(mContext, AppUpdaterUI.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_URI, mClientInfo.getDownloadAddr());
            intent.putExtra(EXTRA_VER, mClientInfo.getClientVersion());
            intent.putExtra(EXTRA_DESC, mClientInfo.getClientVerdesc());
            intent.putExtra(EXTRA_TAG, mClientInfo.getClientUpdateTag());
            mContext.startActivity(intent);
            notifyResult(true);
            return;
        }
        if (what == MSG_SAVED) {
            prefs.edit().putBoolean("version_update", false).apply();
            if (mType == UpdaterType.MANUAL) {
                ToastUtil2.showToastRes(R.string.update_noupdate, 0);
            }
        } else if (mType == UpdaterType.MANUAL) {
            ToastUtil2.showToastRes(R.string.get_update_information_failed, 0);
        }
        notifyResult(false);
    }

    private void notifyResult(boolean hasNewVersion) {
        if (mCallBack != null) {
            mCallBack.onCheckResult(hasNewVersion);
        }
    }

    static String currentVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "0.0.0" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "0.0.0";
        }
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"); a missing
     * part counts as 0 and the digits at the start of a part are what counts ("2a" is 2).
     */
    public static boolean isNewer(String remote, String local) {
        if (TextUtils.isEmpty(remote)) {
            return false;
        }
        String[] r = remote.trim().split("\\.");
        String[] l = local == null ? new String[0] : local.trim().split("\\.");
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            int a = i < r.length ? leadingNumber(r[i]) : 0;
            int b = i < l.length ? leadingNumber(l[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    private static int leadingNumber(String part) {
        int n = 0;
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            n = n * 10 + (part.charAt(i) - '0');
            if (n > 100000000) {
                break;
            }
        }
        return n;
    }
}
