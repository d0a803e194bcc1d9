/*
 * Worker thread that asks the HMS instance-ID service for a push token, using the Huawei app id
 * from PushInitializer. When a token comes back, it is saved under the key "pushToken" through
 * AppMgr.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.rongxin.lite.ui.LauncherUI;

public final class PushTokenThread extends Thread {

    final PushInitializer initializer;
    final Activity activity;

    public PushTokenThread(PushInitializer initializer, LauncherUI launcher) {
        this.initializer = initializer;
        this.activity = launcher;
    }

    @Override
    public final void run() {
        try {
            String appid = PushInitializer.getHuaWeiAppid(this.initializer);
            String token = HmsInstanceId.getInstance(this.activity).getToken(appid, "HCM");
            // A null or empty token stores nothing.
            if(!TextUtils.isEmpty(token)) {
                if(token.contains("_")) {
                    // Each underscore becomes "##", so "ab_cd" is saved as "ab##cd".
                    token = token.replace("_", "##");
                }

                Log.e(PushInitializer.getTag(), "获取token成功");
                AppMgr.getEditor().putString("pushToken", token).commit();
            }
        } catch (ApiException e) {
            // On ApiException only a verbose log is written, and any token saved earlier stays.
            Logger3.logVerboseTagged(PushInitializer.getTag(), "get token failed, " + e);
        }

    }

}
