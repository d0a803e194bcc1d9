/*
 * Int handles for the meeting news package's strings; the text itself is fetched through an
 * Android Context or Resources lookup, so callers hold handles rather than the words.
 */
package com.yuntongxun.plugin.meeting.news;

public final class R$string {
    public static int app_name = 2131886468;
    public static int mn_conf_cancel_notice = 2131887972;
    public static int mn_conf_end_notice = 2131887973;
    public static int mn_conf_modify_notice = 2131887974;
    public static int mn_room_assistant = 2131887975;
    public static int mn_room_cancel_notice = 2131887976;
    public static int mn_room_offline_notice = 2131887977;
    public static int mn_room_reserve_notice = 2131887978;
    public static int mn_room_update_notice = 2131887979;
    public static int mn_view_detail = 2131887980;
    public static int ytx_conference_news_over = 2131890132;

    /**
     * Private constructor blocks instantiation; all members are static.
     */
    private R$string() {
    }
}
