/*
 * Holds IDs of quantity-dependent strings, which Resources.getQuantityString resolves by choosing
 * the right form for a count.
 */
package com.yuntongxun.plugin.yhc.common;

public final class R$plurals {
    public static int notification_fmt_multi_msg_and_one_talker = 2131755009;
    public static int notification_fmt_multi_msg_and_talker = 2131755010;
    public static int tab_desc_unread = 2131755011;
    public static int tab_name_site_desc = 2131755012;

    private R$plurals() {
    }
}
