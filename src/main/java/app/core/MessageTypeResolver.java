/*
 * Maps chat messages to integer type codes. resolveMessageTypeCode checks flags on the RXMessage
 * first, then smiley content, then the message type. resolveCustomTypeCode maps a messagType value
 * to a code and otherwise returns the code passed in. Each check returns at once, so the order of
 * checks decides which code wins.
 */
package app.core;

import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public class MessageTypeResolver {
    private static final String TAG;

    static {
        Logger3 logger = Logger3.INSTANCE;
        TAG = MessageTypeResolver.class.getSimpleName();
    }

    /**
     * Precedence example: a VOICE message whose text contains SmileyEmoji= returns 2203, not 60,
     * because the smiley check comes first. The RXMessage checks come before both.
     */
    public static int resolveMessageTypeCode(ECMessage.Type type, String str, RXMessage rXMessage) {
        // A revoked message, one from the system sender "10089" or a group notice gives 9601 for
        // TYPE_GROUP_DECLARED and 14 for everything else, whatever the type.
        if (rXMessage.isRevocation() || "10089".equals(rXMessage.getSender()) || rXMessage.isGroupNoticeMsg()) {
            return rXMessage.getMessageType() == UserData.messagType.TYPE_GROUP_DECLARED ? 9601 : 14;
        }
        // str may be null or empty; TextUtils.isEmpty guards the contains call.
        if (!TextUtils.isEmpty(str) && str.contains("SmileyEmoji=")) {
            return 2203;
        }
        if (type == ECMessage.Type.VOICE) {
            return 60;
        }
        if (type == ECMessage.Type.IMAGE) {
            return 200;
        }
        if (type == ECMessage.Type.FILE) {
            return 1024;
        }
        // CMD messages give 9002 when RedPacketUtil.isTransferMessage returns non-null, and 1912
        // otherwise.
        if (type != ECMessage.Type.CMD) {
            if (type == ECMessage.Type.TXT) {
                RedPacketUtil.getInstance();
                if (RedPacketUtil.isTransferMessage(rXMessage) != null) {
                    return 9002;
                }
                // A text message gets 9600 only when its session is "~ytxro_rx" and the message
                // was received. Sent messages fall through to the next check.
                if (TextUtils.equals(rXMessage.getSession(), "~ytxro_rx") && rXMessage.getDirection() == ECMessage.Direction.RECEIVE) {
                    return 9600;
                }
                UserData.getInstance();
                // Otherwise the sMsgType value read from str decides: "33" gives 9602 and anything
                // else gives 2000.
                return TextUtils.equals(UserData.getValue(str, "sMsgType"), "33") ? 9602 : 2000;
            } else if (type == ECMessage.Type.LOCATION) {
                return 2200;
            } else {
                if (type == ECMessage.Type.VIDEO) {
                    return 2201;
                }
                if (type == ECMessage.Type.CALL) {
                    return 2400;
                }
                // Types not listed, including a null type, fall back to 2000, the same as plain
                // text.
                return type == ECMessage.Type.RICH_TEXT ? 2202 : 2000;
            }
        } else {
            RedPacketUtil.getInstance();
            return RedPacketUtil.isTransferMessage(rXMessage) == null ? 1912 : 9002;
        }
    }

    /**
     * The argument i is returned unchanged when no messagType matches, so it acts as the default.
     * A null messagType also reaches that default.
     */
    public static int resolveCustomTypeCode(int i, ECMessage.Type type, UserData.messagType messagtype) {
        if (messagtype == UserData.messagType.ReadPacketInfoMsg) {
            return 7000;
        }
        if (messagtype == UserData.messagType.ReadPacketStateMsg) {
            return 8000;
        }
        if (messagtype == UserData.messagType.GroupVoteMsg) {
            return 9000;
        }
        if (messagtype == UserData.messagType.RICH_IMAGE) {
            return 210;
        }
        if (messagtype == UserData.messagType.PublicCardMsg || messagtype == UserData.messagType.PersonalCardMsg) {
            return 2310;
        }
        if (messagtype == UserData.messagType.WBSS_SHOWMSG || messagtype == UserData.messagType.CALL_RECORD) {
            return 1912;
        }
        if (messagtype == UserData.messagType.MultiMsg) {
            return 9004;
        }
        if (messagtype == UserData.messagType.APPROVE) {
            return 9003;
        }
        // BurnMsg and BurnMsg_OPEN map by type: TXT gives 9005, VOICE 9006 and IMAGE 9007. Other
        // types fall through to the later checks.
        if (type == ECMessage.Type.TXT && (messagtype == UserData.messagType.BurnMsg || messagtype == UserData.messagType.BurnMsg_OPEN)) {
            return 9005;
        }
        if (type == ECMessage.Type.VOICE && (messagtype == UserData.messagType.BurnMsg || messagtype == UserData.messagType.BurnMsg_OPEN)) {
            return 9006;
        }
        if (type == ECMessage.Type.IMAGE && (messagtype == UserData.messagType.BurnMsg || messagtype == UserData.messagType.BurnMsg_OPEN)) {
            return 9007;
        }
        if (messagtype == UserData.messagType.LIVE_APPLY) {
            return 9008;
        }
        if (messagtype == UserData.messagType.TxtUrlMsg || messagtype == UserData.messagType.TxtFinalUrlMsg) {
            return 9399;
        }
        if (messagtype == UserData.messagType.Reference) {
            return 9010;
        }
        if (messagtype == UserData.messagType.FriendPushMsg) {
            return 14;
        }
        if (messagtype == UserData.messagType.TYPE_CONFSHARE) {
            return 9499;
        }
        return messagtype == UserData.messagType.TYPE_LocationShareMsg ? 9599 : i;
    }
}
