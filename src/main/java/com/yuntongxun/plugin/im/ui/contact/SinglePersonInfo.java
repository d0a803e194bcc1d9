/*
 * Shows settings and actions for a one-to-one chat with the account passed in the "recipients"
 * extra. These cover the avatar and nickname, mute and sticky-top switches stored through
 * UserSettingManager, clearing history, message and file history, the chat background, and
 * creating a group with more contacts. Broadcasts handled in onHandleReceiver keep the two
 * switches and their stored settings in step with changes made elsewhere. A local receiver closes
 * the screen when the chat background flow sends its destroy action. Leaving by the navigation
 * button returns RESULT_OK with a flag telling the chat screen whether history was cleared.
 */
package com.yuntongxun.plugin.im.ui.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;
import com.yuntongxun.plugin.im.ui.chatting.SelectChatInfoActivity;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.history.FileHistoryActivity;
import com.yuntongxun.plugin.im.ui.history.MessageHistoryActivity;
import com.yuntongxun.plugin.im.ui.setbg.SetChatBgToChooseActivity;

import java.util.Arrays;

import app.core.AppContextHolder;
import app.core.BackwardSupportUtil;
import app.core.ConversationDbManager;
import app.core.ConversationSettings;
import app.core.ForwardResultCallback;
import app.core.ImBindHelper;
import app.core.DialogFactory;
import app.core.MeetingCallback;
import app.core.RXMessageManager;
import app.core.StringUtils2;
import app.core.ToastUtil2;
import app.core.TopChatClickListener;
import app.core.UserSettingManager;

/**
 * 单聊信息界面
 */
public class SinglePersonInfo extends ECSuperActivity implements View.OnClickListener {

    /**
     * Set once history is cleared, and sent back by finishWithResult as the reload extra.
     */
    private boolean mClearChatmsg = false;

    private ImageView head;
    private SettingItem mNewsNotify;
    private SettingItem mTopChat;
    private TextView nameTV;
    /**
     * Account of the other party; every action and every broadcast filter is keyed on it.
     */
    private String recipients;

    private ImageView add;

    /**
     * Registered in onCreate and unregistered in onDestroy; any broadcast it receives closes this
     * screen.
     */
    SettingChatBgReceiver settingChatBgReceiver = new SettingChatBgReceiver();

    /**
     * Static access to private views and the recipient, for code outside the class that holds an
     * instance.
     */
    public static SettingItem getNewsNotify(SinglePersonInfo info) {
        return info.mNewsNotify;
    }

    public static SettingItem getTopChat(SinglePersonInfo info) {
        return info.mTopChat;
    }

    public static String getRecipients(SinglePersonInfo info) {
        return info.recipients;
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.im.R.layout.activity_single_person_info;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(com.yuntongxun.plugin.im.R.string.str_chat_info_title);
        // Back navigation goes through finishWithResult so the caller learns whether history was
        // cleared.
        setNavigationOnClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                finishWithResult(SinglePersonInfo.this);
                return false;
            }
        });
        recipients = getIntent().getStringExtra("recipients");
        // Without a recipient the screen finishes; the receiver below is still registered in both
        // cases, and onDestroy releases it.
        if (StringUtils2.isNullOrEmpty(recipients)) {
            finish();
        } else {
            mNewsNotify = (SettingItem) findViewById(com.yuntongxun.plugin.im.R.id.news_notify);
            mTopChat = (SettingItem) findViewById(com.yuntongxun.plugin.im.R.id.top_chat);

            head = (ImageView) findViewById(com.yuntongxun.plugin.im.R.id.member_head);
            head.setOnClickListener(this);
            ImBindHelper.bindAvatarView(this, head, recipients);

            nameTV = (TextView) findViewById(com.yuntongxun.plugin.im.R.id.member_name);
            nameTV.setText(ImBindHelper.getNickName(this, recipients));

            add = (ImageView) findViewById(com.yuntongxun.plugin.im.R.id.add);
            // The add button, which starts group creation, appears only when ImChatManager reports
            // that this account can be chatted with.
            if (ImChatManager.getInstance().canChat(recipients)) {
                add.setVisibility(View.VISIBLE);
                add.setOnClickListener(this);
            } else {
                add.setVisibility(View.GONE);
            }

            //设置消息免打扰
            mNewsNotify.getCheckedTextView().setOnClickListener(new SinglePersonMuteClickListener(this));

            //设置聊天置顶
            mTopChat.getCheckedTextView().setOnClickListener(new TopChatClickListener(this));

            //清空聊天记录
            findViewById(com.yuntongxun.plugin.im.R.id.clear_msg).setOnClickListener(this);

            findViewById(com.yuntongxun.plugin.im.R.id.select_chatinfo).setOnClickListener(this);
            findViewById(com.yuntongxun.plugin.im.R.id.news_history).setOnClickListener(this);
            findViewById(com.yuntongxun.plugin.im.R.id.news_file_history).setOnClickListener(this);

            findViewById(com.yuntongxun.plugin.im.R.id.news_chat_bg).setOnClickListener(this);

            // The mute switch shows the inverse of the notification flag. A settings record with
            // no username is given the recipient and saved.
            ConversationSettings set = UserSettingManager.getInstance().findByUsername(recipients);
            mNewsNotify.setChecked(!set.isNewMsgNotification());
            if (StringUtils2.isNullOrEmpty(set.getUsername())) {
                set.setUsername(recipients);
                UserSettingManager.getInstance().insert(set);
            }
            mTopChat.setChecked(set.isStickyTop());
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yuntongxun.action.intent.ACTION_SETTING_CHAT_BG_DESTROY");
        AppContextHolder.registerLocalReceiver(settingChatBgReceiver, intentFilter);
    }

    /**
     * Dispatches by view id. The two history screens get the talker, a false group flag and the
     * name as displayed.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == com.yuntongxun.plugin.im.R.id.member_head) {
            if (recipients != null) {
                ImBindHelper.onAvatarClicked(this, recipients);
            }
        } else if (viewId == com.yuntongxun.plugin.im.R.id.clear_msg) {

            RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
            builder.setTitleRes(com.yuntongxun.plugin.common.R.string.app_tip);
            builder.setMessageRes(com.yuntongxun.plugin.im.R.string.fmt_delcontactmsg_confirm);
            // Clearing runs behind a progress dialog, and failures are printed and toasted. The
            // finally block dismisses the dialog either way, and the flag is set only when both the
            // deletion and the toast complete.
            builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showPostingDialog(com.yuntongxun.plugin.im.R.string.im_clear_chat);
                    try {
                        ConversationDbManager.getInstance().deleteChatting(recipients, true);
                        ToastUtil2.showToastRes(com.yuntongxun.plugin.im.R.string.im_clear_msg_success, 0);
                        setClearChatMsg(SinglePersonInfo.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_operation_failed, 0);
                    } finally {
                        dismissDialog();
                    }
                }
            });
            builder.setColor(-65536);
            builder.setNegativeButtonRes(com.yuntongxun.plugin.common.R.string.app_cancel, null);
            RXAlertDialog dialog = builder.create();
            DialogFactory.attachDialog(this, dialog);
            dialog.show();
        } else if (viewId == com.yuntongxun.plugin.im.R.id.select_chatinfo) {
            // Opens the chat-info selection screen and closes this one.
            Intent intent = new Intent(this.getApplicationContext(), SelectChatInfoActivity.class);
            intent.putExtra("recipients", recipients);
            startActivity(intent);
            finish();
        } else if (viewId == com.yuntongxun.plugin.im.R.id.news_history) {
            Intent intent = new Intent(this, MessageHistoryActivity.class);
            intent.putExtra("extra_talker", recipients);
            intent.putExtra("extra_is_group", false);
            intent.putExtra("extra_name", nameTV.getText().toString());
            startActivity(intent);
        } else if (viewId == com.yuntongxun.plugin.im.R.id.news_file_history) {
            Intent intent = new Intent(this, FileHistoryActivity.class);
            intent.putExtra("extra_talker", recipients);
            intent.putExtra("extra_is_group", false);
            intent.putExtra("extra_name", nameTV.getText().toString());
            startActivity(intent);
        } else if (viewId == com.yuntongxun.plugin.im.R.id.add) {
            // Does nothing unless an ids listener is installed on ImChatManager. The recipient is
            // passed to the picker, and the picked ids come back through returnIds.
            if (ImChatManager.getInstance().onReturnIdsClickListener != null) {
                ImChatManager.getInstance().onReturnIdsClickListener.onReturnIdsClick(SinglePersonInfo.this, new String[]{recipients}, RETURN_TYPE.ADDMEMBER_USERID, true, new ForwardResultCallback() {
                    @Override
                    public void returnIds(String... contactIds) {
                        // The group list is the picked ids with the recipient added last: picking
                        // "a" and "b" gives ["a", "b", recipient].
                        final String[] temp = new String[contactIds.length + 1];
                        for (int k = 0; k < contactIds.length; k++) {
                            temp[k] = contactIds[k];
                        }
                        temp[contactIds.length] = recipients;
                        ImChatManager.getInstance().createGroup(SinglePersonInfo.this, Arrays.asList(temp), new MeetingCallback() {
                            @Override
                            public void onCompleted(String groupId) {
                                ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.ytx_create_group_success, 0);
                                // The session name is the group id, unless a bind-view listener
                                // exists; then it is the current user's nickname followed by the
                                // "created group" suffix.
                                String sessionName = groupId;
                                if (ImChatManager.getInstance().onImBindViewListener != null) {
                                    sessionName = ImBindHelper.getNickName(SinglePersonInfo.this, AppMgr.getCurrentAccount()) + "创建的群组";
                                }
                                // Opens the new group chat only if it is not already the active
                                // chat, closing any open ChattingActivity first; this screen
                                // finishes in every success case.
                                if (!RXMessageManager.getInstance().isChattingWith(groupId)) {
                                    if (ChattingActivity.activity != null) {
                                        ChattingActivity.activity.finish();
                                    }
                                    IMChattingHelper.getInstance().startChatting(SinglePersonInfo.this, -1, groupId, sessionName, null);
                                }
                                SinglePersonInfo.this.finish();
                            }

                            @Override
                            public void onFailed(int errorcode) {

                            }

                            @Override
                            public void onStart() {

                            }
                        });
                    }
                }, "1");
            }
        } else if (viewId == com.yuntongxun.plugin.im.R.id.news_chat_bg) {
            Intent intent = new Intent(this, SetChatBgToChooseActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Static setter called from the clear-history dialog's anonymous listener.
     */
    public static void setClearChatMsg(SinglePersonInfo info) {
        info.mClearChatmsg = true;
    }

    @Override
    public final String[] getReceiverAction() {
        return new String[]{"com.yuntongxun.action.intent.action_set_sticky_on_top", "com.yuntongxun.action.intent.action_sticky_on_top", "com.yuntongxun.action.intent.ACTION_MSG_NOTICE_SET_MUTE"};
    }

    /**
     * The result intent names ChattingActivity as its class and carries the clear flag under the
     * reload key; the caller gets RESULT_OK even when nothing changed.
     */
    public static void finishWithResult(SinglePersonInfo info) {
        Intent intent = new Intent();
        intent.setClass(info, ChattingActivity.class);
        intent.putExtra("com.yuntongxun.rongxin_reload", info.mClearChatmsg);
        info.setResult(RESULT_OK, intent);
        info.finish();
    }

    /**
     * Routes the three subscribed actions; a null intent or an empty action is ignored.
     */
    @Override
    public final void onHandleReceiver(Context context, Intent intent) {
        super.onHandleReceiver(context, intent);
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if ("com.yuntongxun.action.intent.action_set_sticky_on_top".equals(intent.getAction())) {
            String type = intent.getStringExtra("type");
            // The set-sticky action is applied only when its type extra is "0", and no user check
            // is made for it here.
            if (StringUtils2.isNullOrEmpty(type) || !type.equals("0")) {
                return;
            }
            updateTopChat(intent);
        } else if ("com.yuntongxun.action.intent.action_sticky_on_top".equals(intent.getAction())) {
            final String userName = intent.getStringExtra("userName");
            // The sticky action applies only when it names this recipient.
            if (userName.equals(recipients)) {
                updateTopChat(intent);
            }
        } else if ("com.yuntongxun.action.intent.ACTION_MSG_NOTICE_SET_MUTE".equals(intent.getAction())) {
            final String userName = intent.getStringExtra("userName");
            // Mute changes for group ids, for other users or with no user are ignored; a missing
            // isMute extra counts as muted.
            if (StringUtils2.isNullOrEmpty(userName) || BackwardSupportUtil.isGroupId(userName)) {
                return;
            }
            if (userName.equals(recipients)) {
                boolean isMute = intent.getBooleanExtra("isMute", true);
                updateMuteState(isMute);
            }
        }
    }

    /**
     * Flips the switch rather than setting it from muteState. The notification flag is stored as
     * the opposite of muteState, so muted means notifications off, and the record is written under
     * this recipient.
     */
    public final void updateMuteState(boolean muteState) {
        mNewsNotify.toggleChecked();
        ConversationSettings settings = UserSettingManager.getInstance().findByUsername(recipients);
        settings.setNewMsgNotification(!muteState);
        settings.setUsername(recipients);
        UserSettingManager.getInstance().update(settings);
    }

    /**
     * Flips the switch and stores the checked extra, false when absent, as the sticky flag. The
     * update time is stamped as the current epoch milliseconds in string form.
     */
    public final void updateTopChat(Intent data) {
        boolean isTopChat = data.getBooleanExtra("checked", false);
        mTopChat.toggleChecked();
        ConversationSettings set = UserSettingManager.getInstance().findByUsername(recipients);
        set.setStickyTop(isTopChat);
        set.setUpdateTime(System.currentTimeMillis() + "");
        set.setUsername(recipients);
        UserSettingManager.getInstance().update(set);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        if (settingChatBgReceiver != null) {
            AppContextHolder.unregisterLocalReceiver(settingChatBgReceiver);
        }
    }

    public class SettingChatBgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            SinglePersonInfo.this.finish();
        }
    }
}
