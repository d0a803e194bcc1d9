/*
 * Runs one deferred action chosen by the code given at construction, casting target and payload to
 * what that action needs. Code 0 forwards a data source to a subscriber's onProgressUpdate. Codes
 * 1 and 2 re-login a service with stored credentials and then stop it. Any other code creates a
 * default notification channel, skipped once a stored flag records success.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.selrovel.library.core.auth.response.LoginResponse;
import cn.selrovel.library.core.service.CoremailAuthService;
import cn.selrovel.library.core.service.KeepCoremaiLoginService;

import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.DataSubscriber;
import com.yuntongxun.rongxin.lite.R;

import java.util.concurrent.atomic.AtomicInteger;

public final class ServiceActionTask implements Runnable {
    public final int action;
    public final Object target;
    public final Object payload;

    public ServiceActionTask(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int action = this.action;
        boolean created = true;
        Object payload = this.payload;
        Object target = this.target;
        // target and payload must match the action. Action 0 takes an AbstractDataSource and a
        // DataSubscriber, 1 a CoremailAuthService and an Intent, 2 a KeepCoremaiLoginService and
        // an Intent, and any other code a Context payload. A mismatch throws ClassCastException.
        switch (action) {
            case 0:
                ((DataSubscriber) payload).onProgressUpdate((AbstractDataSource) target);
                return;
            case 1:
                CoremailAuthService coremailAuthService = (CoremailAuthService) target;
                Intent intent = (Intent) payload;
                AtomicInteger atomicInteger = SelrovelSessionHelper.connectTagCounter;
                // Login runs only when the intent carries reauth=true and this service is not
                // already logging in. A null intent or an overlapping request goes straight to
                // stopSelf.
                if ((intent == null ? false : intent.getBooleanExtra("reauth", false)) && !coremailAuthService.loggingIn) {
                    Logger5.logInfo("CoremailAuthService", "Start to login");
                    // The flag is set before the blocking login call, so any request that finds it
                    // set during the call is skipped.
                    coremailAuthService.loggingIn = true;
                    boolean booleanExtra = intent.getBooleanExtra("selrovel_inbox_relogin", false);
                    // ItemInfo carries the stored username as key and the password as value into
                    // LoginHelper.create.
                    ItemInfo itemInfo = new ItemInfo();
                    itemInfo.enabled = true;
                    itemInfo.key = PreferenceStore.getString(coremailAuthService, "selrovel_hxphone_username");
                    itemInfo.value = PreferenceStore.getString(coremailAuthService, "selrovel_hxphone_password");
                    LoginHelper loginHelper = LoginHelper.create(coremailAuthService, itemInfo);
                    LoginResponse response = loginHelper.login();
                    if (response.isSuccess()) {
                        SelrovelSessionHelper.handleAuthResult(coremailAuthService, intent, true, response.sid);
                    } else {
                        String code = response.code;
                        // Any one of these reports a plain failure: not an inbox relogin, an empty
                        // code, the code S_FAIL, or sign-out not allowed. Example: an inbox
                        // relogin with S_FAIL fails normally, while any other non-empty code with
                        // sign-out allowed wipes the session and opens the fallback screen.
                        if (!booleanExtra || TextUtils.isEmpty(code) || TextUtils.equals(code, "S_FAIL") || !PreferenceStore.getBoolean(coremailAuthService, "selrovel_sdk_allow_sign_out")) {
                            SelrovelSessionHelper.handleAuthResult(coremailAuthService, intent, false, null);
                        } else {
                            Logger5.logInfo("CoremailAuthService", "inbox relogin");
                            SelrovelSessionHelper.clearSession(coremailAuthService);
                            Intent loginIntent = new Intent(coremailAuthService, AppUtils.fallbackClass);
                            // Starting an activity from a service context needs NEW_TASK.
                            // CLEAR_TASK drops the existing task, so the fallback screen starts
                            // alone.
                            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            try {
                                coremailAuthService.startActivity(loginIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A failed launch is only printed; the finish broadcast is still sent
                            // whenever AppUtils.application is set.
                            Intent finishIntent = new Intent("cn.selrovel.library.action.FINISH_SELF");
                            String brand = DeviceUtils2.brand;
                            if (AppUtils.application != null) {
                                coremailAuthService.sendBroadcast(finishIntent);
                            }
                        }
                    }
                    // Cleared after each completed attempt, success or failure, so a later reauth
                    // intent can log in again.
                    coremailAuthService.loggingIn = false;
                }
                // The service stops after each run of this action, whether or not a login
                // happened.
                coremailAuthService.stopSelf();
                return;
            case 2:
                KeepCoremaiLoginService keepCoremaiLoginService = (KeepCoremaiLoginService) target;
                Intent keepIntent = (Intent) payload;
                AtomicInteger keepCounter = SelrovelSessionHelper.connectTagCounter;
                if ((keepIntent == null ? false : keepIntent.getBooleanExtra("reauth", false)) && !keepCoremaiLoginService.loggingIn) {
                    keepCoremaiLoginService.loggingIn = true;
                    ItemInfo keepItemInfo = new ItemInfo();
                    keepItemInfo.enabled = true;
                    keepItemInfo.key = PreferenceStore.getString(keepCoremaiLoginService, "selrovel_hxphone_username");
                    keepItemInfo.value = PreferenceStore.getString(keepCoremaiLoginService, "selrovel_hxphone_password");
                    LoginHelper keepLoginHelper = LoginHelper.create(keepCoremaiLoginService, keepItemInfo);
                    LoginResponse keepResponse = keepLoginHelper.login();
                    // Unlike action 1, this path has no inbox relogin branch: any failed login
                    // reports false to handleAuthResult.
                    if (keepResponse.isSuccess()) {
                        SelrovelSessionHelper.handleAuthResult(keepCoremaiLoginService, keepIntent, true, keepResponse.sid);
                    } else {
                        SelrovelSessionHelper.handleAuthResult(keepCoremaiLoginService, keepIntent, false, null);
                    }
                    keepCoremaiLoginService.loggingIn = false;
                }
                keepCoremaiLoginService.stopSelf();
                return;
            default:
                Context context = (Context) payload;
                // The stored flag gets the outcome of this attempt. If no NotificationManager is
                // available, false is written and a later run tries again.
                if (!context.getSharedPreferences("shared_msg_sdk", Context.MODE_PRIVATE).getBoolean("hasDefaultChannelCreated", false)) {
                    String channelName = context.getString(R.string.system_default_channel);
                    // Falls back to a fixed English name if the string resource is empty.
                    if (TextUtils.isEmpty(channelName)) {
                        channelName = "System Default Channel";
                    }
                    if (context != null) {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                        if (notificationManager != null) {
                            notificationManager.createNotificationChannel(new NotificationChannel("Heytap PUSH", channelName, NotificationManager.IMPORTANCE_DEFAULT));
                        } else {
                            created = false;
                        }
                    } else {
                        created = false;
                    }
                    // commit writes synchronously, so the flag is persisted before run returns.
                    context.getSharedPreferences("shared_msg_sdk", Context.MODE_PRIVATE).edit().putBoolean("hasDefaultChannelCreated", created).commit();
                    return;
                }
                return;
        }
    }
}
