/*
 * Reports whether joining a group by link or by QR code is switched on in the configuration from
 * AppMgr.getConfig().
 */
package com.yuntongxun.plugin.common;

public final class GroupJoinUtil {
    private static final String ON = "1";

    private GroupJoinUtil() {
    }

    public static boolean isGroupLinkJoinSwitchOn() {
        GetConfig context = AppMgr.getConfig();
        GetConfig.GroupSetting setting = context == null ? null : context.getGroupSettingBean();
        // Only the exact string "1" means on; a null configuration, group setting or switch value
        // gives false.
        return setting != null && "1".equals(setting.getGrouplinkjoinswitch());
    }

    public static boolean isGroupQrcodeJoinSwitchOn() {
        GetConfig context = AppMgr.getConfig();
        GetConfig.GroupSetting setting = context == null ? null : context.getGroupSettingBean();
        return setting != null && "1".equals(setting.getGroupqrcodejoinswitch());
    }
}
