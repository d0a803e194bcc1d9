/*
 * Shared integer codes for conference screens: a request and result code pair, a run of
 * consecutive values from 0x48AB to 0x48B4, and VAR_REMOVE_FAIl at 0x48BC. All current values are
 * distinct, so one switch can tell them apart.
 */
package app.core;

/**
 * 常量定义
 */
public class ConferenceCodes {

    public static int REQUESTCODE = 0x457;
    public static int RESULTCODE = 0x458;
    public static int VAR_RE_INVITE = 0x48AB;
    public static int VAR_MEETING_INIT = 0x48AC;
    public static int VAR_JOIN = 0x48AD;
    public static int VAR_EXIT = 0x48AE;
    public static int VAR_DELETE = 0x48AF;
    public static int VAR_REMOVE_MEMBER = 0x48B0;
    public static int VAR_SPEAK_OPT = 0x48B1;
    public static int VAR_REJECT_INVITE = 0x48B2;
    public static int UPDATE_MEETING_INFO = 0x48B3;
    public static int SPEAK_CLOUD_MEMBER = 0x48B4;
    public static int VAR_REMOVE_FAIl = 0x48BC;
}
