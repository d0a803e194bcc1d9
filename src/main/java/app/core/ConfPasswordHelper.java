/*
 * Static helpers for counting text length, formatting times, building flag strings and logging
 * exceptions, plus the ActionResultCallback of the password screen's screen-share join (opens the
 * meeting on 200, else drops the share request with a toast).
 */
package app.core;

import com.yuntongxun.plugin.conference.threeTee.view.refactor.YtxConfPassWordActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 入口密码相关类
 */
public final class ConfPasswordHelper implements ActionResultCallback {

    public static int addLength(int base, String text) {
        // String.valueOf turns null into "null", so base 3 with "ab" gives 5, and base 3 with null
        // gives 7.
        return String.valueOf(text).length() + base;
    }

    public static String formatTime(long time, SimpleDateFormat format) {
        // The time is taken as epoch milliseconds and rendered in the format's own pattern and
        // time zone.
        return format.format(new Date(time));
    }

    /** Epoch milliseconds as text in format's pattern, for example "2026年12月16日 10:30:00". */
    public static String formatDate(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    public static StringBuilder appendFlag(String prefix, String suffix, boolean flag) {
        // For example, appendFlag("a=", ";", true) builds "a=true;"; the builder is returned so
        // callers can keep appending.
        return new StringBuilder(prefix).append(flag).append(suffix);
    }

    // Appends the exception message and logs the result under the given tag.
    public static void logException(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        com.vivo.push.util.p.a(tag, builder.toString());
    }

    @Override
    public void onActionResult(int result) {
        YtxConfPassWordActivity.Companion companion = YtxConfPassWordActivity.Companion;
        // Join with screen share from the password screen: once in, the running-meeting screen
        // opens (sharing on); a failed join drops the share request and says so.
        if (result == 200) {
            ConferenceJoinHelper.onJoined(result);
        } else {
            com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().openScreenShare = false;
            ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.R.string.yhc_str_join_fail_try_again_later), 0);
        }
    }

    
}
