/*
 * Contact picker for choosing up to nine recipients for a group message or link. It configures
 * HFContactSelectUI through intent extras before calling super.onCreate. When handle receives
 * contacts, it shows an RXConfirmDialog that previews the link. Confirming stores the chosen ids
 * with ChattingImpl.setResult and closes the page. The static OnPreStartListener is notified when
 * the user leaves through the navigation item or the back key. It is shared by all instances and
 * is cleared whenever any instance is destroyed.
 */
package com.yuntongxun.rongxin.lite.ui.transfer;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.rxcontacts.HFContactSelectUI;
import com.yuntongxun.rongxin.lite.impl.ChattingImpl;

import java.util.List;

import app.core.AppConfig;
import app.core.AppLog;
import app.core.StringUtils;

public class GroupMsgRetransmitUI extends HFContactSelectUI implements MenuItem.OnMenuItemClickListener{

    private static OnPreStartListener onPreStartListener;

    String groupLink;

    private void setMessage(RXConfirmDialog.Builder builder) {
        // A missing or empty link falls back to a fixed placeholder text.
        builder.setPreview(StringUtils.isEmpty(groupLink) ? "入群链接分享" : groupLink);
    }
    public static void setOnPreStartListener(OnPreStartListener pre) {
        GroupMsgRetransmitUI.onPreStartListener = pre;
    }

    @Override
    public boolean handle(Context context, final List<String> contacts) {
        // A null list returns true without showing a dialog.
        if (contacts == null) {
            return true;
        }
        RXConfirmDialog.Builder builder = new RXConfirmDialog.Builder(this);

        builder.setRetransmit(contacts);
        setMessage(builder);
        builder.setPositiveText(R.string.app_send)
                .setInputEnable(false).setOnConfirmListener(new RXConfirmDialog.OnButtonClickListener() {
            @Override
            public void onClick(boolean isPositive, String message, int requestCode) {
                //点击发送时回调方法
                if (isPositive) {
                    //保存要发送给谁
                    ChattingImpl.setResult(contacts.toArray(new String[0]));
                    finish();
                }
            }
        }).mAlertDialog.show();
        // After the dialog is shown this returns false; the page stays open until the user
        // confirms.
        return false;
    }

    @Override
    public boolean hideEnterpriseEntrance() {
        return AppConfig.IS_SHOW_FRIEND;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.log("进入选择联系人页面");
        // These extras are written before super.onCreate so they are already on the intent while
        // the superclass's onCreate runs; max_limit_num caps the selection at nine.
        getIntent().putExtra("multi_select_is_ret", true);

        getIntent().putExtra("list_attr", 3338);
        getIntent().putExtra("max_limit_num", 9);
        getIntent().putExtra("flag_type", 2);
        super.onCreate(savedInstanceState);
        setNavigationOnClickListener(this);
        // Null when the extra is absent, which makes setMessage use the placeholder.
        groupLink = getIntent().getStringExtra("msg_ret");
        setActionBarShadowVisibility(false);
        setSelectMarginBottom();
        // Reads the same flag that hideEnterpriseEntrance returns.
        if (AppConfig.IS_SHOW_FRIEND){
            hideSelectSearchView();
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Notifies the listener before finishing; this returns true to mark the click handled.
        if(null != onPreStartListener){
            onPreStartListener.onfinshPreStart();
        }
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the static field keeps a later instance from calling a listener registered for
        // an earlier one.
        if(null != onPreStartListener){
            onPreStartListener = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event notifies and finishes; other key events reach the
        // superclass.
        if(KeyEvent.KEYCODE_BACK==keyCode && event.getAction() == KeyEvent.ACTION_DOWN){

            if(null != onPreStartListener){
                onPreStartListener.onfinshPreStart();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface OnPreStartListener{
        void onfinshPreStart();
    }
}
