/*
 * Shows and edits one IM group's details: name, notice, avatar, member grid, per-conversation
 * settings, and actions such as quitting, inviting, sharing a join link and opening history.
 * onCreate loads the group from RXGroupManager using the id extra and finishes at once if the
 * group is unknown. Otherwise it binds the views and asks GroupManagePresenter to load members,
 * which arrive through onSelectionChanged into the lists the adapter holds. While the screen is
 * started it listens to GroupHelper and GroupCardHelper, whose callbacks re-read the cached group
 * and refresh the title, count and adapter. Edits made in other screens return through
 * onActivityResult, where mEditMode picks the field sent with GroupHelper.modifyGroup.
 */
package com.yuntongxun.plugin.im.ui.group;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupOption;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.RoundImageView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;
import com.yuntongxun.plugin.im.ui.chatting.GroupMemberDeleteUI;
import com.yuntongxun.plugin.im.ui.chatting.NewSeeRoomMemberUI;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.history.FileHistoryActivity;
import com.yuntongxun.plugin.im.ui.history.MessageHistoryActivity;
import com.yuntongxun.plugin.im.ui.settings.EditConfigureActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.AppContextHolder;
import app.core.BackwardSupportUtil;
import app.core.BasePresenter;
import app.core.DemoUtils;
import app.core.DialogHelper;
import app.core.ForwardResultCallback;
import app.core.GroupAvatarUtils;
import app.core.GroupCardHelper;
import app.core.GroupHelper;
import app.core.GroupInfoAdapter;
import app.core.GroupInfoCallback;
import app.core.GroupManagePresenter;
import app.core.GroupJoinInfo2;
import app.core.GroupLinkForwardAction;
import app.core.GroupMember2;
import app.core.NotifyUtils;
import app.core.GroupMemberTools;
import app.core.GroupNameCache;
import app.core.Logger6;
import app.core.MessageForwardCallback;
import app.core.RXGroupManager;
import app.core.ResourceStrings;
import app.core.SelectionListener;
import app.core.ShareLocationApi;
import app.core.StringUtils2;
import app.core.ConversationSettings;
import app.core.ToastUtil2;
import app.core.UserSettingManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as member listener, group change listener, GroupInfoCallback and SelectionListener at once,
 * so the helpers, presenter and adapter all call back into this one object; it is registered with
 * the helpers only between onStart and onStop.
 */
public class GroupInfoActivity extends SuperPresenterActivity implements
        GroupCardHelper.OnGroupMemberListener,
        GroupHelper.OnGroupChangeListener,
        GroupInfoCallback,
        SelectionListener {

    private final static String TAG = "GroupInfoActivity";
    /**
     * Intent extra key for the group id; an id that RXGroupManager does not know makes onCreate
     * finish immediately.
     */
    public static final String GROUP_ID = "group_id";
    /**
     * Result extra key carrying mClearChatmsg back to the chat screen from finishWithReload.
     */
    public static final String EXTRA_RELOAD = "com.yuntongxun.rongxin_reload";
    /**
     * Result extra key set to true in onGroupDisbanded before the screen closes.
     */
    public static final String EXTRA_QUEIT = "com.yuntongxun.rongxin_quit";
    /**
     * Bundle key that keeps mEditMode across recreation, so a result from the editor screen still
     * maps to the right field.
     */
    private static final String STATE_EDIT_MODE = "state_edit_mode";

    /**
     * Read from the launch intent; helper calls, setting lookups and the remark cache are all
     * keyed on it.
     */
    private String groupId;
    public LinearLayout mGroupNotice, mGroupHistory, mGroupFile;
    public RoundImageView mAvatar;
    public TextView mGroupName;
    /**
     * Cached group, replaced in onGroupInfoUpdated and set to null in onDestroy; callbacks check
     * it for null and for a matching id before using it.
     */
    private ECGroup mGroup;

    public static String getGroupId(GroupInfoActivity activity) {
        return activity.groupId;
    }
    private GroupInfoAdapter mAdapter;
    private ConversationSettings mUserSetting;
    /**
     * Cleared and refilled in place by onSelectionChanged, so the adapter keeps holding the same
     * list instance.
     */
    private List<GroupMember2> groupMemberList = new ArrayList<>();
    private ArrayList<String> groupMemberListManger = new ArrayList<>();
    /**
     * The current user's own card in this group, used by the nickname editor; it may be null until
     * GroupCardHelper.queryMemberCard finishes and the ACTION_INIT_GROUPMEMBER_INFO broadcast
     * reloads it.
     */
    private GroupMember2 memberCard;
    private boolean mClearChatmsg = false;
    private NestedScrollView scroller;
    private RecyclerView recyclerView;
    /**
     * Role flags copied from onSelectionChanged; both stay false until members load, so
     * isCurrentUserOwner falls back to comparing the group's owner id.
     */
    private boolean isOwner = false;
    private boolean mIsAdmin = false; // 管理员
    private TextView mGroupNum;
    private View mGroupMemberEntry;
    /**
     * Field being edited in EditConfigureActivity: 1 for the name, 2 for the notice, -1 for none;
     * read in onActivityResult for request code 10.
     */
    private int mEditMode = -1;
    /**
     * Page size passed to every loadGroupMembers call.
     */
    private int mQueryCount = 50;


    @Override
    public int getLayoutId() {
        return R.layout.activity_group_info;
    }

    @Override
    public BasePresenter getPresenter() {
        return new GroupManagePresenter();
    }

    @Override
    public String[] getReceiverAction() {
        // Actions the base class subscribes this screen to; each one is dispatched by name in
        // onHandleReceiver.
        return new String[]{
                "com.yuntongxun.plugin.im.ACTION_GROUP_MEMBER_CHANGE",
                "com.yuntongxun.action.intent.action_set_sticky_on_top",
                "com.yuntongxun.rongxin.ACTION_CONTACT_SYNC_COMPLETE",
                "com.yuntongxun.action.intent.action_sticky_on_top",
                "com.yuntongxun.action.intent.ACTION_MSG_NOTICE_SET_MUTE",
                "com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS",
                "com.yuntongxun.laidian.intent.ACTION_INIT_GROUPMEMBER_INFO",
                "com.yuntongxun.rongxin.ACTION_SYNC_GROUP"};
    }

    @Override
    public void onHandleReceiver(Context contextEntity, Intent intent) {
        super.onHandleReceiver(contextEntity, intent);

        if (intent == null || TextUtils.isEmpty(intent.getAction()))
            return;
        // A member change only reloads the member page and returns, so none of the later branches
        // run for it.
        if ("com.yuntongxun.plugin.im.ACTION_GROUP_MEMBER_CHANGE".equals(intent.getAction())) {
            GroupManagePresenter presenter = (GroupManagePresenter) mPresenter;
            presenter.loadGroupMembers(mGroup, mQueryCount);
            return;
        }

        if ("com.yuntongxun.action.intent.action_set_sticky_on_top".equals(intent.getAction())) {
            String sessionId = intent.getStringExtra("type");
            // Sticky updates from the settings screen apply only when the type extra is "1"; the
            // other sticky action below applies only when its userName equals this group's id.
            if (!StringUtils2.isEmpty(sessionId) && sessionId.equals("1")) {
                applyStickyOnTop(intent);
            }
        } else if ("com.yuntongxun.action.intent.action_sticky_on_top".equals(intent.getAction())) {
            String from = intent.getStringExtra("userName");
            if (from.equals(groupId)) {
                applyStickyOnTop(intent);
            }
        } else if ("com.yuntongxun.action.intent.ACTION_MSG_NOTICE_SET_MUTE".equals(intent.getAction())) {
            String windows = intent.getStringExtra("userName");
            // Mute is stored only when userName is a group id; a missing isMute extra counts as
            // false.
            if (!StringUtils2.isEmpty(windows) && BackwardSupportUtil.isGroupId(windows)) {
                boolean isMute = intent.getBooleanExtra("isMute", false);
                GroupHelper.setGroupMute(intent.getStringExtra("userName"), isMute);
            }
        } else if ("com.yuntongxun.rongxin.ACTION_CONTACT_SYNC_COMPLETE".equals(intent.getAction())) {
            // After a contact sync the member page is reloaded from the presenter.
            GroupManagePresenter presenter = (GroupManagePresenter) mPresenter;
            presenter.loadGroupMembers(mGroup, mQueryCount);
        } else if ("com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS".equals(intent.getAction())) {
            // Notice news triggers a fresh member sync and detail query; their results come back
            // through onSynsGroupMember and onGroupInfoUpdated.
            GroupCardHelper.syncGroupMembers(mGroup.getGroupId());
            GroupHelper.queryGroupDetail(mGroup.getGroupId(), false);
        } else if ("com.yuntongxun.laidian.intent.ACTION_INIT_GROUPMEMBER_INFO".equals(intent.getAction())) {
            // Re-reads this user's member card after it has been initialised and pushes it to the
            // adapter so the nickname row updates.
            memberCard = GroupMemberTools.getInstance()
                    .getMember(groupId, AppMgr.getUserId());
            mAdapter.setMemberCard(memberCard);
            mAdapter.notifyDataSetChanged();
        } else if ("com.yuntongxun.rongxin.ACTION_SYNC_GROUP".equals(intent.getAction())) {
            // The null check matters because mGroup is cleared in onDestroy while broadcasts can
            // still arrive.
            if (mGroup != null) {
                GroupAvatarUtils.showGroupAvatar(this, mAvatar, mGroup.getGroupId());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // For request codes 42 and 10 only a non-null data intent is required, whatever the result
        // code; any other request needs RESULT_OK. Example: code 10 with RESULT_CANCELED and an
        // intent continues, while code 5 with RESULT_OK passes this check but matches neither
        // branch below.
        if (!((requestCode == 42|| requestCode == 10) ? (data != null) : resultCode == RESULT_OK)) {
            return;
        }

        if (requestCode == 10) {
            String result = data.getStringExtra("result_data");
            if (mGroup == null) {
                return;
            }
            if (mEditMode == 1) {
                // An empty result is ignored for the name, while an empty notice is accepted.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                mGroup.setName(result);
                mGroupName.setText(result);
            } else if (mEditMode == 2) {
                // Only the owner, or anyone in a discussion group, may change the notice. A null
                // notice compares as empty, so with old null and result "" no request is sent.
                if (!isCurrentUserOwner()) {
                    return;
                }
                String old = StringUtils2.isEmpty(mGroup.getDeclare()) ? "" : mGroup.getDeclare();
                if (result.equals(old)) {
                    return;
                }
                mGroup.setDeclare(result);
            } else {
                return;
            }
            // The posting dialog stays up until one of the group callbacks calls dismissDialog.
            showPostingDialog(R.string.im_login_posting_submit);
            GroupHelper.modifyGroup(mGroup, mEditMode);
        } else if (requestCode == 42) {
            // Result of request 42: the member list is re-checked through GroupCardHelper.
            GroupCardHelper.checkGroupMembers(groupId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores which field was being edited when the activity was recreated.
            mEditMode = savedInstanceState.getInt(STATE_EDIT_MODE, -1);
        }
        this.groupId = getIntent().getStringExtra(GROUP_ID);
        mGroup = RXGroupManager.getInstance().queryGroup(groupId);// 获取群信息
        memberCard = GroupMemberTools.getInstance()
                .getMember(groupId, AppMgr.getUserId());
        // A missing own card is fetched in the background; the ACTION_INIT_GROUPMEMBER_INFO branch
        // picks it up later.
        if (memberCard == null) {
            GroupCardHelper.queryMemberCard(groupId, AppMgr.getUserId());
        }
        // Everything after this uses mGroup without a null check. Calling finish inside onCreate
        // skips onStart, which also dereferences mGroup.
        if (mGroup == null) {
            finish();
            return;
        }
        setNavigationOnClickListener(v -> { finishWithReload(); return true; });
        // The title embeds the member count; onSynsGroupMember and onGroupInfoUpdated rebuild it
        // the same way.
        setActionBarTitle(getString(R.string.str_group_info_title, (mGroup.getCount() + "")));

        mAvatar = findViewById(R.id.avatar_iv);
        mGroupName = findViewById(com.yuntongxun.plugin.im.R.id.group_name);
        mGroupNotice = findViewById(com.yuntongxun.plugin.im.R.id.ll_notice);
        mGroupHistory = findViewById(com.yuntongxun.plugin.im.R.id.ll_history);
        mGroupFile = findViewById(com.yuntongxun.plugin.im.R.id.ll_file);
        scroller = (NestedScrollView) findViewById(R.id.scroller);


        mGroupNum = (TextView) findViewById(R.id.tv_group_num);
        mGroupMemberEntry = findViewById(R.id.rl_group_member_entry);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // Nested scrolling is off so the grid scrolls together with the outer NestedScrollView
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // Members are laid out five per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));

        mAdapter = new GroupInfoAdapter(this, this);
        mAdapter.setGroup(mGroup);
        // The adapter starts with the still-empty shared lists and false role flags;
        // onSelectionChanged fills them once members load.
        mAdapter.setGroupMembers(groupMemberList, groupMemberListManger, isOwner, mIsAdmin);//成员列表
        mAdapter.setMemberCard(memberCard);

        GroupManagePresenter presenter = (GroupManagePresenter) mPresenter;
        mAdapter.setUserSetting(presenter.getUserSetting(this.groupId));
        mAdapter.setShowNickNameInGroup(UserSettingManager.isSettingMissing(this.groupId));
        recyclerView.setAdapter(mAdapter);
        mGroupName.setText(mGroup.getName());
        mGroupNum.setText(mGroup.getCount() + "");
        // Visibility first follows NotifyUtils.isAllowed; onSelectionChanged later
        // sets it from isOwner instead.
        updateMemberEntryVisibility(NotifyUtils.isAllowed(this.groupId));
        // 群头像
        GroupAvatarUtils.showGroupAvatar(this, mAvatar, mGroup.getGroupId());
        // scroll back to the top
        scroller.smoothScrollBy(0 - scroller.getScrollX(), 0 - scroller.getScrollY());
        mGroupNotice.setOnClickListener(v -> editGroupNotice());
        mGroupHistory.setOnClickListener(v -> openMessageHistory());
        mGroupFile.setOnClickListener(v -> openFileHistory());
        mGroupNum.setOnClickListener(v -> openRoomMembers());

        // Starts the first member load; the results arrive through onSelectionChanged.
        presenter.loadGroupMembers(mGroup, mQueryCount);
        AppContextHolder.sendBroadcast("com.yuntongxun.rongxin.ACTION_CONTACT_SYNC");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.yuntongxun.action.intent.ACTION_SETTING_CHAT_BG_DESTROY");
        // Registered on the application context and removed in onDestroy; it closes this screen
        // when the chat background setting screen is destroyed.
        AppContextHolder.registerReceiver(settingChatBgReceiver, filter);
    }


    /**
     * Finishes the activity on any broadcast it gets; it is registered only for
     * ACTION_SETTING_CHAT_BG_DESTROY.
     */
    public class SettingChatBgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    GroupInfoActivity.SettingChatBgReceiver settingChatBgReceiver = new GroupInfoActivity.SettingChatBgReceiver();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter = null;
        }
        if (this.settingChatBgReceiver != null) {
            AppContextHolder.unregisterReceiver(settingChatBgReceiver);
        }
        mGroup = null;
        System.gc();
    }

    /**
     * Used by the navigation button: returns RESULT_OK with the reload flag so the chat screen can
     * refresh.
     */
    private void finishWithReload() {
        Intent intent = new Intent();
        intent.setClass(this, ChattingActivity.class);
        intent.putExtra(EXTRA_RELOAD, mClearChatmsg);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opens the tapped member's card by account; a null member is ignored.
     */
    public void openMemberCard(GroupMember2 memberObj) {
        if (memberObj != null) {
            NotifyUtils.notifyIfAllowed(this, groupId, memberObj.getAccount());
        }
    }

    @Override
    public void onMembersLoaded() {
    }

    @Override
    public void onSynsGroupMember(String groupId) {
        this.dismissDialog();
        if (mGroup == null || !mGroup.getGroupId().equals(groupId)) {
            return;
        }
        setActionBarTitle(getString(R.string.str_group_info_title, (mGroup.getCount() + "")));
        mGroupNum.setText(mGroup.getCount() + "");
        updateMemberEntryVisibility(NotifyUtils.isAllowed(groupId));

        // The title text length changes with the count, so its view is laid out again.
        getToolBar().findViewById(R.id.ytx_action_title).requestLayout();
        GroupHelper.queryGroupDetail(mGroup.getGroupId(), false);
    }

    @Override
    public void onStart() {
        super.onStart();
        GroupCardHelper.addListener(this);
        GroupHelper.addListener(this);

        GroupCardHelper.syncGroupMembers(mGroup.getGroupId());
        GroupHelper.queryGroupDetail(mGroup.getGroupId(), false);
    }

    @Override
    public void onStop() {
        super.onStop();
        GroupHelper.removeListener(this);
        GroupCardHelper.removeListener(this);
    }

    @Override
    public void
    onGroupInfoUpdated(String s) {
        this.dismissDialog();
        if (mGroup == null || !mGroup.getGroupId().equals(s)) {
            return;
        }
        this.mGroup = RXGroupManager.getInstance().queryGroup(s);
        if (this.mGroup == null) {
            return;
        }

        memberCard = GroupMemberTools.getInstance()
                .getMember(s, AppMgr.getUserId());
        setActionBarTitle(getString(R.string.str_group_info_title, (mGroup.getCount() + "")));
        mGroupNum.setText(mGroup.getCount() + "");
        updateMemberEntryVisibility(NotifyUtils.isAllowed(s));

        getToolBar().findViewById(R.id.ytx_action_title).requestLayout();

        GroupManagePresenter presenter = (GroupManagePresenter) mPresenter;
        presenter.loadGroupMembers(mGroup, mQueryCount);

        ConversationSettings mUserSetting = presenter.getUserSetting(s);
        mAdapter.setGroup(mGroup);
        mAdapter.setUserSetting(mUserSetting);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupDisbanded(String groupId) {
        if (mGroup == null || !mGroup.getGroupId().equals(groupId)) {
            return;
        }
        dismissDialog();
        RXGroup converDetails = RXGroupManager.getInstance()
                .queryGroup(mGroup.getGroupId());
        Intent intent = new Intent();
        intent.putExtra(EXTRA_QUEIT, true);
        setResult(RESULT_OK, intent);
        if (converDetails == null) {
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onSelectionChanged(ArrayList<GroupMember2> memberCardsOnly, ArrayList<String> users, boolean isOwner, boolean isAdmin) {
        this.isOwner = isOwner;
        this.mIsAdmin = isAdmin;
        groupMemberList.clear();
        groupMemberList.addAll(memberCardsOnly);
        mAdapter.setGroupMembers(this.groupMemberList, users, isOwner, isAdmin);
        mAdapter.notifyDataSetChanged();
        updateMemberEntryVisibility(isOwner);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_EDIT_MODE, mEditMode);
    }

    /**
     * Message history is keyed on the talker id and flagged as a group conversation.
     */
    public void openMessageHistory() {
        Intent intent = new Intent(this, MessageHistoryActivity.class);
        intent.putExtra("extra_talker", groupId);
        intent.putExtra("extra_is_group", true);
        startActivity(intent);
    }

    /**
     * File history gets the group's id and name but extra_is_group false, unlike message history.
     */
    public void openFileHistory() {
        Intent intent = new Intent(this, FileHistoryActivity.class);
        intent.putExtra("extra_talker", mGroup.getGroupId());
        intent.putExtra("extra_is_group", false);
        intent.putExtra("extra_name", mGroup.getName());
        startActivity(intent);
    }

    public void openGroupManage() {
        // Leaves delete mode first so the grid is back to normal when the user returns.
        if (mAdapter.isInDeleteMode()) {
            mAdapter.toggleDeleteMode();
        }
        Intent intent = new Intent();
        intent.setClass(this, GroupManageActivity.class);
        intent.putExtra("extra_group_id", mGroup.getGroupId());
        intent.putExtra("isAdmin", mIsAdmin);
        startActivity(intent);
    }

    /**
     * Passes the first visible grid position and the first child's offset so the member list can
     * open at the same scroll point. Example: a first child whose top is -24 gives offset 24, and
     * an empty grid gives 0.
     */
    public void openRoomMembers() {
        Intent intent = new Intent();
        intent.setClass(GroupInfoActivity.this, NewSeeRoomMemberUI.class);
        View view = GroupInfoActivity.this.recyclerView;
        RecyclerView.LayoutManager manager = ((RecyclerView) view).getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int pos = ((GridLayoutManager) manager).findFirstVisibleItemPosition();
            Logger6.logInfoTagged(TAG, "curr pos : " + pos);
            intent.putExtra("", pos);
        }
        View topView = ((RecyclerView) view).getChildAt(0);
        intent.putExtra("offset", topView == null ? 0 : -topView.getTop());
        intent.putExtra("extra_purpose_type", 1);
        intent.putExtra("extra_group_id", mGroup.getGroupId());
        intent.putExtra("extra_group_member_count", mGroup.getCount());
        intent.putExtra("isOwner", isOwner);
        intent.putExtra("mIsAdmin", mIsAdmin);
        intent.putExtra("isDiscuss", mGroup.isDiscuss());
        startActivity(intent);
    }

    /**
     * Shows or hides both the member entry row and the count together; the null checks let it run
     * before the views are bound.
     */
    public void updateMemberEntryVisibility(boolean isVisiablity) {
        if (mGroupMemberEntry != null) {
            mGroupMemberEntry.setVisibility(isVisiablity ? View.VISIBLE : View.GONE);
        }
        if (mGroupNum != null) {
            mGroupNum.setVisibility(isVisiablity ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads this group's setting, sets the sticky flag from the checked extra (false if absent)
     * and the sticky time to the current milliseconds as a string, saves it, then rebinds the
     * adapter.
     */
    public void applyStickyOnTop(Intent data) {
        boolean isChecked = data.getBooleanExtra("checked", false);
        GroupManagePresenter presenter = (GroupManagePresenter) mPresenter;
        ConversationSettings settings = presenter.getUserSetting(this.groupId);
        settings.setStickyTop(isChecked);
        settings.setUpdateTime("" + System.currentTimeMillis());
        UserSettingManager.getInstance().update(settings);
        mAdapter.setUserSetting(settings);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the grid is in delete mode, Back only exits that mode and consumes the key;
        // otherwise normal Back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAdapter.isInDeleteMode()) {
                mAdapter.toggleDeleteMode();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delegates muting of this group's session to IMChattingHelper.
     */
    public void setSessionMute(boolean isMute) {
        IMChattingHelper.getInstance().setSessionMute(groupId, "1", isMute);
    }

    /**
     * Switches the group rule between NORMAL and SILENCE. It does nothing without a group id, and
     * shows the posting dialog for the request.
     */
    public void setGroupRule(boolean isNormal) {
        if (mGroup == null || mGroup.getGroupId() == null) {
            return;
        }

        showPostingDialog(getString(R.string.im_login_posting_submit));
        ECGroupOption option = new ECGroupOption();
        option.setGroupId(mGroup.getGroupId());
        option.setRule(isNormal ? ECGroupOption.Rule.NORMAL : ECGroupOption.Rule.SILENCE);
        GroupHelper.modifyGroupOption(option);
    }

    public void showQuitDialog() {
        // Dialog text: discussion groups get the discussion quit text, admins of a normal group
        // the dismiss text, and everyone else the quit text. The click handler follows the same
        // split, so an admin of a discussion group quits rather than dismisses.
        int resId = mGroup.isDiscuss() ? R.string.discussion_fmt_confirm_quit_group
                : (mIsAdmin ? R.string.fmt_confirm_dismiss_group :
                R.string.fmt_confirm_quit_group);
        RXAlertDialog dialog = DialogHelper.showHtmlDialog(this,
                getString(com.yuntongxun.plugin.common.R.string.app_tip),
                getString(resId), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showPostingDialog(R.string.group_exit_posting);
                        if (!mGroup.isDiscuss() && mIsAdmin) {
                            GroupHelper.dismissGroup(mGroup.getGroupId());
                        } else {
                            GroupHelper.quitGroup(mGroup.getGroupId());
                        }
                    }
                }, null);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * mEditMode is set to 2 before launching so onActivityResult treats the result as the notice.
     * The editor is told owner status from isCurrentUserOwner and gets result_is_manage true when
     * getIsManage is 2.
     */
    public void editGroupNotice() {
        if (mGroup == null) {
            return;
        }
        mEditMode = 2;
        Intent intent = new Intent(this, EditConfigureActivity.class);
        intent.putExtra("config_type", 2);
        intent.putExtra("edit_default_data", mGroup.getDeclare());
        intent.putExtra("is_owner", isCurrentUserOwner());
        intent.putExtra("result_is_manage", mGroup.getIsManage() == 2);
        startActivityForResult(intent, 10);
    }

    /**
     * mEditMode is set to 1 so the result is applied as the name; discussion groups always pass
     * owner true.
     */
    public void editGroupName() {
        if (mGroup == null) {
            return;
        }
        mEditMode = 1;
        Intent intent = new Intent(this, EditConfigureActivity.class);
        intent.putExtra("config_type", 1);
        intent.putExtra("edit_default_data", mGroup.getName());
        intent.putExtra("is_owner", (mGroup.isDiscuss() ? true : isOwner));
        intent.putExtra("result_is_manage", mGroup.getIsManage() == 2);
        startActivityForResult(intent, 10);
    }

    /**
     * No dialog opens without this user's card. Input is trimmed: empty input or input rejected by
     * DemoUtils.isIllegalInput shows a toast, and anything else updates the card locally, sends
     * modifyMemberCard and refreshes the adapter. Every path returns true.
     */
    public void editNickname() {
        if (memberCard == null) {
            return;
        }
        DialogHelper.showInputDialog(this, getString(R.string.ytx_nickname_cur_chatroom), memberCard.getDisplayName(), getString(R.string.ytx_set_nickname_cur_chatroom), null
                , true, new DialogHelper.OnEditClickListener() {
                    @Override
                    public boolean onEditClick(CharSequence text) {
                        String nickname = text.toString().trim();
                        if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(nickname.trim())) {
                            if (DemoUtils.isIllegalInput(nickname.trim())) {
                                ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.common.R.string.app_illegal_input), 0);
                                return true;
                            }
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            memberCard.setDisplayName(nickname);
                            GroupCardHelper.modifyMemberCard(groupId, GroupMember2.toGroupMember(memberCard), true, null);
                            mAdapter.setMemberCard(memberCard);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil2.showToastRes(R.string.ytx_empty_group_alias, 0);
                        }
                        return true;
                    }
                });
    }

    /**
     * The trimmed text is stored as the group's remark in GroupNameCache, even when empty, and the
     * adapter is redrawn to show it.
     */
    public void editGroupRemark() {
        final String remark = GroupNameCache.getInstance(this).getRemark(groupId);
        DialogHelper.showInputDialog(this, getString(R.string.setting_group_name_remark), remark, getString(R.string.setting_group_name_remark_spec), null
                , true, new DialogHelper.OnEditClickListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public boolean onEditClick(CharSequence text) {
                        String nickname = text.toString().trim();
                        GroupNameCache.getInstance(GroupInfoActivity.this).setRemark(groupId, nickname);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        mAdapter.notifyDataSetChanged();
                        return true;
                    }
                });

    }

    /**
     * Flips the adapter's nickname display flag and redraws. The setting is persisted only when a
     * stored setting with a non-empty session id exists.
     */
    public void toggleShowNickname() {
        UserSettingManager settingManager = UserSettingManager.getInstance();
        int showNickname = mAdapter.isShowNickNameInGroup() ? 1 : 0;
        ConversationSettings settings = UserSettingManager.findByUsername(groupId);
        if (settings != null && !StringUtils2.isEmpty(settings.getUsername())) {
            settings.setShowNickName(showNickname);
            settingManager.update(settings);
        }
        Logger6.logInfoTagged(TAG, "[ ISShowNickName ]" + !mAdapter.isShowNickNameInGroup());
        mAdapter.setShowNickNameInGroup(!mAdapter.isShowNickNameInGroup());
        mAdapter.notifyDataSetChanged();
    }

    public void inviteMembers() {
        // Nothing happens unless a host listener is installed. Current member ids go to the
        // picker, and an empty selection sends nothing. Picked ids are invited with FORCE_PULL and
        // a reason built from the user's name and the group name.
        if (ImChatManager.getInstance().onReturnIdsClickListener == null) {
            return;
        }
        String[] memberIds = GroupMemberTools.getVoipAccounts(mGroup);
        ImChatManager.getInstance().onReturnIdsClickListener.onReturnIdsClick(this,
                memberIds, RETURN_TYPE.ADDMEMBER_USERID, true, new ForwardResultCallback() {
                    @Override
                    public void returnIds(String... ids) {
                        if (ids == null || ids.length <= 0) {
                            return;
                        }
                        showPostingDialog(R.string.invite_join_group_posting);
                        String reason = getString(R.string.group_invite_reason, AppMgr.getUser().getUserName(), mGroup.getName());
                        GroupCardHelper.inviteMembers(mGroup.getGroupId(), reason, ECGroupManager.InvitationMode.FORCE_PULL, ids, null);
                    }
                });
    }

    /**
     * Same scroll position and offset extras as openRoomMembers, but it opens GroupMemberDeleteUI.
     */
    public void openMemberDelete() {
        Intent intent = new Intent();
        intent.setClass(GroupInfoActivity.this, GroupMemberDeleteUI.class);
        View view = GroupInfoActivity.this.recyclerView;
        RecyclerView.LayoutManager manager = ((RecyclerView) view).getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int pos = ((GridLayoutManager) manager).findFirstVisibleItemPosition();
            Logger6.logInfoTagged(TAG, "curr pos : " + pos);
            intent.putExtra("", pos);
        }
        View topView = ((RecyclerView) view).getChildAt(0);
        intent.putExtra("offset", topView == null ? 0 : -topView.getTop());
        intent.putExtra("extra_purpose_type", 1);
        intent.putExtra("extra_group_id", mGroup.getGroupId());
        intent.putExtra("extra_group_member_count", mGroup.getCount());
        intent.putExtra("isOwner", isOwner);
        intent.putExtra("mIsAdmin", mIsAdmin);
        intent.putExtra("isDiscuss", mGroup.isDiscuss());
        startActivity(intent);
    }

    /**
     * Discussion groups treat every member as owner. Otherwise the isOwner flag decides, or a
     * match between the group's owner id and the current user. Example: isOwner is false, the
     * owner is "u1" and the user is "u1", so the result is true.
     */
    public boolean isCurrentUserOwner() {
        if (mGroup == null) {
            return false;
        }
        return mGroup.isDiscuss() || isOwner ||
                (!TextUtils.isEmpty(mGroup.getOwner()) &&
                        mGroup.getOwner().equals(AppMgr.getUserId()));
    }

    public void shareGroupLink() {
        // Fetches join info asynchronously with Retrofit. On a response its time flag goes to
        // openMessageForward, and a failure is only logged.
        ShareLocationApi.queryHostInfo(mGroup.getGroupId(), new Callback<GroupJoinInfo2>() {
            @Override
            public void onFailure(Call<GroupJoinInfo2> call, Throwable t) {
                Logger6.logVerboseTagged("getJoinGroupTimeFlag", call.toString());
            }

            @Override
            public void onResponse(Call<GroupJoinInfo2> call, Response<GroupJoinInfo2> response) {
                if (response.body() == null) {
                    Logger6.logVerboseTagged("getJoinGroupTimeFlag", call.toString());
                    return;
                }
                String hiddenTime = response.body().getJoinGroupTimeFlag();
                GroupInfoActivity.this.openMessageForward(hiddenTime);
            }
        });
    }

    /**
     * Builds a GroupLinkForwardAction from the join title and time flag, and forwards it only when
     * the host listener is set.
     */
    private void openMessageForward(String hiddenTime) {
        String title = ResourceStrings.getFormattedString(R.string.group_qr_link_join);
        MessageForwardCallback callback = ImChatManager.getInstance().onReturnIdsClickListener;
        GroupLinkForwardAction provider = new GroupLinkForwardAction(this, title, hiddenTime);
        if (callback != null) {
            callback.forwardGroupLink(this, title, provider);
        }
    }

    public void openGroupQr() {
        Intent intent = new Intent();
        intent.setClass(this, GroupQRUI.class);
        // Passes the whole group object as the extra, not just its id.
        intent.putExtra("extra_group_id", mGroup);
        GroupInfoActivity.this.startActivity(intent);
    }

}
