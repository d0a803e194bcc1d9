/*
 * Integer resource ids for this module's drawables, which code such as the menu icon setup refers
 * to.
 */
package com.yuntongxun.plugin.monitor;

public final class R$drawable {
    public static int monitor_icon = 2131233449;
    public static int option_check_app_message = 2131233593;
    public static int ytx_msg_read = 2131235107;
    public static int ytx_msg_unread = 2131235109;
    public static int ytx_option_check_app_message = 2131235114;

    private R$drawable() {
    }
}
