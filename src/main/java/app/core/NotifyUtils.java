/*
 * Lets avatar clicks through only for sessions that are not groups, or where the current account
 * is a group admin.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.common.AppMgr;

/**
 * 工具类
 */
public final class NotifyUtils {
    private NotifyUtils() {}

    /**
     * 判断是否允许；非群组会话总是允许
     */
    public static boolean isAllowed(String sessionId) {
        if (StringUtils2.isEmpty(sessionId)) {
            return true;
        }
        // The check ignores case, so ids starting with "g" or "G" count as groups. Empty ids have
        // already returned true.
        if (!sessionId.toUpperCase().startsWith("G")) {
            return true;
        }
        return GroupMemberTools.getInstance().isAdmin(sessionId, AppMgr.getUserId());
    }

    /**
     * 允许时处理该用户的头像点击
     */
    public static void notifyIfAllowed(Context context, String groupId, String userId) {
        if (!isAllowed(groupId)) {
            return;
        }
        ImBindHelper.onAvatarClicked(context, userId);
    }
}
