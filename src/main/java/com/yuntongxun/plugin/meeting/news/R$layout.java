/*
 * Int handles for the meeting news package's layouts, passed to an inflater to build a screen or
 * list row.
 */
package com.yuntongxun.plugin.meeting.news;

public final class R$layout {
    public static int layout_meeting_news_activity = 2131493522;
    public static int layout_meeting_news_item = 2131493523;
    public static int layout_meeting_news_item_chg = 2131493524;
    public static int plugin_ytx_meeting_news_list_empty_view = 2131493751;
    public static int tab_meeting_news = 2131493892;
    public static int ytx_conference_helper_contains_item = 2131494090;
    public static int ytx_conference_helper_item = 2131494091;
    public static int ytx_conference_helper_room_item = 2131494092;

    /**
     * Not instantiable; only the static handles are used.
     */
    private R$layout() {
    }
}
