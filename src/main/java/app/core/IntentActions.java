/*
 * Collects the fixed strings the app passes around in Android Intents: broadcast and navigation
 * action names, plus the keys and values placed in an Intent's extras. The class holds no state
 * and has no methods. A sender builds an Intent with one of these actions or keys, and a receiver
 * filters or reads on the same constant, so both sides must agree on the exact string, case
 * included. Most fields are compile-time constant literals that other classes copy in when they
 * are compiled. Three are instead built when the class is initialized, from AppContextHolder's
 * package name, so their values depend on the installed package.
 */
package app.core;

/**
 * Only static final fields are declared and no constructor, so the compiler supplies a public
 * no-argument one; an instance would carry nothing, and every field is reached through the class
 * name.
 */
public class IntentActions {

    /**
     * Android matches an action in an IntentFilter by exact, case-sensitive string equality, so
     * the stored value, not the field name, is what links a sender to a receiver. Renaming a field
     * is harmless, but editing a value cuts off any component still using the old literal.
     */
    public static final String INTENT_RECIVE_CHAT_ROOM = "com.yuntongxun.laidian.intent.CASIntent.INTENT_RECIVE_CHAT_ROOM";
    public static final String INTENT_RECIVE_INTER_PHONE = "com.yuntongxun.laidian.intent.CASIntent.INTENT_RECIVE_INTER_PHONE";

    /**
     * INTENT_KICKEDOFF and INTETN_KICKOFF further down hold different strings, so a receiver
     * listening for one never hears a broadcast sent with the other.
     */
    public static final String INTENT_KICKEDOFF = "com.yuntongxun.laidian.intent.CASIntent.INTENT_KICKEDOFF";
    public static final String INTENT_IM_RECIVE = "com.yuntongxun.laidian.intent.CASIntent.INTENT_IM_RECIVE";
    public static final String INTENT_VOICE_PALY_COMPLETE = "com.yuntongxun.laidian.intent.CASIntent.INTENT_VOICE_PALY_COMPLETE";

    public static final String INTENT_INIT_PRIVATE_GROUP_LIST = "com.yuntongxun.laidian.intent.CASIntent.INTENT_INIT_PRIVATE_GROUP_LIST";


    /**
     * The group actions that follow share one prefix and differ only in their last segment, so a
     * receiver needs a separate addAction for each one it wants; a filter holding only one of them
     * ignores the rest.
     */
    public static final String INTENT_JOIN_GROUP_SUCCESS = "com.yuntongxun.laidian.intent.CASIntent.INTENT_JOIN_GROUP_SUCCESS";

    public static final String INTENT_INVALIDPROXY = "com.yuntongxun.laidian.intent.CASIntent.INTENT_INVALIDPROXY";

    public static final String INTENT_REMOVE_FROM_GROUP = "com.yuntongxun.laidian.intent.CASIntent.INTENT_REMOVE_FROM_GROUP";

    public static final String INTENT_DELETE_GROUP_MESSAGE = "com.yuntongxun.laidian.intent.CASIntent.INTENT_DELETE_GROUP_MESSAGE";

    /**
     * 获取p2p本地权限
     */
    public static final String INTENT_P2P_ENABLED = "com.yuntongxun.laidian.intent.CASIntent.INTENT_P2P_ENABLED";

    /**
     * Like the group actions above, this is a distinct string, so dismissing a group reaches only
     * receivers that registered for this exact value.
     */
    public static final String INTENT_DISMISS_GROUP = "com.yuntongxun.laidian.intent.CASIntent.INTENT_DISMISS_GROUP";

    public static final String INTENT_ENTERPRISE_INVITE = "com.yuntongxun.laidian.intent.CASIntent.INTENT_ENTERPRISE_INVITE";

    public static final String INTENT_RECEIVE_SYSTEM_MESSAGE = "com.yuntongxun.laidian.intent.CASIntent.INTENT_RECEIVE_SYSTEM_MESSAGE";


    /**
     * InterPhone disconnect
     */
    public static final String INTENT_OVER_INTER_PHONE = "com.yuntongxun.laidian.intent.CASIntent.INTENT_OVER_INTER_PHONE";

    /**
     * ECDevice ccp login notice
     */
    public static final String INTENT_CONNECT_CCP = "com.yuntongxun.laidian.intent.CASIntent.INTENT_CONNECT_CCP";
    /**
     * Paired with INTENT_CONNECT_CCP above; the two are separate actions, so a component that
     * tracks connection state has to register for both to see each transition.
     */
    public static final String INTENT_DISCONNECT_CCP = "com.yuntongxun.laidian.intent.CASIntent.INTENT_DISCONNECT_CCP";


    /**
     * This action uses a shorter prefix than its neighbours, with no intent segment. Android gives
     * the prefix no meaning; only the full string is compared.
     */
    public static final String ACTION_JOIN_CONFERENCE_INVITE = "com.yuntongxun.rongxin.ACTION_JOIN_CONFERENCE_INVITE";

    public static final String ACTION_GRIF_QUIT_MEETING = "com.yuntongxun.action.intent.ACTION_GRIF_QUIT_MEETING";

    public static final String ACTION_EXIT_CONFERENCE = "com.yuntongxun.action.intent.ACTION_EXIT_CONFERENCE";

    public static final String ACTION_SHOWManageDrawOverlays = "com.yuntongxun.action.intent.ACTION_SHOWManageDrawOverlays";

    public static final String ACTION_FILE_CENTER_STATE = "com.yuntongxun.action.intent.ACTION_FILE_CENTER_STATE";

    public static final String ACTION_USER_STATE = "com.yuntongxun.action.intent.ACTION_USER_STATE";

    /**
     * The last segments here are lowercase and dotted rather than a constant-style name. Because
     * matching is case-sensitive, a literal typed in upper case would not match.
     */
    public static final String ACTION_IMFILTER_VIDYO_MESSAGE = "com.yuntongxun.action.intent.imfilter.vidyo.message";

    /**
     * The CRM, OA, EHR and housekeeper fields come in pairs, a message-sync action and a
     * read-state sync action. The two strings of a pair differ, so each pair reaches receivers as
     * two separate broadcasts.
     */
    public static final String ACTION_CRM_MSG_SYNC = "com.yuntongxun.plugin.im.intent.ACTION_CRM_MSG_SYNC";

    public static final String ACTION_CRM_READ_STATU_SYNC = "com.yuntongxun.plugin.im.intent.ACTION_CRM_READ_STATU_SYNC";

    public static final String ACTION_OA_MSG_SYNC = "com.yuntongxun.plugin.im.intent.ACTION_OA_MSG_SYNC";

    public static final String ACTION_OA_READ_STATU_SYNC = "com.yuntongxun.plugin.im.intent.ACTION_OA_READ_STATU_SYNC";

    public static final String ACTION_EHR_MSG_SYNC = "com.yuntongxun.plugin.im.intent.ACTION_EHR_MSG_SYNC";

    public static final String ACTION_EHR_READ_STATU_SYNC = "com.yuntongxun.plugin.im.intent.ACTION_EHR_READ_STATU_SYNC";

    public static final String ACTION_HOUSEKEEPER_MSG_SYNC = "com.yuntongxun.plugin.im.intent.ACTION_HOUSEKEEPER_MSG_SYNC";

    public static final String ACTION_HOUSEKEEPER_READ_STATU_SYNC = "com.yuntongxun.plugin.im.intent.ACTION_HOUSEKEEPER_READ_STATU_SYNC";

    public static final String ACTION_MULTI_DEVICE_STATE = "com.yuntongxun.action.intent.ACTION_MULTI_DEVICE_STATE";

    /**
     * Matching uses the stored string, so senders and receivers must both use this field rather
     * than a literal written out from the field's name.
     */
    public static final String ACTION_MULTI_DEVICE_ONOFFLINE = "com.yuntongxun.action.intent.ACTION_MULTI_DEVICE_ONLINE";

    /**
     * This value is Android's own connectivity-change broadcast action
     * (ConnectivityManager.CONNECTIVITY_ACTION). A receiver registered for it therefore hears
     * broadcasts sent by the platform, not only ones the app sends itself.
     */
    public static final String ACTION_NET_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

    public static final String ACTION_MULTI_DEVICE_LOGIN_OUT = "com.yuntongxun.action.intent.ACTION_MULTI_LOGIN_OUT";

    public static final String ACTION_OPEN_NEW_CHATTING = "com.yuntongxun.action.intent.ACTION_OPEN_NEW_CHATTING";

    /**
     * ACTION_STICKY_ON_TOP and ACTION_SET_STICKY_ON_TOP differ only by the set_ segment and,
     * unlike most neighbours, are lowercase; each needs its own filter entry.
     */
    public static final String ACTION_STICKY_ON_TOP = "com.yuntongxun.action.intent.action_sticky_on_top";
    public static final String ACTION_SET_STICKY_ON_TOP = "com.yuntongxun.action.intent.action_set_sticky_on_top";

    public static final String ACTION_QUERY_MEMBERS_INFO = "com.yuntongxun.action.intent.ACTION_QUERY_MEMBERS_INFO";

    public static final String INTENT_LOGINGOUT_TOKEN_IS_FAILURE = "com.yuntongxun.action.intent.INTENT_LOGINGOUT_TOKEN_IS_FAILURE";

    public static final String ACTION_SCAN_QRCODE_LOGIN = "com.yuntongxun.action.intent.ACTION_SCAN_QRCODE_LOGIN";

    public static final String ACTION_USER_TYPE_UPDATED = "com.yuntongxun.action.intent.ACTION_USER_TYPE_UPDATED";

    public static final String ACTION_START_GROUP_SYNC = "com.yuntongxun.plugin.im.intent.StartGroupSync";

    /**
     * This shares the android.net.conn prefix with ACTION_NET_CHANGE, but the strings differ, so
     * it is a separate action; a receiver for connectivity changes does not get it.
     */
    public static final String ACTION_MSG_CHANGE = "android.net.conn.MSG_CHANGEE";

    /**
     * ACTION_START_GROUP_SYNC and the two _RECEIVER fields here are three different strings under
     * different path segments; a broadcast sent with one does not reach a filter holding another.
     */
    public static final String ACTION_START_GROUP_SYNC_RECEIVER = "com.yuntongxun.plugin.im.action.group_sync";

    public static final String ACTION_START_GROUPMEMBER_SYNC_RECEIVER = "com.yuntongxun.plugin.im.action.groupmember_sync";

    public static final String ACTION_LOCATION_SHARE = "com.yuntongxun.action.intent.ACTION_LOCATION_SHARE";

    public static final String ACTION_SUN_FLOWER_CODE = "com.yuntongxun.action.intent.ACTION_SUN_FLOWER_CODE";

    public static final String ACTION_SUN_FLOWER_SYNC = "com.yuntongxun.action.intent.ACTION_SUN_FLOWER_SYNC";

    public static final String ACTION_SUN_FLOWER_CONTROL = "com.yuntongxun.action.intent.ACTION_SUN_FLOWER_CONTROL";

    public static final String ACTION_START_VIDYO_OFF = "com.yuntongxun.action.intent.vidyo.startoff";

    public static final String ACTION_VOIP_NOTIFICATION_FINISH = "com.yuntongxun.action.intent.ACTION_VOIP_NOTIFICATION_FINISH";

    public static final String ACTION_WX_RESPONSE = "com.yuntongxun.action.intent.action_wx_response";

    public static final String ACTION_MESSAGE_REVOKE = "com.yuntongxun.action.intent.action_message_revoke";

    /**
     * 接听/收到语音/视频通话
     */
    public static final String ACTION_INCOMING_VOICE_VIDEO = "com.yuntongxun.action.intent.action_inComing_voice_video";

    public static final String ACTION_LOCATION_SHARE_ACTIVITY_DESTROY = "com.yuntongxun.action.intent.ACTION_LOCATION_SHARE_ACTIVITY_DESTROY";

    public static final String ACTION_SETTING_CHAT_BG_DESTROY = "com.yuntongxun.action.intent.ACTION_SETTING_CHAT_BG_DESTROY";

    /**
     * The four actions from here share one more prefix family; as elsewhere, only the exact value
     * ties a sender to a receiver.
     */
    public static final String ACTION_USER_ACTIVED = "com.yuntongxun.phone.intent.HisunIntent.ACTION_SYS_ACTIVED_RECEIVER";

    public static final String ACTION_ALARM_TRRIGER = "com.yuntongxun.phone.intent.HisunIntent.ACTION_ALARM_TRRIGER";

    public static final String ACTION_ALARM_AT_TIME = "com.yuntongxun.phone.intent.HisunIntent.ACTION_ALARM_AT_TIME";

    public static final String ACTION_SERVICE_DESTORY = "com.yuntongxun.phone.intent.HisunIntent.ACTION_SERVICE_DESTORY";

    public static final String ACTION_NEW_CIRCLE_NEWS = "com.yuntongxun.laidian.intent.ACTION_NEW_CIRCLE_NEWS";

    public static final String ACTION_MSG_BUS_ICON_SWITCH = "com.yuntongxun.im.intent.ACTION_MSG_BUS_ICON_SWITCH";

    public static final String ACTION_HAS_ECPROPOSERMSG = "com.yuntongxun.im.intent.ACTION_HAS_ECPROPOSERMSG";

    /**
     * Its value differs from ACTION_VIDEO_INCALL below by a single letter, so the two are separate
     * actions and a receiver registered for one does not receive the other.
     */
    public static final String ACTION_VIDEO_INTCALL = "com.yuntongxun.laidian.intent.CASIntent.ACTION_VIDEO_INTCALL";
    /**
     * video Out Call
     */
    public static final String ACTION_VIDEO_OUTCALL = "com.yuntongxun.laidian.intent.CASIntent.ACTION_VIDEO_OUTCALL";
    /**
     * video in Call
     */
    public static final String ACTION_VIDEO_INCALL = "com.yuntongxun.laidian.intent.CASIntent.ACTION_VIDEO_INCALL";

    /**
     * VOIP Call
     */
    public static final String ACTION_VOIP_INCALL = "com.yuntongxun.laidian.intent.CASIntent.ACTION_VOIP_INCALL";

    /**
     * VOIP Call
     */
    public static final String ACTION_VOIP_OUTCALL = "com.yuntongxun.laidian.intent.CASIntent.ACTION_VOIP_OUTCALL";


    /**
     * IM Call Record
     */
    public static final String ACTION_IM_CALL_LOG_INIT = "com.yuntongxun.laidian.intent.CASIntent.ACTION_IM_CALL_LOG_INIT";

    public static final String ACTION_NULL_CONTACTS_NUMBER = "com.yuntongxun.laidian.intent.CASIntent.ACTION_NULL_CONTACTS_NUMBER";

    public static final String ACTION_OFFICIAL_ACCOUNT_INIT = "com.yuntongxun.laidian.intent.ACTION_OFFICIAL_ACCOUNT_INIT";

    public static final String ACTION_INIT_EMEPLOYEE_INFO = "com.yuntongxun.laidian.intent.ACTION_INIT_EMEPLOYEE_INFO";

    public static final String ACTION_INIT_BATCH_EMEPLOYEE_INFO = "com.yuntongxun.laidian.intent.ACTION_INIT_BATCH_EMEPLOYEE_INFO";

    public static final String ACTION_INIT_CLIENT_USER_INFO = "com.yuntongxun.laidian.intent.ACTION_INIT_CLIENT_USER_INFO";

    public static final String ACTION_INIT_GROUPMEMBER_INFO = "com.yuntongxun.laidian.intent.ACTION_INIT_GROUPMEMBER_INFO";

    public static final String ACTION_UPDATE_CURRENT_ACCOUNT_INFO = "com.yuntongxun.laidian.intent.ACTION_UPDATE_CURRENT_ACCOUNT_INFO";

    // 通话记录相关接口
    /** 普通电话记录 */
    public static final String ACTION_CALL_LOG_INIT = "com.yuntongxun.laidian.intent.CASIntent.ACTION_CALL_LOG_INIT";

    /** IM音视频通话记录 */
    public static final String ACTION_IM_VIDEO_CALL_LOG_INIT = "com.yuntongxun.laidian.intent.CASIntent.ACTION_IM_VIDEO_CALL_LOG_INIT";

    public static final String ACTION_IM_GROUP_NOTICE_LOG_INIT = "com.yuntongxun.laidian.intent.CASIntent.ACTION_IM_GROUP_NOTICE_LOG_INIT";

    /**
     * 普通模式拨号
     */
    public static final String ACTION_COMMON_DIAL_CALL = "com.yuntongxun.laidian.intent.CASIntent.ACTION_COMMON_DIAL_CALL";

    /**
     * The two chatting animation fields lack the ACTION_ name prefix, but their values are
     * action-style strings and are matched in the same exact way.
     */
    public static final String CHATTING_CONTENT_ANIM = "com.yuntongxun.action.intent.chatting_content_anim";

    public static final String CHATTING_CONTENT_GET_RESOURCE_ANIM = "com.yuntongxun.action.intent.chatting_content_get_resource_anim";
    /**
     * 设置对方接收新消息
     */
    public static final String ACTION_MSG_NOTICE_SET_MUTE = "com.yuntongxun.action.intent.ACTION_MSG_NOTICE_SET_MUTE";

    public static final String ACTION_MSG_COUNT_NOTICE_SET_MUTE = "com.yuntongxun.action.intent.ACTION_MSG_COUNT_NOTICE_SET_MUTE";
    /**
     * 新的群通知
     */
    public static final String ACTION_MSG_GROUP_NOTICE_NEWS = "com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS";

    // IM  Contact
    public static final String ACTION_FRIEND_INIT = "com.yuntongxun.laidian.intent.ACTION_FRIEND_INIT";

    public static final String ACTION_SPECIAL_FOCUS_CONTACT_INIT = "com.yuntongxun.laidian.intent.ACTION_SPECIAL_FOCUS_CONTACT_INIT";

    public static final String ACTION_ENTERPRISE_INIT = "com.yuntongxun.laidian.intent.CASIntent.ACTION_ENTERPRISE_INIT";

    public static final String ACTION_ACCOUT_INIT_CONTACTS = "com.yuntongxun.laidian.intent.CASIntent.ACCOUT_INIT_CONTACTS";

    public static final String ACTION_ACCOUNT_LOGOUT = "com.yuntongxun.laidian.intent.CASIntent.ACTION_ACCOUNT_LOGOUT";

    public static final String ACTION_FORCE_DEACTIVE = "com.yuntongxun.laidian.intent.CASIntent.ACTION_FORCE_DEACTIVE";


    public static final String INTETN_CHATTING_CALL = "com.yuntongxun.laidian.intent.CASIntent.INTETN_CHATTING_CALL";

    /**
     * As with the other actions, only the stored value matters, so code must use this field rather
     * than a string built from its name.
     */
    public static final String INTETN_KICKOFF = "com.yuntongxun.laidian.intent.CASIntent.INTETN_INTETN_KICKOFF";

    // 电话会议
    public static final String PHONE_CONF_MEETING_NOTIFY = "com.yuntongxun.action.intent.phone_conf_meeting_notify";

    /**
     * PHONE_CONF_REFRESH_LIST and PHONE_CONF_REFRESH_NOW_LIST are separate actions, so one
     * broadcast refreshes only the receivers registered for its own string, unless a receiver
     * lists both.
     */
    public static final String PHONE_CONF_REFRESH_LIST = "com.yuntongxun.action.intent.refresh_conf_list";

    public static final String PHONE_CONF_REFRESH_NOW_LIST = "com.yuntongxun.action.intent.refresh_conf_now_list";

    public static final String CONF_REMIND_BEFORE_NOTIFY = "com.yuntongxun.action.intent.conf_remind_before_notify";

    public static final String CONF_SELF_RESERVE_CONF_NOTIFY = "com.yuntongxun.action.intent.conf_self_reserve_conf_notify";

    public static final String ACTION_KICK_OFF_CONF = "com.yuntongxun.action.intent.conf_kick_off_conf";

    public static final String ACTION_CURRENT_CONF_DEL = "com.yuntongxun.action.intent.current_conf_del";

    /**
     * This joins the shorter-prefix family of ACTION_JOIN_CONFERENCE_INVITE but is its own string;
     * a filter for the invite action will not pick it up.
     */
    public static final String ACTION_JOIN_CONFERENCE_AND_SHARE_SCREEN = "com.yuntongxun.rongxin.ACTION_JOIN_CONFERENCE_AND_SHARE_SCREEN";

    public static final String INTENT_VIDEO_CONFERENCE_DISMISS = "com.yuntongxun.laidian.intent.CASIntent.INTENT_VIDEO_CONFERENCE_DISMISS";

    public static final String INTENT_TEL_CONFERENCE_DISMISS = "com.yuntongxun.laidian.intent.CASIntent.INTENT_TEL_CONFERENCE_DISMISS";

    public static final String INTENT_CHAT_ROOM_DISMISS = "com.yuntongxun.laidian.intent.CASIntent.INTENT_CHAT_ROOM_DISMISS";

    public static final String INTENT_CHAT_ROOM_INVITE = "com.yuntongxun.laidian.intent.CASIntent.INTENT_CHAT_ROOM_INVITE";

    public static final String ACTION_GROUP_MEMBER_CHANGE = "com.yuntongxun.plugin.im.ACTION_GROUP_MEMBER_CHANGE";

    public static final String ACTION_TRANSFER_MESSAGE = "com.yuntongxun.laidian.intent.ACTION_TRANSFER_MESSAGE";

    public static final String ACTION_SAVE_DRAFT = "com.yuntongxun.laidian.intent.ACTION_SAVE_DRAFT";

    public static final String ACTION_ENTERPRISE_BOOK = "com.yuntongxun.laidian.intent.CASIntent.ACTION_ENTERPRISE_BOOK";

    /**
     * 企业联系人详情
     */
    public static final String ACTION_ENTERPRISE_CONTACT_DETAIL = "com.yuntongxun.plugin.rxcontacts.intent.EnterpriseContactDetailUI";

    /**
     * 推送朋友圈消息
     */
    public static final String ACTION_PUSH_CIRCLE_NEWS = "com.yuntongxun.laidian.intent.ACTION_PUSH_CIRCLE_NEWS";

    /**
     * 朋友圈消息更新
     */
    public static final String ACTION_UPDATE_CIRCLE_NEWS_PRAISE = "com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_PRAISE";
    public static final String ACTION_UPDATE_CIRCLE_NEWS_COMMENT = "com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_COMMENT";

    /**
     * 删除朋友圈消息
     */
    public static final String ACTION_DELETE_CIRCLE_NEWS = "com.yuntongxun.laidian.intent.ACTION_DELETE_CIRCLE_NEWS";

    /**
     * 删除圈子消息
     */
    public static final String ACTION_MOMENT_DELETE = "com.yuntongxun.laidian.intent.ACTION_MOMENT_DELETE";

    public static final String ACTION_UPDATA_EMOJI_ChatFooterPanel = "com.yuntongxun.action.intent.ACTION_UPDATA_EMOJI_ChatFooterPanel";


    /**专家端相关*/
    /**专家主页*/
    public static final String ACTION_EXPERT_MAIN = "com.yuntongxun.laidian.intent.CASIntent.ACTION_EXPERT_MAIN";
    /**专家的问题初始化接口*/
    public static final String ACTION_EXPERT_LIST_VIEW = "com.yuntongxun.laidian.intent.CASIntent.ACTION_EXPERT_LIST_VIEW";
    /**搜索问题详情跳转*/
    public static final String ACTION_EXPERT_DETAIL_VIEW = "com.yuntongxun.laidian.intent.CASIntent.ACTION_EXPERT_DETAIL_VIEW";
    /**跳转到专家的聊天*/
    public static final String ACTION_EXPERT_CONMUI = "com.yuntongxun.laidian.intent.CASIntent.ACTION_EXPERT_CONMUI";
    /**专家的预约页面页面*/
    public static final String ACTION_EXPERT_ORDER = "com.yuntongxun.laidian.intent.CASIntent.ACTION_EXPERT_ORDER";
    /**
     * 版本更新
     */
    public static final String ACTION_APP_UPDATE_RECEIVER = "com.yuntongxun.action.intent.app_update";

    public static final String ACTION_WORK_UNREAD_SHOW = "com.yuntongxun.laidian.intent.ACTION_WORK_UNREAD_SHOW";

    public static final String ACTION_WORK_UNREAD_HIDE = "com.yuntongxun.laidian.intent.ACTION_WORK_UNREAD_HIDE";

    /**
     * ACTION_SESSION_CHANGE, ACTION_SESSION_DEL and ACTION_GROUP_DEL share a prefix used nowhere
     * else in this class. Copying the prefix from a neighbouring constant instead of using these
     * fields would produce a string that never matches.
     */
    public static final String ACTION_SESSION_CHANGE = "com.yuntonxun.ecdemo.ACTION_SESSION_CHANGE";

    public static final String ACTION_SESSION_DEL = "com.yuntonxun.ecdemo.ACTION_SESSION_DEL";

    public static final String ACTION_GROUP_DEL = "com.yuntonxun.ecdemo.ACTION_GROUP_DEL";

    public static final String ACTION_GROUP_STATUS_CHANGE = "com.yuntongxun.action.intent.ACTION_GROUP_STATUS_CHANGE";

    public static final String ACTION_CONTACT_SYNC = "com.yuntongxun.rongxin.ACTION_CONTACT_SYNC";

    public static final String ACTION_SYNC_GROUP = "com.yuntongxun.rongxin.ACTION_SYNC_GROUP";

    public static final String ACTION_CONTACT_SYNC_COMPLETE = "com.yuntongxun.rongxin.ACTION_CONTACT_SYNC_COMPLETE";

    public static final String REGIST_OR_RESET_PWD_RE_LOGIN = "com.yuntongxun.action.intent.regist_or_reset_pwd_re_login";

    public static final String ACTION_CALENDAR_REFRESH = "com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH";
    /**成员id*/
    public static final String KEY_RAW_CONTACT_ID = "rawContactId";

    /**电话号码*/
    public static final String KEY_PHONE_NUMBER = "phoneNumber";
    /**订阅成员状态id*/
    public static final String KEY_SUBSCRIBE_USER_STATE = "user_state_subscribe";
    /**SIP呼叫账号*/
    public static final String KEY_SIP_ACCOUNT = "sip_account";

    /**本机号码*/
    public static final String KEY_LOCAL_PHONE_NUMBER = "local_phone";
    /**拨号方式 网络电话，回拨电话，直拨电话，视频电话*/
    public static final String KEY_NET_DIAL_MODE = "dial_mode";
    /**
     * Like the KEY_ fields above, this is an extra key rather than an action. When the extra was
     * never put, getStringExtra returns null and getBooleanExtra returns the supplied default. A
     * misspelled key therefore fails silently instead of throwing.
     */
    public static final String KEY_VOIP_CHATTING = "voip_chatting";

    /**网络电话，回拨电话，直拨电话，视频电话*/
    public static final String VALUE_DIAL_MODE_FREE = "voip_talk";
    /**
     * These are values for the KEY_NET_DIAL_MODE extra. A reader must compare with equals, and any
     * other string, or null when the extra is absent, matches none of the four modes.
     */
    public static final String VALUE_DIAL_MODE_BACK = "back_talk";
    public static final String VALUE_DIAL_MODE_DIRECT = "direct_talk";
    public static final String VALUE_DIAL_MODE_VEDIO = "vedio_talk";
    /**
     * VALUE_DIAL_VOIP_INPUT and VALUE_DIAL_SOURCE_PHONE are camelCase while the four mode values
     * above are snake_case. Comparison is exact, so the case has to be kept as stored.
     */
    public static final String VALUE_DIAL_VOIP_INPUT = "VoIPInput";
    public static final String VALUE_DIAL_SOURCE_PHONE = "srcPhone";


    /**message id*/
    public static final String MESSAGE_ID = "msg_id";
    /**
     * The extra keys mix styles (msg_id, confId, group_id). The only safe way to read an extra is
     * through the same field the sender used.
     */
    public static final String CONF_ID= "confId";

    public static final String GROUP_ID = "group_id";

    /**
     * This, UPDATE_REDPACKET and the update fields at the end use a separate prefix family from
     * the actions above; the prefix carries no meaning beyond the exact string compared.
     */
    public static final String ACTION_FIRST_USER = "com.example.messenger_action_firstuser";

    public static final String UPDATE_CLIENT_INFO = "com.yuntongxun.action.intent.update_client_info";

    /** 联系人推荐*/
    public static final String RECEIVE_CONTACT_RECOMMEND = "com.yuntongxun.action.intent.contactRecommendReceiver";

    /** 更新联系人推荐数*/
    public static final String UPDATE_CONTACT_RECOMMEND = "com.yuntongxun.action.intent.UPDATE_CONTACT_RECOMMEND";

    public static final String UPDATE_REDPACKET = "com.example.messenger_update_redpacket";

    /** 接收ACTION_MEETING_NEWS通知*/
    public static final String RECEIVE_MEETING_NEWS = "com.yuntongxun.action.intent.meetingNewsReceiver";

    public static final String DOWNLOAD_WARTER_SUCCESS  = "com.yuntongxun.action.intent.downloadwarter.success";

    public static final String DOWNLOAD_ENTERPRISE = "com.yuntongxun.action.intent.downloadenterprise";

    /**
     * This is not a compile-time constant: it is computed once, when IntentActions is initialized,
     * by concatenating AppContextHolder.getPackageName() with a fixed suffix. Reading one of the
     * literal fields does not trigger that initialization, because constant variables are inlined.
     * The first read of this field, or of the other two computed ones, does, so AppContextHolder
     * must be able to report a package name by then. The value then stays fixed for the life of
     * the class.
     */
    public static final String DOWNLOAD_ENTERPRISE_SUCCESS = AppContextHolder.getPackageName() + ".action.downloadenterprise.success";

    /**
     * This is built the same way as DOWNLOAD_ENTERPRISE_SUCCESS, so success and failure differ
     * only in their last segment. Both change with the package name, while DOWNLOAD_ENTERPRISE
     * above is a fixed literal.
     */
    public static final String DOWNLOAD_ENTERPRISE_FAILURE = AppContextHolder.getPackageName() + ".action.downloadenterprise.failure";

    /**
     * This action is also package-based, so a receiver in a build with a different package name
     * expects a different string. Only code that reads this field at run time agrees with it.
     */
    public static final String ACTION_HELP_MSG_DIALOG = AppContextHolder.getPackageName() + ".calendar.ACTION_HELP_MSG_DIALOG";

    /*************** 参加会议相关 ***********************/
    /**会议推送通知*/
    public static final String UPDATE_MEETING_NEWS = "com.yuntongxun.action.intent.UPDATE_MEETING_NEWS";

    @Deprecated
    public static final String SPPED_ATTEN_DANCE = "com.example.messenger_spped_atten_dance";

    /**
     * The six update strings here are fixed literals rather than package-based like the download
     * results above, so they are identical in every build that compiles this class.
     */
    public static final String UPDATE_VER = "com.example.messenger_UPDATER_VER";
    public static final String UPDATER_FORCED = "com.example.messenger_UPDATER_FORCED";
    public static final String UPDATE_URL = "com.example.messenger_UPDATER_URI";
    public static final String UPDATE_SIZE = "com.example.messenger_UPDATER_SIZE";
    public static final String UPDATER_DESC = "com.example.messenger_UPDATER_DESC";
    /**
     * The update fields are read by exact string like every other key here, so UPDATER_TAG and its
     * neighbours must be used through these fields on both the writing and the reading side.
     */
    public static final String UPDATER_TAG = "com.example.messenger_UPDATER_TAG";

}
