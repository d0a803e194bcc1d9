/*
 * Shows a confirmation screen for joining a group found by QR scan. It reads the "result" extra as
 * JSON, Base64-decodes its "data" field into a second JSON object, and takes groupId, count and
 * name from that object to fill the header views and start a member query. The static accessors
 * let listener classes built with this activity read its private fields. A local broadcast
 * receiver is registered in onCreate and unregistered in onDestroy, and it redraws the group
 * avatar on each sync event; enableJoinGroup makes the join row clickable again.
 */
package com.yuntongxun.plugin.im.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;

import app.core.AppContextHolder;
import app.core.Base64Util;
import app.core.GroupAvatarUtils;
import app.core.GroupMembersQueryListener2;
import app.core.GroupQRListener;
import app.core.JoinGroupClickListener;
import app.core.MiscUtils;
import app.core.QRCodeScanner;

import org.json.JSONObject;

public class ConfirmJoinGroupActivity extends ECSuperActivity {
    private ImageView ivGroup;
    private TextView tvGroupName;
    private TextView tvGroupCount;
    private RelativeLayout rlJoinGroup;
    private GroupQRListener mOnGroupQRListener;
    /**
     * Starts empty so the isEmpty check in onCreate works when the payload has no groupId or
     * parsing fails.
     */
    private String groupId = "";
    private String groupName = "";
    /**
     * Stays 0 when the decoded payload has no "count" key.
     */
    private int groupCount;

    /**
     * These static accessors take the activity explicitly, so classes outside this one can read
     * its private state.
     */
    public static int getGroupCount(ConfirmJoinGroupActivity activity) {
        return activity.groupCount;
    }

    public static String getGroupId(ConfirmJoinGroupActivity activity) {
        return activity.groupId;
    }

    public static ImageView getIvGroup(ConfirmJoinGroupActivity activity) {
        return activity.ivGroup;
    }

    /**
     * Normally the decoded inner object; it is null if the first parse failed, and the outer
     * object if decoding stopped after the first parse.
     */
    public static JSONObject getJsonObject(ConfirmJoinGroupActivity activity) {
        return activity.jsonObject;
    }

    public static GroupQRListener getOnGroupQRListener(ConfirmJoinGroupActivity activity) {
        return activity.mOnGroupQRListener;
    }

    public static RelativeLayout getRlJoinGroup(ConfirmJoinGroupActivity activity) {
        return activity.rlJoinGroup;
    }

    public static TextView getTvGroupCount(ConfirmJoinGroupActivity activity) {
        return activity.tvGroupCount;
    }

    /**
     * Holds the "type" extra, which defaults to 1 when absent.
     */
    public static int getType(ConfirmJoinGroupActivity activity) {
        return activity.type;
    }

    @Override
    public int getLayoutId() {
        return com.yuntongxun.plugin.zxing.R.layout.activity_confirm_joingroup;
    }

    private String result;
    private JSONObject jsonObject;
    private int type;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(com.yuntongxun.plugin.common.R.string.fmt_join_group_title));
        result = getIntent().getStringExtra("result");
        type = getIntent().getIntExtra("type", 1);
        // finish() does not return, so the rest of onCreate still runs with result null, and the
        // parse below ends in the catch block.
        if (result == null) {
            finish();
        }
        ivGroup = findViewById(com.yuntongxun.plugin.zxing.R.id.group_qr_iv);
        tvGroupName = findViewById(com.yuntongxun.plugin.zxing.R.id.group_name);
        tvGroupCount = findViewById(com.yuntongxun.plugin.zxing.R.id.tv_group_count);
        rlJoinGroup = findViewById(com.yuntongxun.plugin.zxing.R.id.group_join);
        // Two-level parse: outer JSON, then its "data" string Base64-decoded, then the decoded
        // text parsed as the inner JSON. Any failure keeps the field defaults.
        try {
            jsonObject = new JSONObject(result);
            String data = jsonObject.getString("data");
            data = new String(Base64Util.decode(data));
            jsonObject = new JSONObject(data);
            if(jsonObject.has("groupId")){//说明是群二维码
                groupId = jsonObject.optString("groupId");
                // The member query starts only when groupId is present; its result goes to
                // GroupMembersQueryListener2, which holds this activity.
                ECDevice.getECGroupManager().queryGroupMembers(groupId, new GroupMembersQueryListener2(this, groupId));
            }
            // count and name are optional; a missing key keeps the default 0 or empty string.
            if (jsonObject != null && jsonObject.has("count")) {
                groupCount = jsonObject.optInt("count");
            }
            if(jsonObject != null && jsonObject.has("name")){
                groupName = jsonObject.optString("name");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvGroupName.setText(groupName);
        // The count text is set here only without a groupId, e.g. {"count":12,"name":"A"} shows 12
        // formatted. With a groupId this view is not set here, and getTvGroupCount exposes it.
        if(TextUtils.isEmpty(groupId)) {
            tvGroupCount.setText(getString(com.yuntongxun.plugin.common.R.string.join_group_count_txt, MiscUtils.formatNumber(groupCount, "", new StringBuilder())));
        }
        rlJoinGroup.setOnClickListener(new JoinGroupClickListener(this));
        mOnGroupQRListener = QRCodeScanner.getInstance().getOnGroupQRListener();
        IntentFilter filter = new IntentFilter();
        // This action string must match the one the sync broadcast is sent with.
        filter.addAction("com.yuntongxun.rongxin.ACTION_SYNC_GROUP");
        myBroadcastReceiver = new GroupSyncReceiver();
        // The registration must be paired with the unregister in onDestroy, or the receiver would
        // outlive the activity.
        AppContextHolder.registerLocalReceiver(myBroadcastReceiver, filter);

    }

    private GroupSyncReceiver myBroadcastReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppContextHolder.unregisterLocalReceiver(myBroadcastReceiver);
    }
    public final class GroupSyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on every sync broadcast and uses whatever groupId holds at that moment.
            GroupAvatarUtils.showGroupAvatar(ConfirmJoinGroupActivity.this, ivGroup, groupId);
        }
    }

    /**
     * Public so that classes holding this activity can re-enable the join row.
     */
    public void enableJoinGroup(){
        rlJoinGroup.setClickable(true);
    }
}
