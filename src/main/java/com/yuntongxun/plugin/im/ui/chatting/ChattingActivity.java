/*
 * Hosts the chat screen: onCreate checks the recipient in the intent extras, passes those extras
 * to a ChattingFragment and keeps the fragment to forward permission results and key events to it.
 * As the fragment's AttachListener it builds the attachment panel from built-in items plus plugin
 * IMPanel entries in ImChatManager.panelList, choosing a set by conversation kind. Plugin buttons
 * are resolved by name through findPanel; some first open a contact picker with request code 26,
 * whose result returns through onActivityResult to the group-call listener or the same panel
 * listener.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.manager.IMPanel;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AppContextHolder;
import app.core.BackwardSupportUtil;
import app.core.GroupNameCache;
import app.core.RXGroupManager;
import app.core.RedPacketUtil;
import app.core.RouterHelper;
import app.core.StatusFlag;
import app.core.IMPanelListener;
import app.core.Logger6;

import org.greenrobot.eventbus.Subscribe;

import skin.support.content.res.SkinCompatResources;

public class ChattingActivity extends AbsRongXinActivity
        implements ChattingFragment.AttachListener {
    private static final String TAG = "RongXin.ChattingActivity";
    /**
     * Holds the most recently created instance; it is assigned in onCreate before the extras are
     * checked, so it is set even when the activity finishes at once.
     */
    public static ChattingActivity activity = null;
    private ChattingFragment mChattingFragment;

    /**
     * Conversation id from the "recipients" extra. An empty value is treated as a group chat by
     * getAttachItems and findPanel; null or the current user's own id ends the activity in
     * onCreate.
     */
    private String mRecipients;




    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        // 导航栏颜色
        int color = SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_bg);
        Window window = this.getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setNavigationBarColor(color);

        System.currentTimeMillis();
        RouterHelper.inject(this);
        setContentView(R.layout.chattingui_activity_container);
        this.getWindow().setFormat(PixelFormat.TRANSPARENT);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_bg)));
        activity = this;
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no recipient, so the screen closes before any fragment is added.
        if (bundle == null) {
            Logger6.logDebugTagged(TAG, "bundle is null !!");
            finish();
            return;
        }
        this.mRecipients = bundle.getString("recipients");
        this.isFileTransfer = bundle.getBoolean("is_file_transfer", false);
        // A chat with oneself is refused the same way as a missing recipient.
        if (this.mRecipients == null || AppMgr.getUserId().equals(this.mRecipients)) {
            finish();
            Logger6.logDebugTagged(TAG, "recipients is null !!");
            return;
        }
        // A fragment restored into the container is reused; only a new one gets the arguments
        // and is added.
        FragmentManager localFragmentManager = getSupportFragmentManager();
        if (this.mChattingFragment == null) {
            this.mChattingFragment = (ChattingFragment) localFragmentManager.findFragmentById(R.id.ccp_root_view);
        }
        if (this.mChattingFragment == null) {
            this.mChattingFragment = new ChattingFragment();
            // The fragment receives this same extras bundle, with the flag added, as its arguments.
            bundle.putBoolean("from_chatting_activity", true);
            this.mChattingFragment.setArguments(bundle);
            FragmentTransaction localFragmentTransaction = localFragmentManager.beginTransaction();
            localFragmentTransaction.add(R.id.ccp_root_view, this.mChattingFragment, null);
            localFragmentTransaction.commit();
        }
    }

    /**
     * Shows the chat background that the user chose (SetChatBgServerActivity and
     * SetChatBgToChooseActivity keep it under user id + app key; "empty" is the server list's
     * "none"). Read whenever the chat shows, so a choice made from its settings shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        String background = GroupNameCache.getInstance(this).getString(AppMgr.getUserId() + AppMgr.getAppKey());
        if (TextUtils.isEmpty(background) || "empty".equals(background)) {
            getWindow().setBackgroundDrawable(new ColorDrawable(SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_bg)));
            return;
        }
        Glide.with(this).load(background).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                getWindow().setBackgroundDrawable(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Subscribe
    public void onExitConfEvent(StatusFlag statusFlag) {
        sendExitConfBroadcastReceiver();
    }


    public final boolean useEventBus() {
        return true;
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ChattingFragment fragment = this.mChattingFragment;
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final boolean dispatchKeyEvent(KeyEvent event) {
        Logger6.logVerboseTagged(TAG, "chatting ui dispatch key event :" + event);
        // The fragment sees the key first through onKeyDown; returning true there consumes it,
        // otherwise normal dispatch runs.
        if (mChattingFragment != null && mChattingFragment.onKeyDown(event.getKeyCode(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 26 with data carries a contact-picker result; 26 without data ends here, and
        // 51 and 52 hand data to the red-packet and transfer senders even when it is null.
        if (requestCode != 26 || data == null) {
            if (requestCode == 51) {
                RedPacketUtil.sendRedPacketMessage(this, data, mRecipients);
                return;
            } else if (requestCode == 52) {
                RedPacketUtil.sendTransferMessage(this, data, mRecipients);
                return;
            } else {
                return;
            }
        }
        String[] memberArr = data.getStringArrayExtra("Select_Contact");
        String eventName = data.getStringExtra("panel_event_name");
        // The video-meeting event is answered by the group-call listener with the picked members
        // instead of a panel listener; if that listener is unset, nothing happens.
        if (eventName.equals(getString(R.string.app_vedio_meeting))) {
            // app_vedio_meeting 群视频事件
            if(ImChatManager.getInstance().mGroupCallClickListener != null){
                ImChatManager.getInstance().mGroupCallClickListener.startGroupCall(this,mRecipients,memberArr);
            }
        } else {
            IMPanelListener panelListener = findPanel(eventName);
            if (panelListener == null) {
                return;
            }
            panelListener.onIMPanelClick(this,memberArr);
        }
    }


    /**
     * Builds one of three panels: empty mRecipients gives photo, file, location and rich text plus
     * BOTH or GROUPCHAT plugins; otherwise, when z is false and the recipient is not the current
     * user, app_panel_burnmsg is added and BOTH or SINGLECHAT plugins follow; every other case
     * shows only file plus FILE_TRANSFER plugins.
     */
    @Override
    public ArrayList<AppPanelControl.Item> getAttachItems(boolean z) {
        ArrayList<AppPanelControl.Item> itemsList = new ArrayList<>();
        if (BackwardSupportUtil.isEmpty(this.mRecipients)){

            Collections.addAll(itemsList, new AppPanelControl.Item(R.string.app_panel_photo), new AppPanelControl.Item(R.string.app_panel_file), new AppPanelControl.Item(R.string.app_panel_location),new AppPanelControl.Item(R.string.app_panel_richtext));
            for (IMPanel panel : ImChatManager.panelList) {
                if (panel.getPanelType() != IMPanel.PANELTYPE.BOTH && panel.getPanelType() != IMPanel.PANELTYPE.GROUPCHAT) {
                    //面板类型对不上直接跳过
                    continue;
                }
                AppPanelControl.Item item = new AppPanelControl.Item(panel.getName(), panel.getIconResId());
                // Position 0 or at least the current size appends; any other position inserts and
                // shifts later items right. Example: with four built-ins, position 2 lands at
                // index 2, position 4 is appended. Plugins are placed in panelList order, so an
                // earlier insert moves the indices later ones see.
                if (panel.getPosition() == 0 || panel.getPosition() >= itemsList.size() ) {
                    itemsList.add(item);
                } else {
                    itemsList.add(panel.getPosition(), item);
                }
            }
        }else if (!z && !AppMgr.getUserId().equals(this.mRecipients)){
            Collections.addAll(itemsList, new AppPanelControl.Item(R.string.app_panel_photo), new AppPanelControl.Item(R.string.app_panel_file), new AppPanelControl.Item(R.string.app_panel_location), new AppPanelControl.Item(R.string.app_panel_burnmsg),new AppPanelControl.Item(R.string.app_panel_richtext));
            for (IMPanel panel : ImChatManager.panelList) {
                if (panel.getPanelType() != IMPanel.PANELTYPE.BOTH && panel.getPanelType() != IMPanel.PANELTYPE.SINGLECHAT) {
                    //面板类型对不上直接跳过
                    continue;
                }
                AppPanelControl.Item item = new AppPanelControl.Item(panel.getName(), panel.getIconResId());
                if (panel.getPosition() == 0 || panel.getPosition() >= itemsList.size()) {
                    itemsList.add(item);
                } else {
                    itemsList.add(panel.getPosition(), item);
                }
            }
        }else {
            Collections.addAll(itemsList, new AppPanelControl.Item(R.string.app_panel_file));
            for (IMPanel panel : ImChatManager.panelList) {
                if (panel.getPanelType() != IMPanel.PANELTYPE.FILE_TRANSFER) {
                    //面板类型对不上直接跳过
                    continue;
                }
                AppPanelControl.Item item = new AppPanelControl.Item(panel.getName(), panel.getIconResId());
                if (panel.getPosition() == 0 || panel.getPosition() >= itemsList.size() ) {
                    itemsList.add(item);
                } else {
                    itemsList.add(panel.getPosition(), item);
                }
            }
        }
        Logger6.logVerboseTagged(TAG, "[onGetPanelValue] listSize " + itemsList.size());
        return itemsList;
    }

    /**
     * Buttons are resolved through findPanel; a name with no panel of a type matching this
     * conversation is ignored.
     */
    @Override
    public void onAttachItemClick(String evnetName) {
        IMPanelListener panelListener = findPanel(evnetName);
        if (panelListener == null) {
            return;
        }
        // In a group chat, the app_panel_wbss button goes straight to its listener even when
        // onPanelSelectContacts returns true.
        if (BackwardSupportUtil.isEmpty(this.mRecipients) && panelListener.onPanelSelectContacts(this) && getString(R.string.app_panel_wbss).equals(evnetName)) {
            panelListener.onIMPanelClick(this,this.mRecipients);
        } else {
            // && binds tighter than ||, so app_panel_group_call takes this branch in any
            // conversation, while app_talk_room and app_vedio_meeting take it only in a group chat
            // whose listener returns true from onPanelSelectContacts.
            if (BackwardSupportUtil.isEmpty(this.mRecipients) && panelListener.onPanelSelectContacts(this) && (getString(R.string.app_talk_room).equals(evnetName) || getString(R.string.app_vedio_meeting).equals(evnetName)) || getString(R.string.app_panel_group_call).equals(evnetName)) {
                int memberCount = RXGroupManager.getInstance().queryGroup(this.mRecipients).getCount();
                Intent intent = new Intent();
                intent.setClassName(AppContextHolder.getContext(), "com.yuntongxun.rongxin.lite.ui.contact.MultiTalkSelectContactUI");
                intent.putExtra("multi_group_id", this.mRecipients);
                intent.putExtra("panel_event_name", evnetName);
                // Group call and video meeting allow memberCount below 9 members and the
                // listener's limit from 9 up; other events allow memberCount - 1 below 8 and the
                // listener's limit - 1 from 8 up. Example: a 5-member group gives 5 for a group
                // call and 4 for a talk room.
                if (getString(R.string.app_panel_group_call).equals(evnetName) || getString(R.string.app_vedio_meeting).equals(evnetName)) {
                    intent.putExtra("multi_count_limit", memberCount>=9?panelListener.onPanelSelectLimit() : memberCount);
                } else {
                    if(memberCount<8){
                        intent.putExtra("multi_count_limit", memberCount-1);
                    }else{
                        intent.putExtra("multi_count_limit", panelListener.onPanelSelectLimit()-1);
                    }
                }
                // Request code 26 brings the picker's result back to onActivityResult.
                startActivityForResult(intent, 26);
            } else {
                panelListener.onIMPanelClick(this,this.mRecipients);
            }
        }
    }


    // 根据按钮名称查找对应的接口
    public IMPanelListener findPanel(String eventName){

        // Returns the listener of the first panel whose name equals eventName and whose type fits
        // the conversation: BOTH or GROUPCHAT when mRecipients is empty, FILE_TRANSFER when
        // isFileTransfer is set, otherwise BOTH or SINGLECHAT. The empty-recipient check comes
        // first, so it wins over isFileTransfer. Null when panelList is null or nothing matches.
        List<IMPanel> panelList = ImChatManager.panelList;
        if (panelList == null) {
            return null;
        }
        for (IMPanel panel : panelList) {
            // 群聊的时候
            if(BackwardSupportUtil.isEmpty(mRecipients)){
                if (panel.getName().equals(eventName) && (panel.getPanelType() == IMPanel.PANELTYPE.BOTH || panel.getPanelType() == IMPanel.PANELTYPE.GROUPCHAT)) {
                    return panel.getListener();
                }else {
                    continue;
                }
            }
            // 文件传输
            if (isFileTransfer) {
                if (panel.getName().equals(eventName) && panel.getPanelType() == IMPanel.PANELTYPE.FILE_TRANSFER) {
                    return panel.getListener();
                } else {
                    continue;
                }
            }
            if (panel.getName().equals(eventName) && (panel.getPanelType() == IMPanel.PANELTYPE.BOTH || panel.getPanelType() == IMPanel.PANELTYPE.SINGLECHAT) ) {
                return panel.getListener();
            }else {
                continue;
            }

        }
        return null;
    }

    /**
     * Read from the "is_file_transfer" extra in onCreate and used only by findPanel;
     * getAttachItems picks its file-only set from z and the recipient instead.
     */
    private boolean isFileTransfer = false;
}
