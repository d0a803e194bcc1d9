/*
 * Declares what a red-packet and transfer implementation must provide to the IM layer: classifying
 * RXMessage objects, building acknowledgement user data, sending packets or transfers from an
 * Intent, and opening the related screens.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import org.json.JSONObject;

public interface RedPacketBridge {
   JSONObject getRedPacketAckMessageUserData(RXMessage message);

   void handleSendRedPacketMessage(Context context, Intent intent, String receiver);

   void handleSendTransferMessage(Context context, Intent intent, String receiver);

   void init();

   boolean isMyAckMessage(RXMessage message, String account);

   JSONObject isRedPacketMessage(RXMessage message);

   JSONObject isTransferMsg(RXMessage message);

   /**
    * Returns fastjson's JSONObject, unlike the org.json JSONObject used by the other lookups, so
    * callers must use the matching type.
    */
   com.alibaba.fastjson.JSONObject onIMIsRedPacketMessage(RXMessage message);

   void onIMSendRedPacketMessage(Context context, Intent intent, String receiver, String[] members);

   void openRedPacket(AbsRongXinActivity activity, RXMessage message);

   void openTransfer(Context context, RXMessage message);

   void startChangeActivity(Activity activity);

   void startOpenRedPacket(Activity activity, String packetId, boolean flag);

   void startTransfer(Activity activity, String receiver);
}
