/*
 * Lists the members of one group, read from the local member store and filtered by the search box,
 * so the user can pick accounts to make group managers. loadGroupMembers rebuilds the
 * pinyin-sorted ContactItem list in place. The adapter shares both that list and the
 * mAlreadySelects set, so a refresh shows the current rows and the current selection.
 * toggleMemberSelection edits the set and reloads, getSelectedIds drives the finish button, and
 * addManagers sends the selection to GroupHelper. While the screen is started it listens for
 * member syncs through GroupCardHelper and reloads when its own group changes.
 */
package com.yuntongxun.plugin.im.ui.contact;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.base.AlphabetScrollBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.core.AppContextHolder;
import app.core.BackwardSupportUtil;
import app.core.ContactItem;
import app.core.ContactLetterListener;
import app.core.DividerItemDecoration;
import app.core.GroupAdminMenuListener;
import app.core.GroupCardHelper;
import app.core.GroupHelper;
import app.core.GroupMember2;
import app.core.GroupMemberTools;
import app.core.ImageWaterMark;
import app.core.Logger6;
import app.core.MemberSelectAdapter;
import app.core.MiscUtils;
import app.core.NewGroupTextWatcher;
import app.core.PinyinComparator;
import app.core.PinyinUtils;
import app.core.StringUtils2;
import app.core.UserSettingManager;
import app.core.ThemeUtils;

import skin.support.content.res.SkinCompatResources;

public class NewGroupMangerUI extends ECSuperActivity implements GroupCardHelper.GroupMemberSyncListener, MemberSelectAdapter.OnViewClickListener {
    private static final String TAG = "NewGroupMangerUI";
    private LinearLayoutManager manager;
    private boolean load_username = true;
    private MemberSelectAdapter adapter;
    private RecyclerView mListView;
    private EditText mSearchView;
    private String mGroupId;
    private String mGroupName;
    public static final String EXTRA_GROUP_ID = "extra_group_id";
    public static final String EXTRA_GROUP_NAME = "extra_group_name";
    public static final String EXTRA_GROUP_TYPE = "extra_group_type";
    /**
     * When true, any member matching the search except the current user can be picked, one at a
     * time; when false, queryOtherMembers is used and only role 2 members can be toggled, several
     * at once.
     */
    private boolean group_manger_type = false;

    private AlphabetScrollBar mLetterScrollBar;
    private Animation mFadedInAnimation;
    private Animation mFadedOutAnimation;


    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.im.R.layout.activity_new_groupmanger_ui;
    }

    /**
     * Accounts currently chosen; this same set object is handed to the adapter, so changes must be
     * made on it for the rows to reflect them.
     */
    private HashSet<String> mAlreadySelects;

    // 汉字比较
    private PinyinComparator pinyinComparator;
    /*已经存在list*/
    private List<ContactItem> sortModelList;
    /**
     * Holds each sorted item once, and is used only in onCreate to build the letter bar.
     */
    private List<ContactItem> tempSortModelList;
    /**
     * Read once in onCreate from the group's setting and passed to the adapter.
     */
    private boolean mIsShowNickName;
    private boolean mSearching = false;

    /**
     * Static read access to private state, for code outside the class that holds an instance.
     */
    public static MemberSelectAdapter getAdapter(NewGroupMangerUI ui) {
        return ui.adapter;
    }

    public static boolean isGroupMangerType(NewGroupMangerUI ui) {
        return ui.group_manger_type;
    }

    public static String getGroupId(NewGroupMangerUI ui) {
        return ui.mGroupId;
    }

    public static LinearLayoutManager getLayoutManager(NewGroupMangerUI ui) {
        return ui.manager;
    }

    /**
     * Reads the group id, name and mode from the intent and finishes at once if the id is missing.
     * Order matters here: mSearchView is looked up before loadGroupMembers reads its text, and the
     * first load runs before the adapter exists, which is why loadGroupMembers checks the adapter
     * for null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mGroupId = intent.getStringExtra(EXTRA_GROUP_ID);
        mGroupName = intent.getStringExtra(EXTRA_GROUP_NAME);
        group_manger_type = intent.getBooleanExtra(EXTRA_GROUP_TYPE, false);
        if (StringUtils2.isNullOrEmpty(mGroupId)) {
            finish();
            return;
        }
        if (mLetterScrollBar == null) {
            mLetterScrollBar = (AlphabetScrollBar) findViewById(com.yuntongxun.plugin.im.R.id.ytx_scroll_bar);
        }
        setActionBarTitle(getText(group_manger_type ? com.yuntongxun.plugin.im.R.string.ytx_str_group_admin_select : com.yuntongxun.plugin.im.R.string.str_group_admin_tip));

        sortModelList = new ArrayList<ContactItem>();
        tempSortModelList = new ArrayList<ContactItem>();
        pinyinComparator = new PinyinComparator();
        mIsShowNickName = UserSettingManager.getInstance().isSettingMissing(mGroupId);

        mSearchView = (EditText) findViewById(com.yuntongxun.plugin.im.R.id.ytx_search_et);
        mListView = (RecyclerView) findViewById(com.yuntongxun.plugin.im.R.id.chatroom_member_lv);
        // The watermark is optional; when the helper returns null the list keeps its default
        // background.
        ImageWaterMark watermark = ThemeUtils.buildImageWaterMark(this, SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.fill_grey_grey1), getResources().getColor(com.yuntongxun.plugin.common.R.color.text_grey_grey5), (int) getResources().getDimension(com.yuntongxun.plugin.im.R.dimen.size_big), (int) getResources().getDimension(com.yuntongxun.plugin.common.R.dimen.watermark_hor_padding), (int) getResources().getDimension(com.yuntongxun.plugin.common.R.dimen.watermark_ver_padding));
        if (watermark != null) {
            mListView.setBackground(watermark.getDrawable());
        }
        loadGroupMembers();
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mListView.setLayoutManager(manager);
        DividerItemDecoration.Builder builder = new DividerItemDecoration.Builder(this);
        builder.setNoFirstDivider();
        builder.setColor(SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.divide_bg));
        builder.setFullWidth();
        DividerItemDecoration decorator = builder.create();
        mListView.addItemDecoration(decorator);
        mAlreadySelects = new HashSet<String>();
        adapter = new MemberSelectAdapter(this, sortModelList, mIsShowNickName, mAlreadySelects);
        adapter.setOnViewClickListener(this);
        mListView.setAdapter(adapter);
        // Copies each sorted item into tempSortModelList, skipping any item already present by
        // equals.
        for (int i = 0; i < sortModelList.size(); i++) {
            ContactItem model = sortModelList.get(i);
            if (!tempSortModelList.contains(model)) {
                tempSortModelList.add(model);
            }
        }
        if (!tempSortModelList.isEmpty()){
            // The bar array starts with "!" and then holds each item's letter in sorted order;
            // three kept items lettered A, A and B give ["!", "A", "A", "B"].
            String[] result = new String[tempSortModelList.size() + 1];
            int pos = 0;
            result[pos++] = "!";
            for (ContactItem model : tempSortModelList) {
                //将首字母放到数组中
                result[pos++] = (model.getLetter());
            }
            Logger6.logDebugTagged("自定义view","sortModelList");
            /*添加字母导航回调*/
            mLetterScrollBar.setOnLettersTouchListener(new ContactLetterListener(this));
            MiscUtils.logWithPrefix(new StringBuilder("result--->"), Arrays.toString(result), "letter");
            // The letters are set only here, so later reloads from search or sync leave the bar as
            // it was built at creation.
            mLetterScrollBar.setNoHeadLetters(result);
            boolean visisble = result.length != 0;
            if (mLetterScrollBar != null) {
                // Fade animations are loaded once with a 200 ms duration and are played only when
                // the visibility actually changes.
                if (mFadedInAnimation == null) {
                    mFadedInAnimation = AnimationUtils.loadAnimation(NewGroupMangerUI.this.getActivity(), com.yuntongxun.plugin.common.R.anim.ytx_faded_in);
                    mFadedInAnimation.setDuration(200);
                }
                if (mFadedOutAnimation == null) {
                    mFadedOutAnimation = AnimationUtils.loadAnimation(NewGroupMangerUI.this.getActivity(), com.yuntongxun.plugin.common.R.anim.faded_out);
                    mFadedOutAnimation.setDuration(200);
                }
                if (!visisble) {
                    if (mLetterScrollBar.getVisibility() != View.GONE) {
                        mLetterScrollBar.setVisibility(View.GONE);
                        mLetterScrollBar.startAnimation(mFadedOutAnimation);
                    }
                } else {
                    if (mLetterScrollBar.getVisibility() != View.VISIBLE) {
                        mLetterScrollBar.setVisibility(View.VISIBLE);
                        mLetterScrollBar.startAnimation(mFadedInAnimation);
                    }
                }
            }
        }

        // Menu item 1 is the finish button. It starts disabled, because the selection set was just
        // created and is empty.
        mSearchView.addTextChangedListener(new NewGroupTextWatcher(this));
        setActionMenuItem(1, getString(com.yuntongxun.plugin.common.R.string.app_finish), new GroupAdminMenuListener(this), ActionMenuItem.ActionType.BUTTON);
        setSingleActionMenuItemEnabled(1, !getSelectedIds().isEmpty());
    }

    /**
     * Registration lasts from onStart to onStop, so sync callbacks arrive only while the screen is
     * started; the current group is also recorded with GroupCardHelper.
     */
    @Override
    public final void onStart() {
        super.onStart();
        GroupCardHelper.registerListener(this);
        GroupCardHelper.setCurrentGroup(mGroupId);
    }

    @Override
    public final void onStop() {
        super.onStop();
        GroupCardHelper.unregisterListener(this);
    }

    /**
     * Reloads only for a sync about this screen's group; a null id or another group's id is
     * ignored.
     */
    @Override
    public final void onSynsGroupMember(String groupIds) {
        if (mSearching || groupIds == null || !mGroupId.equals(groupIds)) {
            return;
        }
        loadGroupMembers();
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears sortModelList in place and queries members matching the current search text with the
     * query for this mode. Each cursor row becomes a GroupMember2, which is then wrapped in a
     * ContactItem with a sort letter and sorted by pinyin. mSearchView must already be set. With
     * no rows the list stays empty and only the adapter is refreshed.
     */
    public final void loadGroupMembers() {
        sortModelList.clear();
        Cursor cursor = null;
        if (group_manger_type) {
            cursor = GroupMemberTools.getInstance().queryMembersLike(mGroupId, mSearchView.getText().toString());
        } else {
            cursor = GroupMemberTools.getInstance().queryOtherMembers(mGroupId, mSearchView.getText().toString());
        }
        List<GroupMember2> members = new ArrayList<>();
        // 遍历读取用户的信息
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GroupMember2 groupMember = new GroupMember2();
            groupMember.setGroupId(mGroupId);
            groupMember.setAccount(cursor.getString(0));
            String nickName = cursor.getString(6);
            groupMember.setMemberName(cursor.getString(1));
            // Example: nickname "Tom" gives "Tom"; an empty nickname with name "Li" gives "Li";
            // account, nickname and name all "u1" give the no-name text.
            if (!TextUtils.isEmpty(nickName) && !nickName.equals(groupMember.getAccount())) {
                groupMember.setDisplayName(nickName);
            } else {
                // 名称与账号相同时显示为无名称
                groupMember.setDisplayName(!StringUtils2.isNullOrEmpty(cursor.getString(1)) && cursor.getString(1).equals(groupMember.getAccount())
                        ? AppContextHolder.getContext().getString(com.yuntongxun.plugin.common.R.string.comm_no_name) : cursor.getString(1));
            }
            groupMember.setRemark(cursor.getString(2));
            groupMember.setTel(cursor.getString(3));
            groupMember.setRole(cursor.getInt(4));
            groupMember.setMemberState(cursor.getInt(5));
            groupMember.setMail(cursor.getString(7));
            groupMember.setSign(cursor.getString(8));
            groupMember.setUserData(cursor.getString(9));
            members.add(groupMember);
            cursor.moveToNext();
        }
        cursor.close();
        if (members.size() > 0) {
            for (int i = 0; i < members.size(); i++) {
                ContactItem temp = new ContactItem();
                GroupMember2 member = members.get(i);
                temp.setName(member.getDisplayName());
                String pinyin = PinyinUtils.toPinyin(member.getDisplayName());
                // Only the first pinyin character decides the group: a string starting "zh" gives
                // "Z", while a leading digit or symbol such as "8" falls to "#".
                String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    temp.setLetter(sortString.toUpperCase());
                } else {
                    temp.setLetter("#");
                }
                temp.setMember(member);
                sortModelList.add(temp);
            }
            // Sorting by PinyinComparator sets the row order, and positions passed to
            // toggleMemberSelection index this order.
            Collections.sort(sortModelList, pinyinComparator);
        }
        // The adapter is null only during the first load from onCreate, before it is created.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Handles a tap on the row at position in sortModelList as currently loaded. Rows without an
     * account, and the current user's own row, never change the selection.
     */
    public final void toggleMemberSelection(int position) {
        final GroupMember2 member = sortModelList.get(position).getMember();
        if (member == null) {
            Logger6.logDebugTagged(TAG, "RXGroupMember nil .");
            return;
        }
        if (!TextUtils.isEmpty(member.getAccount()) && !AppMgr.getCurrentAccount().equals(member.getAccount()) && group_manger_type) {
            // In admin-select mode the set is emptied first, so at most one account is selected at
            // a time.
            mAlreadySelects.clear();//清掉上次选择了人
            final String addid = member.getAccount();
            if (mAlreadySelects.contains(addid)) {
                mAlreadySelects.remove(addid);
            } else {
                mAlreadySelects.add(addid);
            }
            if (adapter != null) {
                // Reloading rebuilds the rows so they show the new selection.
                loadGroupMembers();
                adapter.notifyDataSetChanged();
            }
        } else if (!TextUtils.isEmpty(member.getAccount()) && !AppMgr.getCurrentAccount().equals(member.getAccount()) && !group_manger_type) {
            //默认让选择添加管理员只能是普通员工
            if (member.getRole() == 2) {
                // Reached only for role 2; taps on members with other roles leave the selection
                // unchanged.
                final String addid = member.getAccount();
                if (mAlreadySelects.contains(addid)) {
                    mAlreadySelects.remove(addid);
                } else {
                    mAlreadySelects.add(addid);
                }
                if (adapter != null) {
                    loadGroupMembers();
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Re-evaluated after every tap so the finish button follows the selection.
        setSingleActionMenuItemEnabled(1, !getSelectedIds().isEmpty());
    }

    /**
     * Sends the selected accounts as managers of this group. On error the server message is shown,
     * or a generic failure text when that message is empty; on success the screen finishes with
     * RESULT_OK and an empty result intent.
     */
    public final void addManagers() {
        GroupHelper.addGroupManagers(mGroupId, getSelectedIds(), new GroupHelper.GroupActionListener() {

            @Override
            public void onError(ECError error) {
                if (StringUtils2.isNullOrEmpty(error.errorMsg)) {
                    Toast.makeText(NewGroupMangerUI.this, getString(com.yuntongxun.plugin.im.R.string.ytx_str_group_add_manger_fail), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(NewGroupMangerUI.this, error.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {
                Toast.makeText(NewGroupMangerUI.this, getString(com.yuntongxun.plugin.im.R.string.ytx_str_group_add_manger_success), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                NewGroupMangerUI.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Builds a new list from the selection, skipping empty ids; the order follows the HashSet, not
     * the list order. An empty result disables the finish button.
     */
    public final ArrayList<String> getSelectedIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (String id : mAlreadySelects) {
            if (BackwardSupportUtil.isEmpty(id)) {
                continue;
            }
            ids.add(id);
        }
        return ids;
    }
}
