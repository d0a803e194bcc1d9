package com.yuntongxun.plugin.meeting.news;

public final class R {
    private R() {}

    /*
     * Int handles for the meeting news package's drawables; code passes one to an Android resource
     * lookup to get the image, and the field names exist only for source code.
     */
    public static final class drawable {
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
        private drawable() {
        }
    }

    /*
     * Int handles for the views of the meeting news package, passed to view lookups such as
     * findViewById to fetch a widget from an inflated layout. A lookup with a handle that the current
     * layout lacks finds nothing, so a name here does not promise the view exists in every layout.
     */
    public static final class id {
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
        private id() {
        }
    }

    /*
     * Int handles for the meeting news package's layouts, passed to an inflater to build a screen or
     * list row.
     */
    public static final class layout {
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
        private layout() {
        }
    }

    /*
     * Int handles for the meeting news package's strings; the text itself is fetched through an
     * Android Context or Resources lookup, so callers hold handles rather than the words.
     */
    public static final class string {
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
        private string() {
        }
    }
}
