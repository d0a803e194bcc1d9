/*
 * Layout resource ids for the link-sharing activity and its preview dialog.
 */
package com.yuntongxun.plugin.linkshare;

public final class R$layout {
    public static int ytx_activity_share_url = 2131494016;
    public static int ytx_share_url_preview_dialog = 2131494255;

    private R$layout() {
    }
}
