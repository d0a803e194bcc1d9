/*
 * Offers static entry points for red-packet and transfer features and sends each one to a single
 * RedPacketBridge registered through setListener. Every forwarding method checks that bridge
 * first. When none is set, void calls do nothing, query calls return null, and isMyAckMessage
 * returns true. Callers should therefore call setListener before init and the other calls.
 * createImageMessage does not use the bridge and builds an image ECMessage from a local file path.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;
import com.yuntongxun.rongxin.lite.impl.RedPacketImpl;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketUtil {


    /**
     * Request codes for starting the send-money and send-transfer screens. They differ, so results
     * can be told apart.
     */
    public static final int REQUEST_CODE_SEND_MONEY = 0x33;

    public static final int REQUEST_CODE_SEND_TRANSFER = 0x34;

    /**
     * Created lazily by getInstance. The instance holds no state of its own beyond TAG.
     */
    private static RedPacketUtil mRedPacketUtil;

    /**
     * Shared by all static methods. It stays null until setListener is called, and a later call
     * replaces it.
     */
    private static RedPacketBridge onIMRedPacketListener;

    private String TAG = "RedPacketUtil";


    /**
     * 打开红包
     */
    public static void openRedPacket(AbsRongXinActivity activity, RXMessage msg) {
        if (null != onIMRedPacketListener) {
            onIMRedPacketListener.openRedPacket(activity, msg);
        }
    }

    public static void startChangeActivity(Activity activity) {
        if (null != onIMRedPacketListener) {
            onIMRedPacketListener.startChangeActivity(activity);
        }
    }


    /**
     * 设置监听
     */
    public static void setListener(RedPacketImpl listener) {
        // A RedPacketImpl is stored in a RedPacketBridge field, so the implementation has to be
        // usable as that bridge type.
        onIMRedPacketListener = listener;
    }

    public static void init() {
        if (null != onIMRedPacketListener) {
            onIMRedPacketListener.init();
        }
    }

    /**
     * 判断是否是 领取红包的消息
     */
    public static boolean isMyAckMessage(RXMessage msg, String conversationSender) {
        if (null != onIMRedPacketListener) {
            return onIMRedPacketListener.isMyAckMessage(msg, conversationSender);
        }
        // With no bridge, every message counts as the user's own acknowledgement.
        return true;
    }

    /**
     * 判断是否是红包消息以及消息中的配置数据
     */
    public static JSONObject isRedPacketMessage(RXMessage msg) {
        if (null != onIMRedPacketListener) {
            return onIMRedPacketListener.isRedPacketMessage(msg);
        }
        // A null result means either that the message is not a red packet or that no bridge is
        // registered. Callers cannot tell these cases apart.
        return null;
    }

    public static JSONObject isTransferMessage(RXMessage msg) {
        if (null != onIMRedPacketListener) {
            return onIMRedPacketListener.isTransferMsg(msg);
        }
        return null;
    }

    /**
     * 消息附加数据
     */
    public static JSONObject getRedPacketAckUserData(RXMessage msg) {
        if (null != onIMRedPacketListener) {
            return onIMRedPacketListener.getRedPacketAckMessageUserData(msg);
        }
        return null;
    }

    public static void startOpenRedPacket(ChattingActivity chattingActivity, String to_id, boolean isLongly) {
        if (null != onIMRedPacketListener) {
            onIMRedPacketListener.startOpenRedPacket(chattingActivity, to_id, isLongly);
        }
    }

    public static void sendRedPacketMessage(ChattingActivity ct, Intent data, String senderId) {
        if (null != onIMRedPacketListener) {
            onIMRedPacketListener.handleSendRedPacketMessage(ct, data, senderId);
        }
    }

    /**
     * Uses double-checked locking: the outer check skips the lock once the instance exists, and
     * the inner check stops two threads from both creating one.
     */
    public static RedPacketUtil getInstance() {
        if (mRedPacketUtil == null) {
            synchronized (RedPacketUtil.class) {
                if (mRedPacketUtil == null) {
                    mRedPacketUtil = new RedPacketUtil();
                }
            }
        }
        return mRedPacketUtil;
    }


    public static void startTransferActivity(ChattingActivity mContext, String receiverId) {
        if (null != onIMRedPacketListener) {
            onIMRedPacketListener.startTransfer(mContext, receiverId);
        }
    }

    public static void openTransfer(Activity activity, RXMessage message) {
        if (null != onIMRedPacketListener) {
            onIMRedPacketListener.openTransfer(activity, message);
        }
    }

    public static void sendTransferMessage(ChattingActivity mContext, Intent data, String receiverTel) {
        if (null != onIMRedPacketListener) {
            onIMRedPacketListener.handleSendTransferMessage(mContext, data, receiverTel);
        }
    }

    /**
     * 创建图片消息
     * */
    public static ECMessage createImageMessage(String path) {
        File file = new File(path);
        // Returns null for a path that does not exist or names an empty file, so callers must
        // check before sending.
        if (!file.exists() || file.length() <= 0L) {
            return null;
        } else {
            ECMessage message = ECMessage.createECMessage(ECMessage.Type.IMAGE);
            ECImageMessageBody body = new ECImageMessageBody();
            body.setFileName(DemoUtils.getFileName(path));
            body.setFileExt(DemoUtils.getFileExtension(path));
            body.setLocalUrl(path);
            // Marks the image as not a high-definition picture.
            body.setIsHPicture(false);
            message.setBody(body);
            UserData userData=UserData.getInstance();
            userData.reset();
            JSONObject jsonObject = new JSONObject();
            try {
                BitmapFactory.Options options = DemoUtils.decodeBoundsWithOrientation(path);
                String imgInfo = new StringBuilder().append("outWidth://").append(options.outWidth).append(",outHeight://").append(options.outHeight).append(",THUMBNAIL://").toString();
                jsonObject.put("sMsgType", "11");
                jsonObject.put("imginfo", imgInfo);
            } catch (JSONException e) {
                // A JSON error is only printed, and the message is still returned.
                e.printStackTrace();
            }
            userData.load(jsonObject.toString());
            // The user data comes from userData.f(), taken after the earlier c() call on the same
            // UserData.
            message.setUserData(userData.build());
            return message;
        }
    }
}
