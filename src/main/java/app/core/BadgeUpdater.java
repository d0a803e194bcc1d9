/*
 * Sets the unread badge on the app's launcher icon. setAppBadgeCount first sends the count as a
 * local broadcast, then picks one route from the trimmed, upper-cased device brand. The routes are
 * setXiaomiBadge for SYSTEM_XIAOMI and SYSTEM_REDMI; a content-provider call or insert for
 * SYSTEM_OPPO, SYSTEM_ZUK, SYSTEM_NOVA and the SYSTEM_HUAWEI pair; a vendor broadcast for
 * SYSTEM_SONY, SYSTEM_VIVO and SYSTEM_HTC; and the generic BADGE_COUNT_UPDATE broadcast otherwise.
 * getLauncherClassName supplies the launch activity the routes name, and hasReceiver checks that a
 * broadcast has a listener.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.yuntongxun.plugin.common.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class BadgeUpdater {
    private final static String TAG = "RongXin.BusinessNotification";
    /**
     * Brand keys are compared with the trimmed, upper-cased Build.BRAND, so each must be upper
     * case to match.
     */
    private static String SYSTEM_HUAWEI = "HUAWEI";
    private static String SYSTEM_XIAOMI = "XIAOMI";
    private static String SYSTEM_REDMI = "REDMI";
    private static String SYSTEM_SONY = "SONY";
    private static String SYSTEM_VIVO = "VIVO";
    private static String SYSTEM_SAMSUNG = "SAMSUNG";
    private static String SYSTEM_OPPO = "OPPO";
    private static String SYSTEM_ZUK = "ZUK";
    private static String SYSTEM_NOVA = "NOVA";
    private static String SYSTEM_HTC = "HTC";
    private static String SYSTEM_HUAWEI_HONOR = "HONOR";
    private static String SYSTEM_LG = "LG";

    /**
     * True when at least one broadcast receiver resolves the intent. A null or empty result from
     * the package manager gives false.
     */
    public static boolean hasReceiver(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        return receivers != null && receivers.size() > 0;
    }

    /**
     * Returns the class name of the package's launch activity, or the empty string when there is
     * no launch intent or the intent has no component.
     */
    public static String getLauncherClassName(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component;
        if (intent != null) {
            component = intent.getComponent();
            Logger6.logVerboseTagged("MainActivity", "component:" + component);
            if (component != null) {
                return component.getClassName();
            }
        }
        return "";
    }

    /**
     * count is the badge number every route sends; notification and curCount are read only by
     * setXiaomiBadge. Each branch makes a single attempt and returns, and nothing reports a
     * failure back to the caller.
     */
    public static void setAppBadgeCount(Context context, Notification notification, int count, int curCount) {
        Logger6.logDebugTagged(TAG, "setAppBadgeCount count: " + count + " curCount: " + curCount);
        // The local broadcast goes out before any brand check, so in-app listeners get the count
        // even when no launcher route applies.
        Intent intent = new Intent();
        intent.putExtra("msgCount", count);
        intent.setAction("com.yuntongxun.action.intent.ACTION_MSG_COUNT_NOTICE_SET_MUTE");
        AppContextHolder.sendLocalBroadcast(intent);
        // Normalised so that a brand such as " Abc " compares as "ABC".
        String brand = Build.BRAND.trim().toUpperCase();
        // When isEmpty reports the brand as empty, no launcher route runs; only the local
        // broadcast has been sent.
        if (!BackwardSupportUtil.isEmpty(brand)) {
            // Both brand keys share the reflection route, the only route that uses notification
            // and curCount.
            if (SYSTEM_XIAOMI.equals(brand)) {
                setXiaomiBadge(context, notification, count, curCount);
            } else if (SYSTEM_REDMI.equals(brand)) {
                setXiaomiBadge(context, notification, count, curCount);
            } else {
                String className;
                // SYSTEM_SAMSUNG and SYSTEM_LG take the unchecked generic broadcast in the final
                // else, and the SYSTEM_HUAWEI pair takes the provider call. The remaining keys are
                // then tested in turn. An unmatched brand ends in the generic broadcast, which is
                // sent only when a receiver exists.
                if (!SYSTEM_SAMSUNG.equals(brand) && !SYSTEM_LG.equals(brand)) {
                    if (!SYSTEM_HUAWEI.equals(brand) && !SYSTEM_HUAWEI_HONOR.equals(brand)) {
                        Intent myIntent;
                        if (SYSTEM_SONY.equals(brand)) {
                            className = getLauncherClassName(context);
                            if (className == null) {
                                return;
                            }

                            myIntent = new Intent();
                            String countStr = "";
                            boolean showMessage = false;
                            // Below 1 sends an empty message with showMessage false; 1 to 99 sends
                            // the number; above 99 caps at "99". showMessage is true in the last
                            // two cases. E.g. 0 gives "" and false, 5 gives "5", and 150 gives
                            // "99".
                            if (count >= 1) {
                                if (count > 99) {
                                    countStr = "99";
                                } else {
                                    countStr = String.valueOf(count);
                                }
                                showMessage = true;
                            }
                            try {
                                myIntent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", showMessage);
                                myIntent.setAction("com.sonyericsson.home.action.UPDATE_BADGE");
                                myIntent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", className);
                                myIntent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", countStr);
                                myIntent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.getPackageName());
                                context.sendBroadcast(myIntent);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger6.logDebugTagged(TAG, "set Badge failed");
                                return;
                            }
                        } else if (SYSTEM_VIVO.equals(brand)) {
                            try {
                                // The count is sent unchanged, negatives included, along with the
                                // package and the launch class.
                                myIntent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
                                myIntent.putExtra("packageName", context.getPackageName());
                                myIntent.putExtra("className", getLauncherClassName(context));
                                myIntent.putExtra("notificationNum", count);
                                context.sendBroadcast(myIntent);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger6.logDebugTagged(TAG, "set Badge failed");
                                return;
                            }
                        } else if (SYSTEM_OPPO.equals(brand)) {
                            try {
                                // Negative counts are clamped to 0 here, e.g. -3 sends 0.
                                // Throwable is caught, unlike the other branches that catch
                                // Exception, so errors from the provider call are logged too.
                                int badgeCount = count < 0 ? 0 : count;
                                Bundle extras = new Bundle();
                                extras.putInt("app_badge_count", badgeCount);
                                extras.putString("app_package_name", context.getPackageName());
                                context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extras);
                                return;
                            } catch (Throwable e) {
                                SharedHelpers.logExceptionMessage(TAG, new StringBuilder("setBadgeOfOPPO failed: "), e);
                                return;
                            }
                        } else if (SYSTEM_ZUK.equals(brand)) {
                            // Same provider URI and method as the SYSTEM_OPPO branch, but without
                            // the package name extra and without clamping negative counts.
                            Uri uri = Uri.parse("content://com.android.badge/badge");
                            try {
                                Bundle extra = new Bundle();
                                extra.putInt("app_badge_count", count);
                                context.getContentResolver().call(uri, "setAppBadgeCount", null, extra);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger6.logDebugTagged(TAG, "set Badge failed");
                                return;
                            }
                        } else if (SYSTEM_NOVA.equals(brand)) {
                            try {
                                // The row is keyed as "package/launchClass", e.g. package p with
                                // launch class C gives "p/C". With no launch activity, the tag
                                // ends in "/".
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("tag", context.getPackageName() + "/" + getLauncherClassName(context));
                                contentValues.put("count", count);
                                context.getContentResolver().insert(Uri.parse("content://com.teslacoilsw.notifier/unread_count"), contentValues);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger6.logDebugTagged(TAG, "set Badge failed");
                                return;
                            }
                        } else if (SYSTEM_HTC.equals(brand)) {
                            try {
                                myIntent = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
                                // The launch intent is used without a null check. When the package
                                // has none, getLaunchIntentForPackage returns null, and the
                                // resulting NullPointerException is caught below and only logged.
                                myIntent.putExtra("com.htc.launcher.extra.COMPONENT", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().flattenToShortString());
                                myIntent.putExtra("com.htc.launcher.extra.COUNT", count);
                                Intent shortcutIntent = new Intent("com.htc.launcher.action.UPDATE_SHORTCUT");
                                shortcutIntent.putExtra("packagename", context.getPackageName());
                                shortcutIntent.putExtra("count", count);
                                // Both broadcasts are sent when either one has a receiver. Only
                                // when neither resolves does it send nothing, and the log line
                                // then names just the second intent.
                                if (!hasReceiver(context, myIntent) && !hasReceiver(context, shortcutIntent)) {
                                    Logger6.logDebugTagged(TAG, "unable to resolve intent: " + shortcutIntent.toString());
                                    return;
                                }
                                context.sendBroadcast(myIntent);
                                context.sendBroadcast(shortcutIntent);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger6.logDebugTagged(TAG, "set Badge failed");
                                return;
                            }
                        } else {
                            try {
                                // Fallback for unmatched brands: it uses the same extras as the
                                // SYSTEM_SAMSUNG and SYSTEM_LG branch but is sent only after
                                // hasReceiver finds a listener.
                                myIntent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                                myIntent.putExtra("badge_count", count);
                                myIntent.putExtra("badge_count_package_name", context.getPackageName());
                                myIntent.putExtra("badge_count_class_name", getLauncherClassName(context));
                                if (hasReceiver(context, myIntent)) {
                                    context.sendBroadcast(myIntent);
                                    return;
                                }
                                Logger6.logDebugTagged(TAG, "unable to resolve intent: " + myIntent.toString());
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger6.logDebugTagged(TAG, "set Badge failed");
                                return;
                            }
                        }
                    } else {
                        try {
                            // Package, launch class and count go to the provider's change_badge
                            // method in one Bundle.
                            Bundle bundle = new Bundle();
                            bundle.putString("package", context.getPackageName());
                            bundle.putString("class", getLauncherClassName(context));
                            bundle.putInt("badgenumber", count);
                            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger6.logDebugTagged(TAG, "set Badge failed");
                            return;
                        }
                    }
                } else {
                    // Sent without a hasReceiver check, unlike the fallback branch.
                    className = getLauncherClassName(context);
                    if (className == null) {
                        return;
                    }

                    try {
                        Intent badgeIntent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                        badgeIntent.putExtra("badge_count", count);
                        badgeIntent.putExtra("badge_count_package_name", context.getPackageName());
                        badgeIntent.putExtra("badge_count_class_name", className);
                        context.sendBroadcast(badgeIntent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger6.logDebugTagged(TAG, "set Badge failed");
                        return;
                    }
                }
            }
        }
    }

    /**
     * Writes curCount into the notification's extraNotification object by calling setMessageCount
     * through reflection, building a placeholder notification when none is given. A curCount of 1
     * or less returns at once: curCount 1 changes nothing, while curCount 3 calls
     * setMessageCount(3). When reflection fails, the broadcast fallback sends count instead, so
     * the two paths can report different numbers.
     */
    public static void setXiaomiBadge(Context context, Notification notify, int count, int curCount) {
        Notification notification;
        Logger6.logDebugTagged(TAG, "setBadgeOfXiaomi count: " + count + " curCount: " + curCount);
        if (curCount <= 1) {
            return;
        }

        if (notify == null) {
            // The placeholder uses a high-importance channel whose id is the package name, with
            // empty title and text. It is built only to carry the count and is never posted here.
            NotificationManager mNotifyManager = (NotificationManager) context.getSystemService("notification");
            String channelId = context.getPackageName();
            NotificationChannel channel = new NotificationChannel(channelId, context.getResources().getString(R.string.comm_im_channel_name), NotificationManager.IMPORTANCE_HIGH);
            mNotifyManager.createNotificationChannel(channel);
            notification = new Notification.Builder(context, channelId).setSmallIcon(DemoUtils.getSmallIconRes()).setContentTitle("").setContentText("").build();
        } else {
            notification = notify;
        }

        try {
            // The field is looked up on the notification's runtime class and read without
            // setAccessible. A missing field, a failed access or a missing setMessageCount all
            // raise exceptions that lead to the broadcast fallback.
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", Integer.TYPE);
            method.invoke(extraNotification, curCount);
        } catch (Exception e) {
            // The fallback broadcast names "package/launchClass" and sends count as text, with 0
            // sent as the empty string; e.g. count 4 sends "4".
            Intent intent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
            intent.putExtra("android.intent.extra.update_application_component_name", context.getPackageName() + "/" + getLauncherClassName(context));
            intent.putExtra("android.intent.extra.update_application_message_text", String.valueOf(count != 0 ? Integer.valueOf(count) : ""));
            context.sendBroadcast(intent);
        }
    }
}
