/*
 * Integer codes for conference events, numbered upward from 18601 with each value used once; 18640
 * and 18641 are skipped. The earlier codes and VAR_DISCONNECT are mutable statics. The later codes
 * are final compile-time constants, so only the later codes can be case labels in a switch.
 */
package app.core;

/**
 * 会议事件标示
 */
public class ConfEventCodes {

    //开始录屏消息
    public static int VAR_CAPTURE_START = 18601;
    //停止录屏消息
    public static int VAR_CAPTURE_STOP = 18602;
    //重新邀请入会
    public static int VAR_RE_INVITE = 18603;
    /**
     * Not final, so none of these can be a switch case label, and any code can reassign them at
     * runtime.
     */
    public static int VAR_CONFERENCE_INIT = 18604;
    public static int VAR_JOIN = 18605;
    public static int VAR_EXIT = 18606;
    public static int VAR_DELETE = 18607;
    public static int VAR_REMOVE_MEMBER = 18608;
    public static int VAR_SPEAK_OPT = 18609;
    public static int VAR_REJECT_INVITE = 18610;
    public static int VAR_VIDEO_FRAME_ACTION = 18611;
    public static int VAR_VIDEO_PERMISSION = 18612;
    public static int VAR_VIDEO_OPEN_ACTION = 18613;
    public static int VAR_VIDEO_ClOSE_ACTION = 18614;
    public static int VAR_CUT = 18615;
    public static int VAR_SPEAKING_MEMBER = 18616;
    public static int VAR_SET_ROLE = 18617;
    /** 成员信息更新 */
    public static int VAR_UPDATE_USER_INFO = 18618;
    /** 退出当前会议 */
    public static int VAR_EXIT_SELF = 18619;
    /**
     * Values run on consecutively from 18620 to 18630, one per event, with no gaps.
     */
    public static int VAR_MEDIA_JOIN = 18620;
    public static int VAR_WBSS_LOCK = 18621;
    public static int VAR_CONF_REPORT = 18622;
    public static int VAR_START_SHARE_WBSS = 18623;
    public static int VAR_STOP_SHARE_WBSS = 18624;
    public static int VAR_ISSUE_CHANGER = 18625;
    public static int VAR_STOP_SCREEN_SHARE = 18626;
    public static int VAR_START_SCREEN_SHARE = 18627;
    public static int VAR_CANCEL_INVITE = 18628;
    public static int VAR_STATR_CONF_LIVE = 18629;
    public static int VAR_STOP_CONF_LIVE = 18630;
    //申请发布
    public static int VAR_MEMBER_REQUEST_TO_SPOKES = 18631;
    //授权发布
    public static int VAR_MODERATOR_ACCEPT_TO_SPOKES = 18632;
    //取消发布
    public static int VAR_MODERATOR_Stop_Publish_SPOKES = 18633;
    /**
     * Last non-final code in the consecutive run; the next code, 18635, starts the final
     * constants.
     */
    public static int VAR_ABOUT_SPOKES_EVENT = 18634;
    //申请发言
    public static final int VAR_MODERATOR_APPLY_VOICE = 18635;
    /**
     * Final, like the codes after it, so it is usable as a case label.
     */
    public static final int VAR_MEMBER_REFUSE_OPEN_VIDEO = 18636;
    //修改共享词
    public static final int VAR_CONF_DOC_CHANGE = 18637;
    /**
     * The next constant, written as 18637 + 2, evaluates to 18639. It follows this one at 18638,
     * and recording start then jumps to 18642, leaving 18640 and 18641 unused.
     */
    public static final int VAR_CONTROL_DEVICE_MASTER_CHANGE = 18638;
    //修改会议最大人数
    public static final int VAR_CONF_MAX_MEMBERS_COUNT_CHANGE = 18637 + 2;
    //通知客户端会议录制当前状态
    public static final int VAR_CONF_RECORDING_START = 18642;
    /**
     * Pairs with recording start at 18642; pause (18646) and restore (18647) are separate codes.
     */
    public static final int VAR_CONF_RECORDING_STOP = 18643;
    //表示会议延时关闭
    public static final int VAR_CONF_DELAY = 18644;
    /**
     * Non-final among final neighbours, so unlike them it can't be a case label.
     */
    public static int VAR_DISCONNECT = 18645;
    //会议录制暂停
    public static final int VAR_CONF_RECORDING_PAUSE = 18646;
    //会议录制恢复
    public static final int VAR_CONF_RECORDING_RESTORE = 18647;
    /**
     * 关闭会议摄像头。
     */
    public static final int VAR_CONF_CLOSE_CAMERA_BY_MEMBER = 18648;
    /**
     * Pairs with the close-camera code 18648 just above.
     */
    public static final int VAR_CONF_OPEN_CAMERA_BY_MEMBER = 18649;
    public static final int VAR_CONF_SUBSCRIBE_MEMBER = 18650;
    public static final int VAR_CONF_UNSUBSCRIBE_MEMBER = 18651;
    //成员进入
    public static final int VAR_CONF_ATTACH_MEMBER = 18652;
    //成员加入
    public static final int VAR_CONF_JOIN_BY_MEMBER = 18653;
    //开启录屏
    public static final int VAR_CONF_CAPTURE_START = 18654;
    //关闭录屏
    public static final int VAR_CONF_CAPTURE_CLOSE = 18655;
    //开启音频
    public static final int VAR_CONF_OPEN_MICROPHONE = 18656;
    //关闭音频
    public static final int VAR_CONF_CLOSE_MICROPHONE = 18657;
    //成员退出
    public static final int VAR_CONF_EXIT_BY_MEMBER = 18658;
    //共享屏幕操作
    public static final int VAR_CONF_START_SCREEN = 18659;
    /**
     * Pairs with screen start at 18659. These codes are distinct from VAR_STOP_SCREEN_SHARE
     * (18626) and VAR_CONF_ClOSE_SCREEN_SHARE (18675), so a check for one value matches none of
     * the others.
     */
    public static final int VAR_CONF_STOP_SCREEN = 18660;
    public static final int VAR_CONF_SUBSCRIBE_SCREEN = 18661;
    public static final int VAR_CONF_UNSUBSCRIBE_SCREEN = 18662;
    public static final int VAR_CONF_SPEAKING_BY_MEMBER = 18663;
    public static final int VAR_CONF_LEAVE_INDICATION = 18664;
    public static final int VAR_CONF_USER_STATUS = 18665;
    public static final int VAR_CONF_SDK_CONNECT_STATE = 18666;
    public static final int VAR_CONF_USER_UPDATE = 18667;
    public static final int VAR_OPEN_SPEAK = 18668;

    /**
     * Three consecutive layout codes, 18669 to 18671.
     */
    public static final int VAR_LAYOUT_CHANGE = 18669;
    public static final int VAR_LAYOUT_MAINVENUE_JOIN = 18670;
    public static final int VAR_LAYOUT_MAINVENUE_QUIT = 18671;
    /**
     * 全员禁言
     */
    public static final int VAR_CONF_OPEN_ALL_MUTE = 18672;
    /**
     * Pairs with the all-mute open code 18672.
     */
    public static final int VAR_CONF_CLOSE_ALL_MUTE = 18673;


    /**
     * 开启发言
     */
    public static final int VAR_CONF_OPEN_SPOKE = 18674;

    /**
     * 屏幕共享关闭
     */
    public static final int VAR_CONF_ClOSE_SCREEN_SHARE = 18675;

    /**
     * 会议倒计时
     */
    public static final int VAR_CONF_COUNT_DOWN = 18676;

}
