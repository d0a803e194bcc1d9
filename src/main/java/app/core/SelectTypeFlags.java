/*
 * Bit flags for how a contact selector is entered and what it allows. Each base flag is a distinct
 * power of two, composite flags are built by OR-ing them with combineFlags, and hasFlag tests a
 * value against a flag.
 */
package app.core;

public class SelectTypeFlags {

    /**
     * 通过手机号码联系人
     */
    public static final int TYPE_MOBILE_ENTRANCE = 4;
    /**
     * 从群组进入
     */
    public static final int TYPE_GROUP_ENTRANCE = 2;
    /**
     * 从企业进入
     */
    public static final int TYPE_ENTERPRISE_ENTRANCE = 8;
    /**
     * 直接发起聊天
     */
    public static final int TYPE_START_CHAT = combineFlags(TYPE_GROUP_ENTRANCE,TYPE_ENTERPRISE_ENTRANCE,SelectTypeFlags.TYPE_SELECT_MULTI,SelectTypeFlags.TYPE_SINGLE_GROUP,SelectTypeFlags.TYPE_SELF);

    /**
     * 从品牌服务号进入
     */
    public static final int TYPE_BRAND_SERVICE_ENTRANCE = 16;
    /**
     * 单聊模式
     */
    public static final int TYPE_SINGLE_GROUP = 512;
    /**
     * 多人聊天模式
     */
    public static final int TYPE_MULTI_GROUP = 1024;
    /**
     * 选择多个成员模式
     */
    public static final int TYPE_SELECT_MULTI = 256;
    /**
     * 选择手机成员模式
     */
    public static final int TYPE_SELECT_MOBILE = 32;
    /**
     * 选择人员后需要结果的
     */
    public static final int TYPE_SELECT_NEED_RESULT = 64;
    /**
     * 新建聊天
     */
    public static final int TYPE_NEW_CHAT = 128;
    /**
     * 参会 = {企业进入，多选}
     */
    public static final int TYPE_MEETING_NETWORK = combineFlags(TYPE_ENTERPRISE_ENTRANCE, TYPE_SELECT_MULTI);

    /**
     * 8 | 256 | 32 = 296: enterprise entrance, multi-select and mobile selection.
     */
    public static final int TYPE_MEETING_LAND = combineFlags(TYPE_ENTERPRISE_ENTRANCE, TYPE_SELECT_MULTI, TYPE_SELECT_MOBILE);

    /**
     * 8 | 256 | 4096 = 4360; the qualified reference to TYPE_SELF is to a compile-time constant,
     * so it is already 4096 even though it is declared below.
     */
    public static final int TYPE_SELECT_ENTERPRISE_ENTRANCE = combineFlags(TYPE_ENTERPRISE_ENTRANCE,TYPE_SELECT_MULTI,SelectTypeFlags.TYPE_SELF);

    /**
     * 发送个人名片 = {企业通迅录，品牌服务}
     */
    public static final int TYPE_SEND_CARD = combineFlags(TYPE_ENTERPRISE_ENTRANCE,TYPE_BRAND_SERVICE_ENTRANCE);

    /**
     * 更多联系人{群组， 企业通迅录，需要结果，多选}
     */
    public static final int TYPE_MORE_CONTACT = combineFlags(TYPE_GROUP_ENTRANCE,TYPE_ENTERPRISE_ENTRANCE,TYPE_SELECT_NEED_RESULT,TYPE_SELECT_MULTI);

    /**
     * Flags from bit 11 upward sit above the 1024 of TYPE_MULTI_GROUP, so they never collide with
     * the base types.
     */
    public static final int TYPE_SELF = 1 << 12;

    /**
     * 过滤文件助手
     */
    public static final int FILTER_FILE_HELPER = 1 << 11;

    /***确保没有输入限制***/
    public static final int TYPE_ENSURE_NO_TEXT_LIMIT = 1<<13;


    public static final int TYPE_FOCUS_FRIEND    = 1 << 14;



    /**
     * True when the value shares any bit with flag, so one matching bit is enough for a composite
     * flag: hasFlag(296, 32) and hasFlag(296, 4360) are both true, and a flag of 0 always gives
     * false.
     */
    public static boolean hasFlag(int appendType , int flag){
        return (appendType & flag) > 0 ;
    }

    /**
     * Because flags are OR-ed, repeated flags are harmless, and no arguments give 0.
     */
    public static int combineFlags(int... args){
        int result = 0 ;
        for (int i : args){
            result |= i ;
        }
        return result ;
    }
}
