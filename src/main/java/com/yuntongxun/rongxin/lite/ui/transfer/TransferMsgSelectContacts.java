/*
 * Contact picker for forwarding a message to a person or a group. Choosing a contact through
 * handle, or a group returned to onActivityResult, opens the RongxinWindowUtils confirmation
 * popup. On confirm the chosen account or group id goes to ChattingImpl.setResult and the picker
 * finishes; on cancel the picker stays open.
 */
package com.yuntongxun.rongxin.lite.ui.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.HFContactSelectUI;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.impl.ChattingImpl;

import java.util.List;

import app.core.EmployeeDbManager;
import app.core.Logger6;
import app.core.StringUtils2;

/**
 * 消息转发选择联系人
 *
 */
public class TransferMsgSelectContacts extends HFContactSelectUI {

    public static final String TAG = "RongXin.TransferMsgSelectContacts";

    @Override
    public boolean handle(Context context, List<String> datas) {
        // A null selection returns true without a popup. Otherwise only the first selected entry
        // is used.
        if(datas == null)
            return true;
        String account = datas.get(0);
        String avatarUseName = account;
        RXEmployee employee = EmployeeDbManager.getEmployeeCached(account);
        String useName = "";
        String name = "";
        if(employee != null){
            name = employee.getAccount();
            useName = employee.getUnm();
        }
        // A contact with no employee record leaves name empty, so no popup appears.
        if(StringUtils2.isEmpty(avatarUseName)||StringUtils2.isEmpty(name)){
            Logger6.logDebugTagged(TAG, "avatarUseName is null or nil show dialog fail ");
            return true;
        }
        final String un = name;
        // The account goes in as avatarUseName, whose first letter picks the popup's person or
        // group branch, and as secUseName and tvText, with no extra message and no count.
        RongxinWindowUtils.showRetransmits(this,avatarUseName,avatarUseName, getString(R.string.retransmit_to_conv_comfirm2), avatarUseName, null, null, getString(R.string.picker_commit), new RongxinWindowUtils.OnRongXinWindowListener() {
            @Override
            public void onRongXinWindowClick(boolean isConfirm, String beenHideLabel, int rId) {
                if(isConfirm){
                    ChattingImpl.setResult(un);
                    TransferMsgSelectContacts.this.finish();
                }
            }
        });
        // The popup does not block, so the superclass handling runs right away and its result is
        // returned while the popup waits for a tap.
        return super.handle(context, datas);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 2 that carry data are handled; a missing group or an empty
        // group id shows nothing.
        if (requestCode == 2 && data != null) {
            final ECGroup group = (ECGroup) data.getParcelableExtra("com.yuntongxun.rongxin_groups");
            if(group == null || StringUtils2.isEmpty(group.getGroupId())){
                return;
            }
            // The member count is shown in parentheses, e.g. a 5-member group gives "(5)". The
            // group id is passed as avatarUseName and secUseName, and the group name as tvText.
            RongxinWindowUtils.showRetransmits(this,group.getGroupId(),group.getGroupId(), getString(R.string.retransmit_to_conv_comfirm2), group.getName(), null, "("+group.getCount()+")", getString(R.string.picker_commit), new RongxinWindowUtils.OnRongXinWindowListener() {
                @Override
                public void onRongXinWindowClick(boolean isConfirm, String beenHideLabel, int rId) {
                    if(isConfirm){
                        ChattingImpl.setResult(group.getGroupId());
                        TransferMsgSelectContacts.this.finish();
                    }
                }
            });

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Put on the intent before super.onCreate runs, so the flag is already present during the
        // superclass's setup.
        this.getIntent().putExtra("multi_select_is_ret", true);
        super.onCreate(savedInstanceState);
    }
}
