/*
 * Integer ids of this module's layouts, returned from each activity's getLayoutId.
 */
package com.yuntongxun.plugin.monitor;

public final class R$layout {
    public static int ytx_activity_monitor_platform_info = 2131494009;
    public static int ytx_activity_monitoring = 2131494010;
    public static int ytx_fragment_monitor_platform_list = 2131494131;
    public static int ytx_monitor_platform_list_item = 2131494222;

    private R$layout() {
    }
}
