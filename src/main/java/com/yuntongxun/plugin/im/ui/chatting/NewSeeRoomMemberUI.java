/*
 * Lists the members of one group or discussion read from local storage, sorted into letter
 * sections, with a search box and a side index bar, and lets admins or owners remove members after
 * a confirmation. onCreate reads the group id and role flags, loads the group (closing if it is
 * unknown), fills the list through refreshMemberList and then sets up the adapter, divider,
 * watermark and side bar. refreshMemberList is the single path that rebuilds sortModelList,
 * filtered by the current search text; it runs at creation, on resume and when group callbacks
 * report changes for this group. Group listeners are registered in onStart and removed in onStop,
 * and each start also requests a member sync. openMemberCard and handleMemberAction take positions
 * in sortModelList, so callers must pass positions from the current list.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.text.TextUtils;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wcdb.Cursor;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.common.ui.base.AlphabetScrollBar;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.RXGroupManager;
import app.core.GroupMemberTools;
import app.core.UserSettingManager;
import app.core.MemberListAdapter;
import app.core.GroupCardHelper;
import app.core.GroupHelper;
import app.core.MemberMenuClickListener;
import app.core.RoomMemberSearchWatcher;
import app.core.LetterScrollListener2;
import app.core.GroupInviteCallback;
import app.core.ThemeUtils;
import app.core.ImageWaterMark;
import app.core.ListDividerDecoration;
import app.core.ContactItem;
import app.core.GroupMember2;
import app.core.Logger6;
import app.core.PinyinUtils;
import app.core.DialogHelper;
import app.core.NotifyUtils;
import app.core.PinyinComparator;

import skin.support.content.res.SkinCompatResources;

public class NewSeeRoomMemberUI extends RongXinCompatActivity implements GroupCardHelper.GroupCardListener, GroupHelper.GroupMemberListener, MemberListAdapter.ViewClickListener {
    private static final String TAG = "RongXin.NewSeeRoomMemberUI";

    /**
     * Any dialog is dismissed even when the sync was for another group; only a sync for this group
     * rebuilds the list.
     */
    @Override
    public void onSynsGroupMember(String mGroupId) {
        dismissDialog();
        if (!this.mGroupId.equals(mGroupId)) {
            return;
        }
        getToolBar().findViewById(R.id.ytx_action_title).requestLayout();
        refreshMemberList();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(String groupId) {

    }

    /**
     * Re-reads the group from RXGroupManager; if it is no longer found, mGroup becomes null and
     * nothing is refreshed.
     */
    @Override
    public void onGroupInfoChanged(String mGroupId) {
        dismissDialog();
        if (mGroup == null || !mGroup.getGroupId().equals(mGroupId)) {
            return;
        }
        mGroup = RXGroupManager.getInstance().queryGroup(mGroupId);
        if(null != mGroup) {
            getToolBar().findViewById(R.id.ytx_action_title).requestLayout();
            // The list is only rebuilt once an adapter exists.
            if (adapter != null) {
                refreshMemberList();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onMemberListChanged() {

    }

    /**
     * Loaded in onCreate and reloaded on group info changes; its member count bounds the member
     * query in refreshMemberList.
     */
    private RXGroup mGroup;
    private String mGroupId;
    /**
     * From the intent; adds the top menu item for non-discussion groups and lets
     * handleMemberAction offer removal of every member except the current user.
     */
    private boolean mIsAdmin;
    private RecyclerView mRecyclerView;
    private PinyinComparator pinyinComparator;
    /**
     * One list instance shared with the adapter; refreshMemberList clears and refills it in place
     * instead of replacing it.
     */
    private List<ContactItem> sortModelList;
    /**
     * Built once in onCreate from sortModelList to supply the side bar entries.
     */
    private List<ContactItem> tempSortModelList;
    /**
     * Only consulted when mIsAdmin is false; an owner may then remove members except those with
     * role 0 or 1.
     */
    private boolean isOwner;
    private boolean isDiscuss;
    /**
     * When true, items use the member's nickname instead of the name, both for display text and
     * for the section letter.
     */
    private boolean mIsShowNickName;
    private MemberListAdapter adapter;
    private LinearLayoutManager manager;
    private EditText mSearchView;
    private AlphabetScrollBar sideBar;
    private Animation mFadedOutAnimation;
    private Animation mFadedInAnimation;

    @Override
    public int getLayoutId() {
        return R.layout.ytx_new_show_all_member_layout;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGroupId = getIntent().getStringExtra("extra_group_id");
        isOwner = getIntent().getBooleanExtra("isOwner", false);
        isDiscuss = getIntent().getBooleanExtra("isDiscuss", false);
        mIsAdmin = getIntent().getBooleanExtra("mIsAdmin", false);

        RXGroupManager groupMgr = RXGroupManager.getInstance();
        mGroup = groupMgr.queryGroup(mGroupId);
        UserSettingManager settingManager = UserSettingManager.getInstance();
        mIsShowNickName = settingManager.isSettingMissing(mGroupId);
        // Without a group there is nothing to list, so the activity finishes and returns before
        // any view setup.
        if (null == mGroup) {
            finish();
            return;
        }
        sortModelList = new ArrayList<>();

        setActionBarTitle(getString(isDiscuss ? R.string.discuss_members : R.string.group_members));
        if (!isDiscuss) {
            if (mIsAdmin) {
                setActionMenuItem(0, com.yuntongxun.plugin.common.R.drawable.icon_home_head_more, new MemberMenuClickListener(NewSeeRoomMemberUI.this));
            }
        }
        pinyinComparator = new PinyinComparator();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The watermark may be null, in which case the list keeps its default background.
        ImageWaterMark waterMark = ThemeUtils.buildImageWaterMark(
                NewSeeRoomMemberUI.this,
                SkinCompatResources.getColor(NewSeeRoomMemberUI.this, com.yuntongxun.plugin.common.R.color.fill_grey_grey1),
                SkinCompatResources.getColor(NewSeeRoomMemberUI.this, com.yuntongxun.plugin.common.R.color.text_grey_grey5),
                (int) getResources().getDimension(R.dimen.size_big),
                (int) getResources().getDimension(com.yuntongxun.plugin.common.R.dimen.watermark_hor_padding),
                (int) getResources().getDimension(com.yuntongxun.plugin.common.R.dimen.watermark_ver_padding)
        );
        if (null != waterMark) {
            mRecyclerView.setBackground(waterMark.getDrawable());
        }
        mSearchView = (EditText) findViewById(R.id.ytx_search_et);
        mSearchView.addTextChangedListener(new RoomMemberSearchWatcher(NewSeeRoomMemberUI.this));


        // This first refresh runs before the adapter exists, so it only fills sortModelList, which
        // the adapter then receives.
        refreshMemberList();
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        ListDividerDecoration.Builder builder = new ListDividerDecoration.Builder(NewSeeRoomMemberUI.this);
        builder.reset();
        builder.setColor(SkinCompatResources.getColor(NewSeeRoomMemberUI.this, com.yuntongxun.plugin.common.R.color.divide_bg));
        builder.enableLastDivider();
        ListDividerDecoration divider = builder.build();

        mRecyclerView.addItemDecoration(divider);
        adapter = new MemberListAdapter(NewSeeRoomMemberUI.this, sortModelList, mIsShowNickName);
        adapter.setOnViewClickListener(NewSeeRoomMemberUI.this);
        mRecyclerView.setAdapter(adapter);

        // Names containing "群" or "administrator" are left out of the side bar, and an item
        // already present (by equals) is not added twice.
        tempSortModelList = new ArrayList<>();
        for (int i = 0; i < sortModelList.size(); i++) {
            ContactItem sortModel = sortModelList.get(i);
            if (!sortModel.getName().contains("群") && !sortModel.getName().contains("administrator")) {
                if (!tempSortModelList.contains(sortModel)) {
                    tempSortModelList.add(sortModel);
                }
            }
        }

        // If filtering leaves no names, the side bar is not configured at all.
        if (!tempSortModelList.isEmpty()) {

            // The array has one extra slot: index 0 holds "!", followed by the section letters in
            // list order, e.g. members Li and Wang give ["!", "L", "W"].
            String[] result = new String[tempSortModelList.size() + 1];
            result[0] = "!";
            for (int i = 0; i < tempSortModelList.size(); i++) {
                ContactItem sortModel = tempSortModelList.get(i);
                result[i + 1] = sortModel.getLetter();
            }
            Logger6.logDebugTagged("自定义view", "sortModelList");
            sideBar = (AlphabetScrollBar) findViewById(R.id.sideBar);
            sideBar.setOnLettersTouchListener(new LetterScrollListener2(NewSeeRoomMemberUI.this));
            Logger6.logDebugTagged("letter", "result--->" + Arrays.toString(result));
            sideBar.setNoHeadLetters(result);

            // Since result always holds at least the "!" entry, this is true here, so the bar is
            // faded in whenever it is not already visible.
            boolean mSideBarVisibility = result.length != 0;

            if (sideBar != null) {
                // Both animations are loaded once and reused, each set to 200 ms.
                if (mFadedInAnimation == null) {
                    mFadedInAnimation = AnimationUtils.loadAnimation(NewSeeRoomMemberUI.this.getActivity(), com.yuntongxun.plugin.common.R.anim.ytx_faded_in);
                    mFadedInAnimation.setDuration(200);
                }

                if (mFadedOutAnimation == null) {
                    mFadedOutAnimation = AnimationUtils.loadAnimation(NewSeeRoomMemberUI.this.getActivity(), com.yuntongxun.plugin.common.R.anim.faded_out);
                    mFadedOutAnimation.setDuration(200);
                }

                if (!mSideBarVisibility) {
                    if (sideBar.getVisibility() != View.GONE) {
                        sideBar.setVisibility(View.GONE);
                        sideBar.startAnimation(mFadedOutAnimation);
                    }
                } else {
                    if (sideBar.getVisibility() != View.VISIBLE) {
                        sideBar.setVisibility(View.VISIBLE);
                        sideBar.startAnimation(mFadedInAnimation);
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless ImChatManager has an onReturnIdsClickListener; otherwise it passes the
     * group's current voip accounts with ADDMEMBER_USERID and a GroupInviteCallback bound to this
     * screen, which the parameter refers to despite its name.
     */
    public static void showAddMember(NewSeeRoomMemberUI multiLoginActivity) {
        if(null != ImChatManager.getInstance().onReturnIdsClickListener) {
            String[] groupVoipMembers = GroupMemberTools.getInstance().getVoipAccounts(multiLoginActivity.mGroup);
            ImChatManager.getInstance().onReturnIdsClickListener.onReturnIdsClick(multiLoginActivity, groupVoipMembers, RETURN_TYPE.ADDMEMBER_USERID, true, new GroupInviteCallback(multiLoginActivity));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard keeps a resume after onCreate returned early from touching an unbuilt list;
        // otherwise the list is rebuilt so changes made while the screen was hidden appear.
        if (null != adapter) {
            refreshMemberList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        GroupCardHelper.registerListener(this);
        // Each start requests a member sync for the group; results come back through
        // onSynsGroupMember once the listener below is registered.
        GroupHelper.syncMembers(mGroupId, false);
        GroupHelper.registerListener(this);
    }

    @Override
    public void onStop() {
        // Listeners are removed before super.onStop, in reverse order of registration.
        GroupHelper.unregisterListener(this);
        GroupCardHelper.unregisterListener(this);
        super.onStop();
    }


    @Override
    public void closeDialog() {

    }

    /**
     * Queries members of mGroupId, bounded by the group's count and filtered by the current search
     * text, turns each into a ContactItem with display name and section letter, sorts them with
     * PinyinComparator and, when the adapter exists, hands it the list.
     */
    public void refreshMemberList() {
        if (mGroup == null) {
            return;
        }
        sortModelList.clear();

        GroupMemberTools groupMemberTools = GroupMemberTools.getInstance();
        Cursor mCursor = groupMemberTools.queryGroupMembers(mGroup.getCount(), mGroupId, mSearchView.getText().toString());

        List<GroupMember2> members = groupMemberTools.parseMembers(mCursor, mGroupId, false);
        mCursor.close();
        if (members.size() > 0) {
            for (int i = 0; i < members.size(); i++) {
                ContactItem sortModel = new ContactItem();
                GroupMember2 m = members.get(i);
                String name = "";
                if (mIsShowNickName) {
                    name = m.getNickName();
                } else {
                    name = m.getName();
                }
                // A member outside the organisation chart has no employee name: its group name or account.
                if (TextUtils.isEmpty(name)) {
                    name = TextUtils.isEmpty(m.getDisplayName()) ? m.getAccount() : m.getDisplayName();
                }
                sortModel.setName(name);
                // Members with role 0 or 1 all get the role-tip string as their letter so they
                // fall into one section; others are sectioned by the first letter of their name's
                // pinyin.
                if(m.getRole() == 0  ||  m.getRole() == 1) {
                    sortModel.setLetter(getString(R.string.str_group_role_tip));
                } else {
                    // Only the first character of the pinyin is kept, upper-cased; an initial "z"
                    // becomes "Z", while a digit such as "3" fails the A-Z match and becomes "#".
                    String pinyin = PinyinUtils.toPinyin(name).substring(0, 1).toUpperCase();
                    if (pinyin.matches("[A-Z]")) { // 正则表达式，判断首字母是否是英文字母
                        sortModel.setLetter(pinyin.toUpperCase());
                    } else {
                        sortModel.setLetter("#");
                    }
                }
                sortModel.setMember(m);
                sortModelList.add(sortModel);
            }
            Collections.sort(sortModelList, pinyinComparator);
        }
        if (null != adapter) {
            adapter.setData(sortModelList);
        }
    }

    public static MemberListAdapter getAdapter(NewSeeRoomMemberUI multiLoginActivity) {
        return multiLoginActivity.adapter;
    }

    public static LinearLayoutManager getManager(NewSeeRoomMemberUI multiLoginActivity) {
        return multiLoginActivity.manager;
    }

    public static RXGroup getGroup(NewSeeRoomMemberUI multiLoginActivity) {
        return multiLoginActivity.mGroup;
    }

    /**
     * The position indexes sortModelList directly; an item without a member is only logged,
     * otherwise NotifyUtils gets the group id and the member's account.
     */
    public void openMemberCard(int position) {
        ContactItem sortModel = sortModelList.get(position);
        GroupMember2 m = sortModel.getMember();
        if (null == m) {
            Logger6.logDebugTagged(TAG, "RXGroupMember nil .");
            return;
        }
        NotifyUtils.notifyIfAllowed(NewSeeRoomMemberUI.this, mGroupId, m.getAccount());
    }

    /**
     * The current user is never offered for removal; admins may remove anyone else, while a
     * non-admin owner returns early for role 0 or 1, e.g. tapping a role-1 member does nothing.
     */
    public void handleMemberAction(int position) {
        ContactItem sortModel = sortModelList.get(position);
        GroupMember2 m = sortModel.getMember();
        // 我是群主,我点击我自己的身份不会删除我自己
        if (mIsAdmin && !m.getAccount().equals(AppMgr.getUserId())) {
            showRemoveMemberDialog(m);
        } else if (isOwner && !m.getAccount().equals(AppMgr.getUserId())) {
            int role = m.getRole();
            if (role == 0 || role == 1) {
                return;
            }
            showRemoveMemberDialog(m);
        }
    }

    /**
     * The confirmation shows the member's nickname; only the positive action calls
     * GroupCardHelper.removeMember with the member's own group id and account, and a null dialog
     * is simply not shown.
     */
    public void showRemoveMemberDialog(GroupMember2 m) {
        RXAlertDialog dialog = DialogHelper.showHtmlDialog(NewSeeRoomMemberUI.this,
                getString(com.yuntongxun.plugin.common.R.string.app_tip),
                getString(R.string.str_group_member_remove_tips, m.getNickName()),
                (dialogInterface, which) -> GroupCardHelper.removeMember(m.getGroupId(), m.getAccount()), null);
        if (dialog != null) {
            dialog.show();
        }
    }
}
