/*
 * Starts ECClientService for a logged-in user when it is not already running and the app reports
 * itself active.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.ecsdk.ECClientService;
import com.yuntongxun.plugin.common.AppMgr;

import java.util.List;

public class ServiceMgr {
    private static final String TAG = "RongXin.ServiceMgr";

    public static void ensureServiceRunning(Context context) {
        // Without a user id the service is never started.
        if (AppMgr.getUserId() == null) {
            Logger6.logDebugTagged(TAG, "AppMgr.getUserId nil ");
            return;
        }
        String className = ECClientService.class.getName();
        // Only the first 40 running services are examined. If ECClientService is beyond them, it
        // counts as not running and a start is requested anyway.
        List<ActivityManager.RunningServiceInfo> serviceList = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(40);
        if (serviceList.size() > 0) {
            int i = 0;
            while (i < serviceList.size()) {
                // The match is on the exact class name. Any match returns early without starting
                // the service.
                if (!serviceList.get(i).service.getClassName().equals(className)) {
                    i++;
                } else {
                    Logger6.logDebugTagged(TAG, "service work");
                    return;
                }
            }
        }
        // Starting is skipped while AppMgr reports the app inactive, even if the service is
        // missing.
        if (!AppMgr.isActive()) {
            Logger6.logDebugTagged(TAG, "AppMgr.isActive false ");
            return;
        }
        Logger6.logVerboseTagged(TAG, "ensure service running, type=auto");
        Intent intent = new Intent(context, ECClientService.class);
        intent.setFlags(268435456);
        context.startService(intent);
    }
}
