/*
 * Integer ids of this module's strings, used for example as the titles of the two monitor tabs.
 */
package com.yuntongxun.plugin.monitor;

public final class R$string {
    public static int app_name = 2131886468;
    public static int monitor_all_news = 2131888011;
    public static int monitor_details = 2131888012;
    public static int monitor_unread_message = 2131888013;
    public static int str_go_monitor_platform = 2131888633;
    public static int str_release_monitor_platform = 2131888794;

    private R$string() {
    }
}
