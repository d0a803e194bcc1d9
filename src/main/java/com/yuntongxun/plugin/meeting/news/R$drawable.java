/*
 * Int handles for the meeting news package's drawables; code passes one to an Android resource
 * lookup to get the image, and the field names exist only for source code.
 */
package com.yuntongxun.plugin.meeting.news;

public final class R$drawable {
    /**
     * Each field is public static and not final, so a reassignment anywhere changes the handle
     * every later reader gets; every value in this class is distinct.
     */
    public static int ic_conf_helper_creator = 2131232770;
    public static int ic_conf_helper_creator_night = 2131232771;
    public static int ic_conf_helper_describe = 2131232772;
    public static int ic_conf_helper_describe_night = 2131232773;
    public static int ic_conf_helper_room = 2131232774;
    public static int ic_conf_helper_room_describe = 2131232775;
    public static int ic_conf_helper_room_dial = 2131232776;
    public static int ic_conf_helper_room_night = 2131232777;
    public static int ic_conf_helper_room_type = 2131232778;
    public static int ic_conf_helper_time = 2131232779;
    public static int ic_conf_helper_time_night = 2131232780;
    public static int icon_metting_night = 2131233030;
    public static int meeting_news_content_bg = 2131233409;
    public static int meeting_news_content_bg_night = 2131233410;
    public static int meeting_news_time_bg = 2131233411;
    public static int meeting_news_time_bg_night = 2131233412;
    public static int meeting_news_unread_icon = 2131233413;
    public static int meeting_news_unread_icon_night = 2131233414;
    public static int meeting_notify_cancel_icon = 2131233415;
    public static int meeting_notify_issue_icon = 2131233416;
    public static int meeting_notify_system_icon = 2131233417;
    public static int meeting_notify_time_icon = 2131233418;

    /**
     * Private constructor: the class is never instantiated, only read through its static fields.
     */
    private R$drawable() {
    }
}
