/*
 * The SDK core service. It starts the core (ECClientServiceImpl: native engine and plugins) when
 * created, and hands its YuntxAutoAuth dispatcher to the clients that bind it (ECSDKController);
 * through that dispatcher they log in and out and reach the chat, group, call and meeting
 * services. Started without a client (CoreServiceHelper.checkService after a network change or a
 * reboot), it logs the last account in again. getCoreService is the running core, or null.
 */
package com.yuntongxun.ecsdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.booter.CoreServiceHelper;
import com.yuntongxun.ecsdk.core.ECClientServiceImpl;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxAutoAuth;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.YuntxApplicationContext;

public class ECClientService extends Service {

    private static final String TAG = ECLogger.getLogger(ECClientService.class);

    private static volatile ECClientServiceImpl sCoreService;

    public static ECClientServiceImpl getCoreService() {
        return sCoreService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ECLogger.d(TAG, "[onCreate] core service");
        if (YuntxApplicationContext.getContext() == null) {
            YuntxApplicationContext.setContext(getApplicationContext());
        }
        YuntxAutoAuth autoAuth = YuntxPushCore.getAutoAuth();
        ECClientServiceImpl core = new ECClientServiceImpl();
        core.initialize(getApplicationContext());
        autoAuth.setCoreControlManager(core.getCoreControlManager());
        autoAuth.setInitException(core.getInitControlManagerError());
        sCoreService = core;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean notifyMode = intent != null && intent.getBooleanExtra("is_in_notify_mode", false);
        // Started by the booter (no client asked for it): the last account comes back online.
        if (intent != null && !intent.hasExtra("is_in_notify_mode") && !YuntxPushCore.isOnline()
                && !TextUtils.isEmpty(CoreServiceHelper.getLoginAccount(this))) {
            ECLogger.d(TAG, "[onStartCommand] reconnect, notify mode %b", notifyMode);
            YuntxPushCore.getAutoAuth().autoAuth();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return YuntxPushCore.getAutoAuth();
    }

    @Override
    public void onDestroy() {
        ECLogger.d(TAG, "[onDestroy] core service");
        ECClientServiceImpl core = sCoreService;
        sCoreService = null;
        if (core != null) {
            core.destroy();
        }
        super.onDestroy();
    }
}
