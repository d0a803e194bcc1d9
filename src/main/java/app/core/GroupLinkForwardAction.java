/*
 * Sends a group's join link to the chats the user picks (GroupInfoActivity's "share group link").
 * Each picked chat gets a text message with the link title and the group's name; its user data is
 * the same join payload a group QR code holds ({"url":"joinGroup","data":<Base64 of the group,
 * owner, member count, name, inviter, time and join-time flag>}), which the join flow reads.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

import org.json.JSONObject;

import java.util.Date;

public final class GroupLinkForwardAction implements ForwardResultCallback {
    final Context context;
    final String groupId;
    final String title;
    final String joinGroupTimeFlag;

    public GroupLinkForwardAction(GroupInfoActivity activity, String title, String joinGroupTimeFlag) {
        this.context = activity;
        this.groupId = GroupInfoActivity.getGroupId(activity);
        this.title = title;
        this.joinGroupTimeFlag = joinGroupTimeFlag;
    }

    @Override
    public void returnIds(String... ids) {
        if (ids == null || TextUtils.isEmpty(groupId)) {
            return;
        }
        RXGroup group = RXGroupManager.queryGroup(groupId);
        String payload = buildJoinPayload(group);
        String text = group != null && !TextUtils.isEmpty(group.getName()) ? title + " " + group.getName() : title;
        for (String id : ids) {
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
            message.setTo(id);
            message.setSessionId(id);
            message.setBody(new ECTextMessageBody(text));
            message.setUserData(payload);
            IMChattingHelper.getInstance().sendMessageAndInsert(message);
        }
    }

    private String buildJoinPayload(RXGroup group) {
        try {
            JSONObject join = new JSONObject();
            join.put("groupId", groupId);
            if (group != null) {
                join.put("owner", group.getOwner());
                join.put("count", group.getCount());
                join.put("name", group.getName());
            }
            join.put("time", DateUtils2.sformat.format(new Date()));
            join.put("inviter", AppMgr.getUserId());
            join.put("joinGroupTimeFlag", joinGroupTimeFlag);
            JSONObject payload = new JSONObject();
            payload.put("url", "joinGroup");
            payload.put("data", Base64Util.encode(join.toString().getBytes("utf-8")));
            return payload.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
