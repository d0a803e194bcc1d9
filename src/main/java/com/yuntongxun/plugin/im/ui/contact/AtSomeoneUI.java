/*
 * The member picker of a group chat's @: ChattingFragment.showAtSomeoneDialog starts it with the
 * group id ("at_group_id") and whether the footer's @ button asked ("at_from_button"). It lists
 * the group's other members (GroupMemberTools.queryGroupMembersExcludingSelf), headed by an
 * "everyone" row (AtAllView) unless only the owner and admins may mention everyone; the title
 * bar's search narrows the list through AtSomeoneSearchListener. A tapped row returns RESULT_OK
 * with its account ("at_account", the group id for everyone), the name to write after the @
 * ("at_name") and the button flag, and the chat screen puts "@name " into the input. Member sync
 * starts in onStart and reloads the list until onStop, unless a search is shown.
 */
package com.yuntongxun.plugin.im.ui.contact;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;
import com.yuntongxun.plugin.im.view.AtAllView;

import app.core.AbstractCursorLoader;
import app.core.GlideImageHelper;
import app.core.GroupCardHelper;
import app.core.GroupMember2;
import app.core.GroupMemberTools;
import app.core.RXGroupManager;
import app.core.StringUtils2;

public class AtSomeoneUI extends ECSuperActivity implements GroupCardHelper.GroupCardListener {

    private static final String TAG = "RongXin.AtSomeoneUI";
    public static final String EXTRA_GROUP_ID = "at_group_id";
    public static final String EXTRA_FROM_BUTTON = "at_from_button";
    public static final String EXTRA_AT_ACCOUNT = "at_account";
    public static final String EXTRA_AT_NAME = "at_name";

    private String mGroupId;
    private MemberAdapter mAdapter;
    private SearchViewHelper mSearchViewHelper;
    /** True while the search field holds text; member syncs then leave the filtered list alone. */
    private boolean mSearching = false;

    public static MemberAdapter getAdapter(AtSomeoneUI ui) {
        return ui.mAdapter;
    }

    public static boolean isSearching(AtSomeoneUI ui) {
        return ui.mSearching;
    }

    public static void setSearching(AtSomeoneUI ui, boolean searching) {
        ui.mSearching = searching;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_at_someone_ui;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGroupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        if (StringUtils2.isNullOrEmpty(mGroupId)) {
            finish();
            return;
        }
        setActionBarTitle(getString(R.string.im_select_at_someone));
        ListView listView = (ListView) findViewById(R.id.chatroom_member_lv);
        // Everyone may be mentioned unless the group keeps that to its owner and admins (isAtAll
        // 2) and the user is neither.
        RXGroup group = RXGroupManager.queryGroup(mGroupId);
        GroupMember2 me = GroupMemberTools.getInstance().getMember(mGroupId, AppMgr.getUserAccount());
        boolean manager = me != null && (me.getRole() == 0 || me.getRole() == 1);
        if (group == null || group.getIsAtAll() != 2 || manager) {
            AtAllView atAll = new AtAllView(this);
            atAll.setAvatar(mGroupId);
            listView.addHeaderView(atAll);
        }
        mAdapter = new MemberAdapter(this, mGroupId);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getAdapter().getItem(position);
                if (item instanceof GroupMember2) {
                    GroupMember2 member = (GroupMember2) item;
                    pick(member.getAccount(), MemberAdapter.nameOf(member));
                } else if (view instanceof AtAllView) {
                    pick(mGroupId, getString(R.string.im_everyone));
                }
            }
        });

        mSearchViewHelper = new SearchViewHelper();
        mSearchViewHelper.mOnSearchViewListener = new AtSomeoneSearchListener(this);
        addSearchMenu(mSearchViewHelper);
    }

    /** Returns the picked account and name to the chat screen and closes. */
    public final void pick(String account, String name) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_AT_ACCOUNT, account);
        data.putExtra(EXTRA_AT_NAME, TextUtils.isEmpty(name) ? account : name);
        data.putExtra(EXTRA_FROM_BUTTON, getIntent().getBooleanExtra(EXTRA_FROM_BUTTON, false));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (mSearchViewHelper != null) {
            mSearchViewHelper.clear();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        GroupCardHelper.addGroupCardListener(this);
        GroupCardHelper.syncGroupMembers(mGroupId);
    }

    @Override
    public final void onStop() {
        super.onStop();
        GroupCardHelper.removeGroupCardListener(this);
    }

    @Override
    public final void onSynsGroupMember(String groupId) {
        if (!mSearching && mGroupId != null && mGroupId.equals(groupId) && mAdapter != null) {
            mAdapter.notifyChange("", false);
        }
    }

    @Override
    public final void onDestroy() {
        if (mAdapter != null) {
            mAdapter.closeCursor();
        }
        super.onDestroy();
    }

    /**
     * The group's members other than the user, one row each (avatar and name), read from the
     * cursor's columns in the order GroupMemberTools.parseMembers documents.
     */
    public final class MemberAdapter extends AbstractCursorLoader {
        private final String mGroupId;

        public MemberAdapter(AtSomeoneUI context, String groupId) {
            super(context, new GroupMember2());
            this.mGroupId = groupId;
        }

        /** Lists the members whose names, pinyin or mobile hold the keyword. */
        public final void notifyChange(String keyword) {
            setCursor(GroupMemberTools.getInstance().queryGroupMembersExcludingSelf(0, mGroupId, keyword));
        }

        /** Lists all members again (the keyword is ignored). */
        @Override
        public final void notifyChange(String key, boolean force) {
            notifyChange("");
        }

        @Override
        public final void initCursor() {
            notifyChange("");
        }

        /** The group display name, else the colleague's name, else the account. */
        static String nameOf(GroupMember2 member) {
            if (!TextUtils.isEmpty(member.getDisplayName()) && !member.getDisplayName().equals(member.getAccount())) {
                return member.getDisplayName();
            }
            return TextUtils.isEmpty(member.getName()) ? member.getAccount() : member.getName();
        }

        @Override
        public final Object getItem(Object object, Cursor c) {
            GroupMember2 member = new GroupMember2();
            member.setBelong(mGroupId);
            member.setVoipAccount(c.getString(0));
            member.setName(c.getString(1));
            member.setAvatarUrl(c.getString(2));
            member.setMd5(c.getString(3));
            member.setRole(c.getInt(5));
            member.setDisplayName(c.getString(6));
            return member;
        }

        @Override
        public final View getView(int pos, View convertView, ViewGroup viewGroup) {
            if (convertView == null || convertView instanceof AtAllView) {
                convertView = View.inflate(mContext, R.layout.at_someone_item, null);
            }
            GroupMember2 member = (GroupMember2) getItem(pos);
            if (member != null) {
                String name = nameOf(member);
                ((TextView) convertView.findViewById(R.id.at_someone_item_nick)).setText(name);
                GlideImageHelper.displayPhoto(mContext, member.getAvatarUrl(), member.getPhotoMd5(), name,
                        member.getAccount(), (ImageView) convertView.findViewById(R.id.content));
            }
            return convertView;
        }
    }
}
