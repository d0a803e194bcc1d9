/*
 * Names of contacts as the lists show them: the remark that the user gave a contact when there
 * is one, else the contact's own name, else the account. Remarks are kept on the device, per
 * signed-in user, as the server's friend remarks come in (saveRemark/updateRemark).
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yuntongxun.plugin.common.AppMgr;

public final class NameFormatter {

    private static final String PREFS = "contact_remarks_";

    private NameFormatter() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS + AppMgr.getUserId(), Context.MODE_PRIVATE);
    }

    /** The remark that the user gave the account, or "" when there is none. */
    public static String getRemarkName(Context context, String account) {
        if (context == null || TextUtils.isEmpty(account)) {
            return "";
        }
        return prefs(context).getString(account, "");
    }

    public static String format(Context context, String account) {
        return getRemarkName(context, account);
    }

    /** The remark of the account if it has one, else the name, else the account. */
    public static String format(Context context, String account, String name) {
        String remark = getRemarkName(context, account);
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        }
        return TextUtils.isEmpty(name) ? (account == null ? "" : account) : name;
    }

    public static String formatName(Context context, String account, String name) {
        return format(context, account, name);
    }

    public static String formatDisplayName(Context context, String account, String name) {
        return format(context, account, name);
    }

    public static String getDisplayName(Context context, String account, String name) {
        return format(context, account, name);
    }

    /** Stores the remark of the account; an empty remark removes it. */
    public static void saveRemark(Context context, String account, String remark) {
        if (context == null || TextUtils.isEmpty(account)) {
            return;
        }
        if (TextUtils.isEmpty(remark)) {
            prefs(context).edit().remove(account).apply();
        } else {
            prefs(context).edit().putString(account, remark).apply();
        }
    }

    public static void updateRemark(Context context, String account, String remark) {
        saveRemark(context, account, remark);
    }
}
