/*
 * On a click, builds a command message carrying the current channel's uid, channel id and room id
 * plus a LIVE_APPLY type tag, and sends it through the chat manager with a LiveVipApplyListener as
 * the send callback. The channel is read from the LiveVIPUI at click time, so every click uses
 * whatever channel the screen holds at that moment.
 */
package app.core;

import android.view.View;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.model.Channel;
import com.yuntongxun.plugin.live.ui.activity.LiveVIPUI;

public final class LiveApplyClickListener implements View.OnClickListener {
    final LiveVIPUI liveVIPUI;

    public LiveApplyClickListener(LiveVIPUI liveVIPUI2) {
        this.liveVIPUI = liveVIPUI2;
    }

    @Override
    public void onClick(View view) {
        LogUtil.log(LiveVIPUI.getTag(), "mMicrophone onClick.");
        Channel channel = LiveVIPUI.getChannel(liveVIPUI);
        ECMessage createECMessage = ECMessage.createECMessage(ECMessage.Type.CMD);
        createECMessage.setFrom(AppMgr.getUserId());
        // The recipient is the channel's uid, so the apply request reaches the channel host.
        createECMessage.setTo(channel.getUid());
        UserData userData = UserData.getInstance();
        userData.put("com.yuntongxun.rongxin.message_type", UserData.messagType.LIVE_APPLY.toString());
        userData.put("uid", channel.getUid());
        userData.put("channelId", channel.getChannelId());
        userData.put("roomId", channel.getRoomId());
        createECMessage.setUserData(userData.build());
        createECMessage.setBody(new ECCmdMessageBody(liveVIPUI.getString(R.string.ytx_live_str_apply_publish_live, AppMgr.getUserName())));
        ECChatManager ecChatManager = ECDevice.getECChatManager();
        // With no chat manager available, the message is built but not sent, and the send callback
        // never runs.
        if (ecChatManager != null) {
            ecChatManager.sendMessage(createECMessage, new LiveVipApplyListener(liveVIPUI));
        }
    }
}
