/*
 * Drives the login session of a mail service. It starts CService with a connect request, clears
 * stored session data and mail cookies on logout, and forwards an authentication result back to
 * the service. connectTagCounter is shared state: each start takes a new tag, and handleAuthResult
 * attaches the latest tag so the service can match the result to the most recent request. The
 * selrovel_sdk_logined preference is set true on start and false on clear.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.selrovel.library.core.service.CService;

import java.util.concurrent.atomic.AtomicInteger;

public final class SelrovelSessionHelper {
    /**
     * Starts at 0, so the first connect tag is 1.
     */
    public static final AtomicInteger connectTagCounter = new AtomicInteger(0);

    public static void startSelrovelService(ContextWrapper context) {
        final int tag = connectTagCounter.incrementAndGet();
        Logger5.info("zm2", "Try to connect selrovel service with tag:" + tag);
        // The logged-in flag is written before the service starts; apply stores it asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("selrovel_sdk_logined", true).apply();
        Bundle bundle = new Bundle();
        bundle.putBoolean("connect", true);
        bundle.putInt("connect_tag", tag);
        Intent intent = new Intent(context, CService.class);
        intent.putExtras(bundle);
        DeviceUtils2.startServiceSafely(context, intent);
    }

    public static void clearSession(Context context) {
        Logger5.info("zm2", "Try to send broadcast for LOGOUTED.");
        Intent intent = new Intent("cn.selrovel.library.action.LOGOUTED");
        // The logout broadcast goes out before any stored value is cleared.
        BroadcastManager.getInstance(context).sendBroadcast(intent);

        MailSessionHolder helper = MailSessionHolder.getInstance(context);
        // Stored values are cleared through the helper's context, not the one passed in.
        Context appContext = (Context) helper.context;
        PreferenceStore.putString(appContext, "selrovel_sdk_email", null);
        PreferenceStore.putString(appContext, "selrovel_sdk_coremail_sid", null);
        PreferenceManager.getDefaultSharedPreferences(appContext).edit().putBoolean("selrovel_sdk_logined", false).apply();
        PreferenceStore.putString(appContext, "selrovel_sdk_org_id", null);
        PreferenceStore.putString(appContext, "selrovel_sdk_cookieHeader", null);
        PreferenceStore.putString(appContext, "selrovel_email_filter_folder", null);
        PreferenceStore.putString(appContext, "selrovel_login_nonce", null);
        PreferenceStore.putString(appContext, "selrovel_hxphone_password", null);
        CookieHelper cookieHelper = (CookieHelper) helper.cookieHelper;
        String mailUrl = PreferenceStore.getString(appContext, "selrovel_sdk_mail_url");
        Logger5.debug("CookieHelper", "removeAllCookie url: " + mailUrl);
        // clear the mail session cookies by overwriting them with empty values
        if (!TextUtils.isEmpty(mailUrl)) {
            String cookie = cookieHelper.cookieManager.getCookie(mailUrl);
            if (!TextUtils.isEmpty(CookieHelper.extractCookieValue(cookie, "Coremail"))) {
                cookieHelper.syncCookies(mailUrl, new String[]{"Coremail="});
            }
            if (!TextUtils.isEmpty(CookieHelper.extractCookieValue(cookie, "Coremail.sid"))) {
                cookieHelper.syncCookies(mailUrl, new String[]{"Coremail.sid="});
            }
        }
    }

    /**
     * The service is always started last, whether or not login succeeded. login_successful is only
     * added on success, so a failed result carries no such extra.
     */
    public static void handleAuthResult(Context context, Intent requestIntent, boolean success, String coremailSid) {
        Intent connectRemoteServiceIntent = new Intent(context, CService.class);
        connectRemoteServiceIntent.putExtra("from_receiver", true);
        connectRemoteServiceIntent.putExtra("from_auth_receiver", true);
        connectRemoteServiceIntent.putExtra("tag", connectTagCounter.get());

        String targetAction = requestIntent.getStringExtra("target_action");

        if (success) {
            PreferenceStore.putString(context,
                    "selrovel_sdk_coremail_sid", coremailSid);
            Logger5.info("zm2", "Logined successfully");
            // On success the new sid is both stored and set as the Coremail.sid cookie for the
            // stored SSO URL.
            CookieHelper cookieHelper = CookieHelper.create(context, null);
            cookieHelper.syncCookies(PreferenceStore.getString(context, "selrovel_sdk_sso_url"),
                    new String[]{com.brivatia.sunlogin.entity.TextUtil.concat("Coremail.sid=", coremailSid)});
            connectRemoteServiceIntent.putExtra("login_successful", true);
        }
        Logger5.info("zm2", "Target action:" + targetAction);
        // TextUtils.equals returns false for a null target action, so requests without one skip
        // this branch. The broadcast is only sent when SdkRuntime.instance is set, though the
        // action is still forwarded to the service.
        if (TextUtils.equals(targetAction, "cn.selrovel.library.action.NOTIFY_EMAIL_ACTIVITY")) {
            connectRemoteServiceIntent.putExtra("target_action", "cn.selrovel.library.action.NOTIFY_EMAIL_ACTIVITY");
            Intent intent = new Intent("cn.selrovel.library.action.NOTIFY_EMAIL_ACTIVITY");
            intent.putExtra("login_successful", success);
            if (SdkRuntime.instance != null) {
                context.sendBroadcast(intent);
            }
        }

        DeviceUtils2.startServiceSafely(context, connectRemoteServiceIntent);
    }
}
