/*
 * Integer codes that tag the type of a pushed message, kept as constants for use across the SDK.
 */
package com.yuntongxun.ecsdk.core.setup;

public class PushMsgTypeComm {
    /**普通文本消息*/
    public static final int TEXT = 1;
    /**语音消息 */
    public static final int VOICE = 2;
    /**视频消息, **/
    public static final int VIDEO = 3;
    /**图片消息, **/
    public static final int PIC = 4;
    /**位置消息, **/
    public static final int LOCATION = 5;
    /**文件消息 **/
    public static final int FILE = 6;
    /**文件消息 不压缩 **/
    public static final int UN_COMPRESS = 7;
    /**富媒体消息 **/
    public static final int RICH_TEXT = 8;
    /**群组公告**/
    public static final int GROUP_NOTICE = 9;
    /**音视频**/
    public static final int VOIP_CALL = 10;
    /**@提醒消息**/
    public static final int AT_NOTICE = 11;

    /**用户登录状态**/
    public static final int USERSTATE = 12;

    /**好友备注**/
    public static final int FEIEND_MESSAGE = 100;

    /**应用消息**/
    public static final int APP_MESSAGE = 17;

    /** 通知消息类型 **/
    /** 邀请加入协作项目**/
    public static final int COOPER_INVITE = 20;
    /**
     * Codes are neither in numeric order nor contiguous (21 is declared further down, 23, 28 and
     * 29 are not used here), so check every value before adding one to avoid a duplicate.
     */
    public static final int ANONYMITY = 22;

    /**会话消息进入回执**/
    public static final int MESSAGE_READ = 24;
    /**撤回消息**/
    public static final int MESSAGE_REVOKE = 25;

    /**im透传CMD消息**/
    public static final int MESSAGE_CMD = 26;

    /**第三方登录**/
    public static final int MESSAGE_LOGIN_STATE = 27;
    /**删除消息**/
    public static final int MESSAGE_DEL = 21;

    /**会议**/
    public static final int NEW_CONFERENCE = 50;

    public static final int REPLY_MESSAGE = 61;//回复

    public static final int OTHER = 30;//其他类型
}
