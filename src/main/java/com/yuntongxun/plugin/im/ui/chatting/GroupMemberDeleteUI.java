/*
 * Shows a group's members in a sorted, searchable list so an owner or admin can pick members to
 * remove. onCreate reads the group id and role flags from the intent, fills the member list
 * through refreshMemberList, and wires up the RecyclerView adapter, search box and alphabet side
 * bar. sortModelList is shared state: refreshMemberList rebuilds it in place, and the adapter,
 * toggleMemberSelection and the side-bar index all read from it. Selected member ids are kept in
 * mAlreadySelects, and whether that set is empty decides if the remove menu item is enabled.
 * Listeners registered in onStart and removed in onStop reload the list when group info or members
 * change.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.common.ui.base.AlphabetScrollBar;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.core.ContactItem;
import app.core.GroupCardHelper;
import app.core.GroupHelper;
import app.core.GroupMember2;
import app.core.GroupMemberDeleteAdapter;
import app.core.GroupMemberTools;
import app.core.ImageWaterMark;
import app.core.LetterScrollListener;
import app.core.LogHelper;
import app.core.Logger6;
import app.core.MemberDeleteMenuListener;
import app.core.MemberSearchWatcher;
import app.core.PinyinComparator;
import app.core.PinyinUtils;
import app.core.RXGroupManager;
import app.core.RecyclerViewDivider;
import app.core.UserSettingManager;
import app.core.ThemeUtils;
import app.core.BackwardSupportUtil;

import skin.support.content.res.SkinCompatResources;

public class GroupMemberDeleteUI extends RongXinCompatActivity implements GroupCardHelper.OnGroupCardListener, GroupHelper.OnGroupChangeListener, GroupMemberDeleteAdapter.OnViewClickListener {
    private static final String TAG = "RongXin.GroupMemberDeleteUI";
    public static final int DEFAULT_MENU_ITEM_ID                 = 0x00;
    private String                   mGroupId;
    private GroupMemberDeleteAdapter adapter;
    /**
     * Created only for a non-discussion group whose viewer is owner or admin, so it stays null in
     * every other case.
     */
    private HashSet<String> mAlreadySelects;
    private boolean isOwner;
    private boolean                  mIsShowNickName;
    private EditText                 mSearchView;
    private LinearLayoutManager      manager;
    /**
     * Rebuilt in place by refreshMemberList, so the adapter, which receives this same list object,
     * sees each refresh.
     */
    private List<ContactItem>        sortModelList;
    private RXGroup mGroup;
    private RecyclerView mRecyclerView;
    private boolean isDiscuss;
    private boolean mIsAdmin;
    private List<ContactItem> tempSortModelList;
    private AlphabetScrollBar sideBar;
    private Animation mFadedInAnimation;
    private Animation mFadedOutAnimation;

    private PinyinComparator pinyinComparator;

    /**
     * Static accessors that hand this activity's private state to other classes holding an
     * instance.
     */
    public static GroupMemberDeleteAdapter getAdapter(GroupMemberDeleteUI ui) {
        return ui.adapter;
    }

    public static String getGroupId(GroupMemberDeleteUI ui) {
        return ui.mGroupId;
    }

    public static LinearLayoutManager getLayoutManager(GroupMemberDeleteUI ui) {
        return ui.manager;
    }

    @Override
    public void onGroupInfoUpdated(String groupId) {
        dismissDialog();
        // Updates for any other group are ignored.
        if (mGroup == null || !mGroup.getGroupId().equals(groupId)) {
            return;
        }

        // The group is queried again so the refreshed list uses its current member count.
        mGroup = RXGroupManager.getInstance().queryGroup(groupId);
        if (mGroup == null) {
            return;
        }
        getToolBar().findViewById(com.yuntongxun.plugin.im.R.id.ytx_action_title).requestLayout();
        if (adapter != null) {
            refreshMemberList();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return com.yuntongxun.plugin.im.R.layout.ytx_delete_member_layout;
    }

    @Override
    public void onMembersLoaded() {

    }

    @Override
    public void closeDialog() {

    }

    @Override
    public void onGroupDisbanded(String groupId) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGroupId = getIntent().getStringExtra("extra_group_id");
        isOwner = getIntent().getBooleanExtra("isOwner", false);
        isDiscuss = getIntent().getBooleanExtra("isDiscuss", false);
        mIsAdmin = getIntent().getBooleanExtra("mIsAdmin", false);
        mGroup = RXGroupManager.getInstance().queryGroup(mGroupId);
        // This flag chooses between a member's nickname and member name when refreshMemberList
        // builds display names.
        mIsShowNickName = UserSettingManager.getInstance().isSettingMissing(mGroupId);
        // Without the group nothing can be listed, so the screen closes. The return keeps later
        // steps from using a null mGroup.
        if (mGroup == null) {
            finish();
            return;
        }

        sortModelList = new ArrayList<ContactItem>();
        // 设置actionbar的标题
        int titleId;
        if (isDiscuss) {
            titleId = com.yuntongxun.plugin.im.R.string.discuss_members;
        } else {
            titleId = com.yuntongxun.plugin.im.R.string.group_members;
        }
        setActionBarTitle(getString(titleId));

        // 非讨论组的群主或管理员显示移除按钮
        if (!isDiscuss && (mIsAdmin || isOwner)) {
            mAlreadySelects = new HashSet<String>();
            setActionMenuItem(DEFAULT_MENU_ITEM_ID, getString(com.yuntongxun.plugin.im.R.string.str_remove_manager), new MemberDeleteMenuListener(this));
            // The selection set is empty at this point, so the remove item starts out disabled.
            setSingleActionMenuItemEnabled(DEFAULT_MENU_ITEM_ID, !getSelectedMemberIds().isEmpty());
        }

        pinyinComparator = new PinyinComparator();
        mRecyclerView = findViewById(com.yuntongxun.plugin.im.R.id.recyclerView);
        // 水印
        ImageWaterMark watermark = ThemeUtils.buildImageWaterMark(this, SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_bg), SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.text_grey_grey5), (int) getResources().getDimension(com.yuntongxun.plugin.im.R.dimen.size_big),
                (int) getResources().getDimension(com.yuntongxun.plugin.common.R.dimen.watermark_hor_padding), (int) getResources().getDimension(com.yuntongxun.plugin.common.R.dimen.watermark_ver_padding));
        if (watermark != null) {
            mRecyclerView.setBackground(watermark.toDrawable());
        }
        mSearchView = (EditText) findViewById(com.yuntongxun.plugin.im.R.id.ytx_search_et);
        mSearchView.addTextChangedListener(new MemberSearchWatcher(this));


        // The adapter does not exist yet, so this call only fills sortModelList; the adapter is
        // later built from the filled list.
        refreshMemberList();

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // 添加分割线相关属性
        RecyclerViewDivider.Builder builder = new RecyclerViewDivider.Builder(this);
        builder.showLastDivider();
        builder.setColorRes(com.yuntongxun.plugin.common.R.color.ytx_dm_separator);
        builder.useDefaultSize();
        //根据设置的参数构建装饰类
        RecyclerViewDivider decoration = builder.build();
        //给recycleview设置装饰类
        mRecyclerView.addItemDecoration(decoration);

        adapter = new GroupMemberDeleteAdapter(this, sortModelList, mIsShowNickName, mAlreadySelects, isOwner, mIsAdmin);
        adapter.setOnViewClickListener(this);
        mRecyclerView.setAdapter(adapter);


        // 收集侧边栏的索引字母
        tempSortModelList = new ArrayList<>();
        // Items whose sort letter contains "群" are skipped. An item is also skipped if contains,
        // and so ContactItem's equals, finds it already in the list.
        for (int i = 0; i < sortModelList.size(); i++) {
            ContactItem contactItem = sortModelList.get(i);
            if (!contactItem.getSortLetters().contains("群") && !tempSortModelList.contains(contactItem)) {
                tempSortModelList.add(contactItem);
            }
        }

        if (!tempSortModelList.isEmpty()) {
            // The index gets one slot per collected item plus a leading "!" entry. For example,
            // two collected items with letters A and B give ["!", "A", "B"].
            String[] letter = new String[tempSortModelList.size() + 1];
            letter[0] = "!";
            for (int i = 0; i < tempSortModelList.size(); i++) {
                ContactItem contactItem = tempSortModelList.get(i);
                letter[i + 1] = contactItem.getSortLetters();
            }

            Logger6.logDebugTagged("自定义view", "sortModelList");

            sideBar = (AlphabetScrollBar) findViewById(com.yuntongxun.plugin.im.R.id.sideBar);

            sideBar.setOnLettersTouchListener(new LetterScrollListener(this));

            String result = Arrays.toString(letter);
            LogHelper.appendAndLog(new StringBuilder("result--->"), result, "letter");
            sideBar.setNoHeadLetters(letter);

            // The array always has at least two entries inside this block, so sizeSectionIndexs is
            // 1 here and only the fade-in branch can run.
            int sizeSectionIndexs = letter.length == 0 ? 0 : 1;
            if (sideBar != null) {
                // Both animations are loaded once and reused, each shortened to 200 ms.
                if (mFadedInAnimation == null) {
                    mFadedInAnimation = AnimationUtils.loadAnimation(getActivity(), com.yuntongxun.plugin.common.R.anim.ytx_faded_in);
                    mFadedInAnimation.setDuration(200);
                }
                if (mFadedOutAnimation == null) {
                    mFadedOutAnimation = AnimationUtils.loadAnimation(getActivity(), com.yuntongxun.plugin.common.R.anim.faded_out);
                    mFadedOutAnimation.setDuration(200);
                }
                if (sizeSectionIndexs == 0) {
                    if (sideBar.getVisibility() != View.GONE) {
                        sideBar.setVisibility(View.GONE);
                        sideBar.startAnimation(mFadedOutAnimation);
                    }
                } else {
                    // The fade-in starts only on an actual change from hidden to visible, so an
                    // already visible bar does not replay it.
                    if (sideBar.getVisibility() != View.VISIBLE) {
                        sideBar.setVisibility(View.VISIBLE);
                        sideBar.startAnimation(mFadedInAnimation);
                    }
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list on return to the screen so search text or member changes made
        // meanwhile are shown; on the first resume after onCreate the adapter already exists.
        if (adapter != null) {
            refreshMemberList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with removal in onStop, in reverse order, so the callbacks
        // only reach a started activity.
        GroupCardHelper.register(this);
        GroupHelper.checkGroupMemberSync(mGroupId, false);
        GroupHelper.addGroupListener(this);
    }

    @Override
    public void onStop() {
        GroupHelper.removeGroupListener(this);
        GroupCardHelper.unregister(this);
        super.onStop();
    }

    @Override
    public void onSynsGroupMember(String groupId) {
        dismissDialog();
        // Member syncs for other groups are ignored, apart from the dialog dismissal above.
        if (!mGroupId.equals(groupId)) {
            return;

        }
        getToolBar().findViewById(com.yuntongxun.plugin.im.R.id.ytx_action_title).requestLayout();
        refreshMemberList();
        adapter.notifyDataSetChanged();
    }
// 成员移除的数据
    public void refreshMemberList() {
        if (mGroup == null) {
            return;
        }
        // Clears and refills the same list instead of replacing it, so every holder of the
        // reference stays in step.
        sortModelList.clear();
        // The current search text filters the member query, so a refresh always reflects what is
        // typed.
        String searchRole = mSearchView.getText().toString();
        com.tencent.wcdb.Cursor cursor = GroupMemberTools.getInstance().queryGroupMembers(mGroup.getCount(), mGroupId, searchRole);
        ArrayList<GroupMember2> memberRXGroups = GroupMemberTools.getInstance().parseMembers(cursor, mGroupId, true);
        cursor.close();
        if (memberRXGroups.size() > 0) {
            for (int i = 0; i < memberRXGroups.size(); i++) {
                ContactItem sortModel = new ContactItem();
                GroupMember2 member = memberRXGroups.get(i);
                String showName = mIsShowNickName ? member.getNickName() : member.getMemberName();
                sortModel.setName(showName);
                // 设置首字母
                if (member.getRole() == 0 || member.getRole() == 1) {
                    sortModel.setSortLetters(getString(com.yuntongxun.plugin.im.R.string.str_group_role_tip));
                } else {
                    String pinYinString = PinyinUtils.toPinyin(showName);
                    // The first pinyin character, upper-cased, becomes the index letter. For
                    // example "zhang" gives "Z", while a name whose pinyin starts with "1" gives
                    // "1", fails the A-Z test and files under "#".
                    String letter = TextUtils.isEmpty(pinYinString) ? "#" : pinYinString.substring(0, 1).toUpperCase();
                    if (letter.matches("[A-Z]")) {
                        sortModel.setSortLetters(letter.toUpperCase());
                    } else {
                        sortModel.setSortLetters("#");
                    }
                }
                sortModel.setMember(member);
                sortModelList.add(sortModel);
            }
            // The list is sorted only when members were found; an empty result leaves it cleared.
            Collections.sort(sortModelList, pinyinComparator);
        }
        // Null during the first call from onCreate, so the adapter is updated only on later
        // refreshes.
        if (adapter != null) {
            adapter.updateData(sortModelList);
        }
    }

    public void toggleMemberSelection(int position) {
        // The position indexes sortModelList directly, so it must come from the adapter currently
        // showing this list.
        ContactItem contactItem = sortModelList.get(position);
        GroupMember2 member = contactItem.getMember();
        if (member == null) {
            Logger6.logDebugTagged(TAG, "RXGroupMember nil .");
            return;
        }

        // Members with an empty id, and the current user, can never be selected.
        if (!TextUtils.isEmpty(member.getMemberId()) && !AppMgr.getUserId().equals(member.getMemberId())) {
            // An admin can toggle any other member. An owner who is not an admin cannot toggle
            // members with role 0 or 1. Anyone else returns early, before the menu update.
            if (mIsAdmin) {
                String memberId = member.getMemberId();
                if (mAlreadySelects.contains(memberId)) {
                    mAlreadySelects.remove(memberId);
                } else {
                    mAlreadySelects.add(memberId);
                }
            } else {
                if (!isOwner) {
                    return;
                }
                int role = member.getRole();
                if (role != 0 && role != 1) {
                    String memberId = member.getMemberId();
                    if (mAlreadySelects.contains(memberId)) {
                        mAlreadySelects.remove(memberId);
                    } else {
                        mAlreadySelects.add(memberId);
                    }
                }
            }


        // The list is rebuilt after every toggle so the rows redraw with their new selection
        // state.
        if (adapter != null) {
            refreshMemberList();
            adapter.notifyDataSetChanged();
        }
        }
        // Runs even when the id check above fails, so the menu state always matches the set. For
        // example, removing the last selected id disables the item.
        setSingleActionMenuItemEnabled(DEFAULT_MENU_ITEM_ID, !getSelectedMemberIds().isEmpty());
    }

    /**
     * Copies the selected ids into a new list and skips any that BackwardSupportUtil.isEmpty
     * rejects. Set iteration gives no fixed order.
     */
    public ArrayList<String> getSelectedMemberIds() {
        ArrayList<String> results = new ArrayList<String>();
        for (String memberId : mAlreadySelects) {
            if (BackwardSupportUtil.isEmpty(memberId)) {
                continue;
            }
            results.add(memberId);
        }
        return results;
    }

}
