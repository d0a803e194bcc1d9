/*
 * Int handles for the views of the meeting news package, passed to view lookups such as
 * findViewById to fetch a widget from an inflated layout. A lookup with a handle that the current
 * layout lacks finds nothing, so a name here does not promise the view exists in every layout.
 */
package com.yuntongxun.plugin.meeting.news;

/**
 * Only static fields; the values must stay distinct, since two views sharing one int could not be
 * told apart by a lookup.
 */
public final class R$id {
    /**
     * Values rise in declaration order and no two are equal; nothing in this class depends on that
     * order.
     */
    public static int chatting_avatar_iv = 2131296846;
    public static int cs_helper_room_root_item = 2131297483;
    public static int cs_helper_root_item = 2131297484;
    public static int emptyTips = 2131297742;
    public static int iv_helper = 2131298443;
    public static int ll_conf_room = 2131298682;
    public static int ll_creator = 2131298694;
    public static int ll_creator_room = 2131298695;
    public static int ll_describe = 2131298697;
    public static int ll_describe_room = 2131298698;
    public static int ll_room_dial = 2131298761;
    public static int ll_room_type = 2131298762;
    public static int ll_time = 2131298777;
    public static int ll_time_room = 2131298778;
    public static int meetingNotifyIcon = 2131298951;
    public static int meetingNotifyIconLayout = 2131298952;
    public static int meetingNotifyTitleLayout = 2131298953;
    public static int meetingNotifyTitleTv = 2131298954;
    public static int meetingTimeTv = 2131298957;
    public static int meetingTitleTv = 2131298958;
    public static int meeting_news_activity = 2131298966;
    public static int notifyDateTv = 2131299216;
    /**
     * Fields come in plain and _room pairs such as notifyDateTv and notifyDateTv_room, and each
     * pair holds two separate handles, so code must use the one matching the layout it inflated.
     */
    public static int notifyDateTv_room = 2131299217;
    public static int notifyNameTv = 2131299218;
    public static int notifyTimeTv = 2131299219;
    public static int tv_conf_room = 2131300285;
    public static int tv_content = 2131300308;
    public static int tv_creator = 2131300313;
    public static int tv_creator_room = 2131300315;
    public static int tv_describe = 2131300339;
    public static int tv_describe_room = 2131300340;
    public static int tv_helper_title = 2131300383;
    public static int tv_man = 2131300414;
    public static int tv_name = 2131300435;
    public static int tv_phone = 2131300458;
    public static int tv_room_dial = 2131300488;
    public static int tv_room_type = 2131300489;
    public static int tv_show_conf_detail = 2131300513;
    public static int tv_site = 2131300516;
    public static int tv_state_type = 2131300524;
    public static int tv_state_type_room = 2131300525;
    public static int tv_time = 2131300540;
    public static int tv_time_room = 2131300544;
    public static int tv_title = 2131300546;
    public static int tv_title_room = 2131300548;
    public static int tv_topic = 2131300551;
    public static int tv_type = 2131300564;
    public static int unReadIcon = 2131300621;
    /**
     * Like every field here, it is public static and not final, so it can be reassigned at
     * runtime.
     */
    public static int ytx_list = 2131301129;

    /**
     * Private so no instance is ever created.
     */
    private R$id() {
    }
}
