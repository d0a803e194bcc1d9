/*
 * Screen for a group's management switches. It loads the group named by the EXTRA_GROUP_ID extra
 * from RXGroupManager, copies its flags onto SettingItem switches, and gives each switch a click
 * listener object built with this activity. The public setters below show a posting dialog and
 * send one change through GroupHelper; the bSwitchCanClick guard, reachable through the static
 * accessors, is set back to true whenever a request ends or is skipped. GroupHelper and
 * GroupCardHelper callbacks, registered only between onStart and onStop, and three broadcasts
 * re-read the group, refresh the switches, reload members or close the screen.
 */
package com.yuntongxun.plugin.im.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.GroupJoinUtil;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;

import java.util.ArrayList;

import app.core.AppContextHolder;
import app.core.AtAllClickListener;
import app.core.BasePresenter;
import app.core.CodeJoinClickListener;
import app.core.ForbidSpeakClickListener;
import app.core.GroupCardHelper;
import app.core.GroupHelper;
import app.core.GroupManageClickListener;
import app.core.GroupManagePresenter;
import app.core.GroupManageClickListener2;
import app.core.GroupManageClickListener3;
import app.core.GroupManageClickListener4;
import app.core.LinkJoinClickListener;
import app.core.OnlyOwnerManageClickListener;
import app.core.OpenGroupManagerListener;
import app.core.RXGroupManager;
import app.core.SelectionListener;
import app.core.StringUtil;
import app.core.AppConfig;
import app.core.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements GroupListener for dismiss, update and member-sync events, and SelectionListener so
 * the manager-member row can show the current selection.
 */
public class GroupManageActivity extends SuperPresenterActivity implements GroupHelper.GroupListener,
        GroupCardHelper.CardListener, SelectionListener {

    /**
     * Intent key for the group id; onCreate finishes at once when the id is empty or no stored
     * group matches it.
     */
    public static final String EXTRA_GROUP_ID = "extra_group_id";
    private String mGroupId;
    private RXGroup mGroup;
    /**
     * Read from the "isAdmin" extra, false when absent; decides whether the manager-member and
     * transfer rows are shown.
     */
    private boolean isAdmin;

    private SettingItem inviteItem;
    private SettingItem onlyOwnerManageItem;
    private SettingItem forbidSpeakItem;
    private SettingItem managerMemberItem;
    private SettingItem transferItem;
    private SettingItem atAllItem;
    /**
     * Passed as the count to every loadGroupMembers call on this screen.
     */
    private int mQueryCount = 50;
    private SettingItem mNeedManagerAgreeItem;
    private SettingItem mPushQuitGroupMsgItem;
    /**
     * Wraps the need-manager-agree row; shown only while the group's isInvite() is false, which is
     * when the invite switch is checked.
     */
    private LinearLayout mNeedAgreeBgLL;

    private SettingItem mCodeItem;
    private SettingItem mLinkItem;
    /**
     * Keys inside the group's domain JSON; updateJoinItem reads one key per row, and
     * updateJoinFlag always writes both.
     */
    public final static String CODE_KEY = "qrCodeJoinFlag";
    public final static String LINK_KEY = "linkJoinFlag";

    /**
     * Static accessors give outside code access to the private switch items, the group and the
     * click guard, since those fields have no instance getters.
     */
    public static SettingItem getAtAllItem(GroupManageActivity activity) {
        return activity.atAllItem;
    }

    public static boolean isSwitchCanClick(GroupManageActivity activity) {
        return activity.bSwitchCanClick;
    }

    public static SettingItem getForbidSpeakItem(GroupManageActivity activity) {
        return activity.forbidSpeakItem;
    }

    public static SettingItem getInviteItem(GroupManageActivity activity) {
        return activity.inviteItem;
    }

    public static RXGroup getGroup(GroupManageActivity activity) {
        return activity.mGroup;
    }

    public static SettingItem getNeedManagerAgreeItem(GroupManageActivity activity) {
        return activity.mNeedManagerAgreeItem;
    }

    public static SettingItem getPushQuitGroupMsgItem(GroupManageActivity activity) {
        return activity.mPushQuitGroupMsgItem;
    }

    public static SettingItem getOnlyOwnerManageItem(GroupManageActivity activity) {
        return activity.onlyOwnerManageItem;
    }

    /**
     * The only outside writer of bSwitchCanClick; every setter below sets it back to true when its
     * request completes or fails, or when it returns early.
     */
    public static void setSwitchCanClick(GroupManageActivity activity, boolean bSwitchCanClick) {
        activity.bSwitchCanClick = bSwitchCanClick;
    }

    /**
     * The casts of mPresenter further down expect a GroupManagePresenter, so this must keep
     * returning that type.
     */
    @Override
    public BasePresenter getPresenter() {
        return new GroupManagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_manage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(R.string.group_manger_tip));
        mGroupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        // The group is looked up before the empty-id check, and that check then decides whether
        // the screen stays open.
        mGroup = RXGroupManager.getInstance().queryGroup(mGroupId);

        isAdmin = this.getIntent().getBooleanExtra("isAdmin", false);

        // Returning here before any view is bound means all later code can rely on mGroup having
        // been loaded at least once.
        if (StringUtil.isEmpty(mGroupId) || this.mGroup == null) {
            finish();
            return;
        }

        onlyOwnerManageItem = (SettingItem) findViewById(R.id.manage_item);
        managerMemberItem = (SettingItem) findViewById(R.id.group_manger_add);
        // This visibility is replaced a few lines below by the isAdmin check.
        if (AppConfig.IS_OPEN_PLUGIN_SWITCH) {
            managerMemberItem.setVisibility(View.GONE);
        } else {
            managerMemberItem.setVisibility(View.VISIBLE);
        }
        atAllItem = (SettingItem) findViewById(R.id.at_item);
        forbidSpeakItem = (SettingItem) findViewById(R.id.forbid_speak_item);
        inviteItem = (SettingItem) findViewById(R.id.invite_item);
        transferItem = findViewById(R.id.transfer_item);
        mNeedManagerAgreeItem = findViewById(R.id.group_manage_agree_item);
        mPushQuitGroupMsgItem = findViewById(R.id.group_manage_exit_item);

        mCodeItem = (SettingItem) findViewById(R.id.group_manage_code_item);
        mLinkItem = (SettingItem) findViewById(R.id.group_manage_link_item);

        mNeedAgreeBgLL = findViewById(R.id.group_manage_agree_bg_ll);

        // On Android, setting even a null click listener makes the view clickable, so taps on this
        // background are consumed instead of passing through.
        mNeedAgreeBgLL.setOnClickListener(null);

        // Admin status alone decides the final visibility of these two rows, whatever the plugin
        // switch chose above.
        managerMemberItem.setVisibility(this.isAdmin ? View.VISIBLE : View.GONE);
        transferItem.setVisibility(this.isAdmin ? View.VISIBLE : View.GONE);

        forbidSpeakItem.setChecked(mGroup.isForbid());
        // The invite switch is inverted: it is checked when isInvite() is false.
        inviteItem.setChecked(!mGroup.isInvite());

        // Both the manage and at-all flags count as checked only when equal to 2; the setters
        // write 2 for on and 1 for off.
        onlyOwnerManageItem.setChecked(mGroup.getIsManage() == 2);

        atAllItem.setChecked(mGroup.getIsAtAll() == 2);
        mNeedManagerAgreeItem.setChecked(mGroup.getCheckAdminFlag());
        mPushQuitGroupMsgItem.setChecked(mGroup.getPushQuitGroupMsg());
        mNeedAgreeBgLL.setVisibility(mGroup.isInvite() ? View.GONE : View.VISIBLE);
        //群组二维码和链接邀请
        updateJoinItem(CODE_KEY, mCodeItem, GroupJoinUtil.isGroupQrcodeJoinSwitchOn());
        // A join row appears only when its GroupJoinUtil feature switch is on and the domain JSON
        // contains its key.
        updateJoinItem(LINK_KEY, mLinkItem, GroupJoinUtil.isGroupLinkJoinSwitchOn());
        ((GroupManagePresenter) this.mPresenter).loadGroupMembers(this.mGroup, mQueryCount);

        // Most switches take clicks on their inner checked text view, while the manager-member and
        // transfer rows take clicks on the whole row.
        onlyOwnerManageItem.getCheckedTextView().setOnClickListener(new OnlyOwnerManageClickListener(this));

        managerMemberItem.setOnClickListener(new GroupManageClickListener2(this));

        atAllItem.getCheckedTextView().setOnClickListener(new AtAllClickListener(this));

        forbidSpeakItem.getCheckedTextView().setOnClickListener(new ForbidSpeakClickListener(this));

        inviteItem.getCheckedTextView().setOnClickListener(new GroupManageClickListener(this));
        transferItem.setOnClickListener(new OpenGroupManagerListener(this));

        mNeedManagerAgreeItem.getCheckedTextView().setOnClickListener(new GroupManageClickListener3(this));

        mPushQuitGroupMsgItem.getCheckedTextView().setOnClickListener(new GroupManageClickListener4(this));
        mCodeItem.getCheckedTextView().setOnClickListener(new CodeJoinClickListener(this));
        mLinkItem.getCheckedTextView().setOnClickListener(new LinkJoinClickListener(this));
    }

    /**
     * Listener registration is paired with onStop, so group callbacks reach this screen only while
     * it is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        GroupCardHelper.registerCardListener(this);
        GroupHelper.registerListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GroupHelper.unregisterListener(this);
        GroupCardHelper.unregisterCardListener(this);
    }

    /**
     * These strings must match the action comparisons in onHandleReceiver.
     */
    @Override
    public String[] getReceiverAction() {
        return new String[]{
                "com.yuntongxun.plugin.im.ACTION_GROUP_MEMBER_CHANGE",
                "com.yuntongxun.rongxin.ACTION_CONTACT_SYNC_COMPLETE",
                "com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS"
        };
    }

    @Override
    public void onHandleReceiver(Context context, Intent intent) {
        super.onHandleReceiver(context, intent);
        // Null intents and intents with an empty action are ignored.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        // A member change and a finished contact sync both trigger the same member reload.
        if ("com.yuntongxun.plugin.im.ACTION_GROUP_MEMBER_CHANGE".equals(intent.getAction())) {
            ((GroupManagePresenter) this.mPresenter).loadGroupMembers(this.mGroup, mQueryCount);
        } else if ("com.yuntongxun.rongxin.ACTION_CONTACT_SYNC_COMPLETE".equals(intent.getAction())) {
            ((GroupManagePresenter) this.mPresenter).loadGroupMembers(this.mGroup, mQueryCount);
        } else if ("com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS".equals(intent.getAction())) {
            String affectedRole = intent.getStringExtra("role");
            // The test is a substring match, so a role of "1,3" or "13" closes the screen, while
            // "1,2" or an empty role leaves it open.
            if (!TextUtils.isEmpty(affectedRole) && affectedRole.contains("3")) {
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 42, success means only that data is non-null, whatever the result code; any
        // other request would need RESULT_OK, but only 42 is handled.
        boolean isSuccess = requestCode == 42 ? data != null : resultCode == RESULT_OK;
        if (isSuccess) {
            switch (requestCode) {
                case 42:
                    // Removes the cached card for this group before closing.
                    GroupCardHelper.removeGroupCard(mGroupId);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onGroupDismissed(String groupId) {
        // The dialog is dismissed first, even when the event concerns another group.
        dismissDialog();
        if (this.mGroup == null || !this.mGroup.getGroupId().equals(groupId)) {
            return;
        }
        finish();
    }

    @Override
    public void onGroupUpdated(String groupId) {
        dismissDialog();
        if (mGroup == null || !mGroup.getGroupId().equals(groupId)) {
            return;
        }
        // The group is re-queried from storage; if it is gone, the switches keep their previous
        // states.
        this.mGroup = RXGroupManager.getInstance().queryGroup(groupId);
        if (mGroup == null) {
            return;
        }
        // Repeats the state mapping used in onCreate, so both places must change together.
        forbidSpeakItem.setChecked(mGroup.isForbid());
        inviteItem.setChecked(!mGroup.isInvite());
        onlyOwnerManageItem.setChecked(mGroup.getIsManage() == 2);
        atAllItem.setChecked(mGroup.getIsAtAll() == 2);
        mNeedManagerAgreeItem.setChecked(mGroup.getCheckAdminFlag());
        mPushQuitGroupMsgItem.setChecked(mGroup.getPushQuitGroupMsg());
        mNeedAgreeBgLL.setVisibility(mGroup.isInvite() ? View.GONE : View.VISIBLE);
        updateJoinItem(CODE_KEY, mCodeItem, GroupJoinUtil.isGroupQrcodeJoinSwitchOn());
        updateJoinItem(LINK_KEY, mLinkItem, GroupJoinUtil.isGroupLinkJoinSwitchOn());
        ((GroupManagePresenter) this.mPresenter).loadGroupMembers(this.mGroup, mQueryCount);
    }

    @Override
    public void onSelectionChanged(ArrayList all, ArrayList selected, boolean addEnable, boolean leftEnable) {
        // Selected entries are joined with spaces, for example ["A","B"] gives "A B"; an empty
        // selection shows the localized "not set" string.
        this.managerMemberItem.setCheckText(selected.size() > 0 ? TextUtils.join(" ", selected) : AppContextHolder.getLocalizedContext().getResources().getString(R.string.str_not_set));
    }

    @Override
    public void onSelectionCleared() {
    }

    @Override
    public void onSynsGroupMember(String groupId) {
        // As in the other callbacks, the dialog is dismissed before the group-id check.
        dismissDialog();
        if (mGroup == null || !mGroup.getGroupId().equals(groupId)) {
            return;
        }
        // 同步完成后更新自己的对象
        GroupHelper.refreshGroupMembers(mGroup.getGroupId(), false);
    }

    /**
     * Starts true; while the listeners hold it false, a change is in flight.
     */
    private boolean bSwitchCanClick = true;

    /**
     * Every setter follows the same pattern: without a loaded group it only resets the guard;
     * otherwise it shows the posting dialog, and both callbacks reset the guard.
     */
    public void setForbidSpeak(boolean set) {
        if (mGroup == null || mGroup.getGroupId() == null) {
            bSwitchCanClick = true;
            return;
        }
        showPostingDialog(getString(R.string.im_login_posting_submit));

        // onComplete leaves the dialog open; it is closed by dismissDialog in callbacks such as
        // onGroupUpdated.
        GroupHelper.updateForbidSpeak(mGroup, set, new GroupHelper.GroupActionListener() {
            @Override
            public void onComplete() {
                bSwitchCanClick = true;
            }

            @Override
            public void onFailed(ECError error) {
                // On failure the switch states are not rolled back here; the toast reports the
                // error.
                bSwitchCanClick = true;
                dismissDialog();
                ToastUtil.showToastRes(R.string.ytx_modify_group_info_failed, Toast.LENGTH_SHORT);
            }
        });
    }

    public void setNeedManagerAgree(boolean set) {
        if (mGroup == null || mGroup.getGroupId() == null) {
            bSwitchCanClick = true;
            return;
        }
        showPostingDialog(getString(R.string.im_login_posting_submit));
        // Same flow as setForbidSpeak, sending the need-manager-agree flag.
        GroupHelper.updateNeedManagerAgree(mGroup, set, new GroupHelper.GroupActionListener() {
            @Override
            public void onComplete() {
                bSwitchCanClick = true;
            }

            @Override
            public void onFailed(ECError error) {
                bSwitchCanClick = true;
                dismissDialog();
                ToastUtil.showToastRes(R.string.ytx_modify_group_info_failed, Toast.LENGTH_SHORT);
            }
        });
    }

    public void setPushQuitGroupMsg(boolean set) {
        if (mGroup == null || mGroup.getGroupId() == null) {
            bSwitchCanClick = true;
            return;
        }
        showPostingDialog(getString(R.string.im_login_posting_submit));
        // Same flow, sending whether a member's exit message is pushed.
        GroupHelper.updatePushQuitGroupMsg(mGroup, set, new GroupHelper.GroupActionListener() {
            @Override
            public void onComplete() {
                bSwitchCanClick = true;
            }

            @Override
            public void onFailed(ECError error) {
                bSwitchCanClick = true;
                dismissDialog();
                ToastUtil.showToastRes(R.string.ytx_modify_group_info_failed, Toast.LENGTH_SHORT);
            }
        });
    }

    public void setAtAll(boolean ecSetSwitchCheckedChange) {
        if (mGroup == null || mGroup.getGroupId() == null) {
            bSwitchCanClick = true;
            return;
        }
        showPostingDialog(getString(R.string.im_login_posting_submit));
        // Checked maps to 2 and unchecked to 1, the same encoding onCreate reads back through
        // getIsAtAll() == 2.
        int atAll = ecSetSwitchCheckedChange ? 2 : 1;
        // The new at-all value goes in the first setting argument, the group's current at-all
        // value in the second, and 1 last.
        GroupHelper.updateGroupSetting(this.mGroup, atAll, this.mGroup.getIsAtAll(), 1, new GroupHelper.GroupActionListener() {
            @Override
            public void onComplete() {
                bSwitchCanClick = true;
            }

            @Override
            public void onFailed(ECError error) {
                bSwitchCanClick = true;
                dismissDialog();
                ToastUtil.showToastRes(R.string.ytx_modify_group_info_failed, Toast.LENGTH_SHORT);
            }
        });
    }

    public void setInviteEnabled(boolean set) {
        if (mGroup == null || mGroup.getGroupId() == null) {
            bSwitchCanClick = true;
            return;
        }
        showPostingDialog(getString(R.string.im_login_posting_submit));

        // Same flow, sending the invite-enabled flag.
        GroupHelper.updateInviteEnabled(mGroup, set, new GroupHelper.GroupActionListener() {
            @Override
            public void onComplete() {
                bSwitchCanClick = true;
            }

            @Override
            public void onFailed(ECError error) {
                bSwitchCanClick = true;
                dismissDialog();
                ToastUtil.showToastRes(R.string.ytx_modify_group_info_failed, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 根据群组 domain 设置二维码/链接入群开关的显示和选中状态
     */
    public void updateJoinItem(String key, SettingItem item, boolean isVisible) {
        // When the feature switch is off, the row is hidden and its checked state is left as it
        // was.
        if (!isVisible) {
            item.setVisibility(View.GONE);
            return;
        }
        try {
            String domain = mGroup.getGroupDomain();
            JSONObject json = new JSONObject(domain);
            if (json.has(key)) {
                // Example: with domain {"qrCodeJoinFlag":1}, the code row is shown checked and the
                // link row is hidden because its key is missing.
                int value = json.getInt(key);
                item.setChecked(1 == value);
                item.setVisibility(View.VISIBLE);
            } else {
                item.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while parsing, such as a domain that is not a JSON object or a
            // non-numeric value, hides the row.
            item.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    public void updateJoinFlag(String key) {
        // Same guard as the other setters.
        if (mGroup == null || mGroup.getGroupId() == null) {
            bSwitchCanClick = true;
            return;
        }
        showPostingDialog(getString(R.string.im_login_posting_submit));

        int qrCodeValue;
        int linkValue;

        // For the key being changed, the stored value is the opposite of the row's current checked
        // state; the other row keeps its current state. Example: key CODE_KEY with both rows
        // checked writes qrCodeJoinFlag 2 and linkJoinFlag 1.
        if (key.equals(CODE_KEY)) {
            qrCodeValue = mCodeItem.isAccessoryChecked() ? 2 : 1;
            linkValue = mLinkItem.isAccessoryChecked() ? 1 : 2;
        } else {
            qrCodeValue = mCodeItem.isAccessoryChecked() ? 1 : 2;
            linkValue = mLinkItem.isAccessoryChecked() ? 2 : 1;
        }

        JSONObject json = new JSONObject();
        try {
            json.put(CODE_KEY, qrCodeValue);
            json.put(LINK_KEY, linkValue);
            // The group's domain is replaced by a JSON object with only these two keys before the
            // request is sent.
            mGroup.setGroupDomain(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Sends the rewritten domain; the callbacks reset the guard, and on failure they close the
        // dialog and show a toast.
        GroupHelper.updateGroupDomain(mGroup, new GroupHelper.GroupActionListener() {
            @Override
            public void onComplete() {
                bSwitchCanClick = true;
            }

            @Override
            public void onFailed(ECError error) {
                bSwitchCanClick = true;
                dismissDialog();
                ToastUtil.showToastRes(R.string.ytx_modify_group_info_failed, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 仅管理员管理群
     *
     * @param openFlag
     */
    public void setOnlyOwnerManage(boolean openFlag) {
        // Same guard as the other setters.
        if (mGroup == null || mGroup.getGroupId() == null) {
            bSwitchCanClick = true;
            return;
        }
        showPostingDialog(getString(R.string.im_login_posting_submit));

        // Checked maps to 2 and unchecked to 1, which onCreate reads back through getIsManage() ==
        // 2.
        final int inviteFlag = openFlag ? 2 : 1;
        // The group's current manage value goes first, the new flag second, and 2 last; setAtAll
        // passes its values in the opposite order with 1.
        GroupHelper.updateGroupSetting(mGroup, mGroup.getIsManage(), inviteFlag, 2, new GroupHelper.GroupActionListener() {
            @Override
            public void onComplete() {
                bSwitchCanClick = true;
            }

            @Override
            public void onFailed(ECError error) {
                bSwitchCanClick = true;
                dismissDialog();
                ToastUtil.showToastRes(R.string.ytx_modify_group_info_failed, Toast.LENGTH_SHORT);
            }
        });
    }
}
