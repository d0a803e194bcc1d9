/*
 * Shared integer codes. The VAR_ values are the event ids passed to onMeetingEvent, and
 * REQUESTCODE and RESULTCODE are the request and result codes for the single-number add flow.
 */
package com.yuntongxun.plugin.phonemeeting.conf;

/**
 * 会议界面返回值统一使用
 */
public class MeetingCodes {

    public static int VAR_MEETING_INIT = 18604; //会议信息初始化 会议创建
    static int VAR_RE_INVITE = 18603; //重新邀请
    static int VAR_JOIN = 18605; //加入成员
    static int VAR_EXIT = 18606; //退出成员
    static int VAR_DELETE = 18607; //会议结束
    static int VAR_REMOVE_MEMBER = 18608; //删除成员
    static int VAR_SPEAK_OPT = 18609; //禁麦开麦回调
    static int VAR_REJECT_INVITE = 18610; //拒绝接听
    static int VAR_REMOVE_FAIl = 18620;

    static int REQUESTCODE = 1111; //去添加
    static int RESULTCODE = 1112; //添加成功
}
