/*
 * Lets the user pick one member of a group from a searchable list: either any member as a new
 * admin, or, in the other mode, one of the members whose role is 2; the chosen accounts are then
 * sent as the group's managers. The inner cursor adapter queries group members for the group id,
 * maps each row to a reused member object and draws it, marking rows whose account is in the
 * shared selection set. The activity and adapter share that one set, so a click edits it, the
 * adapter redraws from it, and the finish button reads it. Member sync starts in onStart and can
 * trigger a refresh until onStop removes the listener.
 */
package com.yuntongxun.plugin.im.ui.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.wcdb.Cursor;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.base.AlphabetScrollBar;
import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;
import com.yuntongxun.plugin.emoji.EmojiconTextView;
import com.yuntongxun.plugin.im.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import app.core.AbstractCursorLoader;
import app.core.AdminChooseMenuListener;
import app.core.BackwardSupportUtil;
import app.core.GlideImageHelper;
import app.core.GroupCardHelper;
import app.core.GroupHelper;
import app.core.GroupMember2;
import app.core.GroupMemberTools;
import app.core.ImageWaterMark;
import app.core.StringUtils2;
import app.core.ThemeUtils;

public class GroupMangerUI extends ECSuperActivity implements GroupCardHelper.GroupCardListener {

    private static final String TAG = "RongXin.AtSomeoneUI";
    private ListView mListView;
    public static final String EXTRA_GROUP_ID = "extra_group_id";
    public static final String EXTRA_GROUP_NAME = "extra_group_name";
    public static final String EXTRA_GROUP_TYPE = "extra_group_type";
    private String mGroupId;
    private String mGroupName;
    private GroupMangerUI.MemberAdapter mAdapter;
    private HashSet<String> mAlreadySelects;
    private AlphabetScrollBar mLetterScrollBar;
    /**
     * mFirstLetters and mLetterPos are declared next to the alphabet bar, but no shown code fills
     * or reads them.
     */
    private HashMap<String, Integer> mFirstLetters;
    private String[] mLetterPos;
    /**
     * When true, collectNames takes the username column instead of the contact nickname.
     */
    private boolean load_username = true;
    /**
     * True when the caller asked for admin selection; this changes the title and which rows can be
     * clicked.
     */
    private boolean group_manger_type = false;
    private EditText mSearchView;
    private SearchViewHelper mSearchViewHelper;
    private boolean mSearching = false;
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int i,
                                      long l) {

            // The selection is kept to a single account: the set is cleared before toggling, so
            // clicking an already selected account "a" goes {a} → {} → {a} and it stays selected
            // rather than being removed.
            GroupMember2 member = (GroupMember2) mAdapter.getItem(i);
            // Rows with an empty account, or whose account equals AppMgr.getUserId(), are ignored in both
            // modes.
            if (TextUtils.isEmpty(member.getAccount()) || AppMgr.getUserId().equals(member.getAccount())) {
                // do nothing
            } else if (group_manger_type) {
                GroupMangerUI.this.mAlreadySelects.clear();
                toggleSelect(member.getAccount());
                GroupMangerUI.this.mAdapter.notifyChange();
            } else if (!group_manger_type && member.getRole() == 2) {
                GroupMangerUI.this.mAlreadySelects.clear();
                toggleSelect(member.getAccount());
                GroupMangerUI.this.mAdapter.notifyChange();

            }

            // The finish button (menu item 1) is re-enabled or disabled after every click, so it
            // is enabled only while at least one non-empty account is selected.
            setSingleActionMenuItemEnabled(1,!getSelectedIds().isEmpty());

        }
    };
    public static boolean isGroupManagerType(GroupMangerUI ui) {
        return ui.group_manger_type;
    }

    public static boolean isSearching(GroupMangerUI ui) {
        return ui.mSearching;
    }

    public static void setSearching(GroupMangerUI ui, boolean searching) {
        ui.mSearching = searching;
    }

    public static GroupMangerUI.MemberAdapter getAdapter(GroupMangerUI ui) {
        return ui.mAdapter;
    }

    public static String getGroupId(GroupMangerUI ui) {
        return ui.mGroupId;
    }

    private int mLastPosition = 0;
    private ArrayList<String> listAllName;

    public GroupMangerUI() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_groupmanger_ui;
    }

    /**
     * Returns false for a null or empty account, so rows without an account never show as
     * selected.
     */
    public final boolean isAlreadySelected(String account) {
        return !StringUtils2.isNullOrEmpty(account) && this.mAlreadySelects.contains(account);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mGroupId = this.getIntent().getStringExtra(EXTRA_GROUP_ID);
        this.mGroupName = this.getIntent().getStringExtra(EXTRA_GROUP_NAME);
        this.group_manger_type = this.getIntent().getBooleanExtra(EXTRA_GROUP_TYPE, false);
        // Without a group id there is nothing to query, so the activity closes before any view is
        // set up.
        if (StringUtils2.isNullOrEmpty(this.mGroupId)) {
            this.finish();
        } else {
            this.setActionBarTitle(group_manger_type ? (getText(R.string.ytx_str_group_admin_select)) : (getText(R.string.ytx_str_group_manger_list))); //设置标题

            listAllName = new ArrayList<String>();
            this.mListView = (ListView) this.findViewById(R.id.chatroom_member_lv);

            ImageWaterMark watermark = ThemeUtils.buildImageWaterMark(this, getResources().getColor(com.yuntongxun.plugin.common.R.color.water_mark_low_bg), getResources().getColor(com.yuntongxun.plugin.common.R.color.text_grey_grey5),
                    (int) getResources().getDimension(R.dimen.size_big),
                    (int) getResources().getDimension(com.yuntongxun.plugin.common.R.dimen.watermark_hor_padding),
                    (int) getResources().getDimension(com.yuntongxun.plugin.common.R.dimen.watermark_ver_padding));
            if (watermark != null) {
                mListView.setBackground(watermark.getDrawable());
            }
            this.mListView.setOnItemClickListener(this.onItemClickListener);
            // This set is handed to the adapter by reference; the click listener, getSelectedIds
            // and the adapter all read and write the same instance.
            this.mAlreadySelects = new HashSet();
            this.mAdapter = new GroupMangerUI.MemberAdapter(this, this.mGroupId, this.group_manger_type, this.mAlreadySelects);
            this.mListView.setAdapter(this.mAdapter);

            mSearchView = (EditText) this.findViewById(R.id.ytx_search_et);
            mSearchView.addTextChangedListener(new GroupMangerTextWatcher(this));


            // The finish button is wired to AdminChooseMenuListener; its enabled state follows
            // whether the selection is empty.
            this.setActionMenuItem(1, this.getString(com.yuntongxun.plugin.common.R.string.app_finish), new AdminChooseMenuListener(this), ActionMenuItem.ActionType.BUTTON);
            if (!this.getSelectedIds().isEmpty()) {
                this.setSingleActionMenuItemEnabled(1,true);
            } else {
                this.setSingleActionMenuItemEnabled(1,false);
            }

            mSearchViewHelper = new SearchViewHelper();
            mSearchViewHelper.mOnSearchViewListener = new GroupMangerSearchListener(GroupMangerUI.this);
            this.addSearchMenu(mSearchViewHelper);
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (null != mSearchViewHelper) {
            // Clears the search helper whenever the activity leaves the foreground.
            mSearchViewHelper.clear();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The listener is added here and removed in onStop, so sync callbacks reach this screen
        // only while it is visible; the sync is started again on every start.
        GroupCardHelper.addGroupCardListener(this);
        GroupCardHelper.syncGroupMembers(this.mGroupId);
    }

    @Override
    public final void onStop() {
        super.onStop();
        GroupCardHelper.removeGroupCardListener(this);
    }

    @Override
    public final void onSynsGroupMember(String groupId) {
        // A sync for another group, or one that arrives while searching, does not reload the list,
        // so a filtered result is not replaced by the full member list.
        if (!mSearching && groupId != null && this.mGroupId.equals(groupId) && this.mAdapter != null) {
            this.mAdapter.notifyChange();
        }
    }

    public final void toggleSelect(String account) {
        if (this.mAlreadySelects.contains(account)) {
            this.mAlreadySelects.remove(account);
        } else {
            this.mAlreadySelects.add(account);
        }
    }

    public final void submitManagers() {

        // Sends the ids from getSelectedIds for this group. On success the screen toasts, returns
        // RESULT_OK with an empty intent and closes; on error it only toasts and stays open, so
        // the user can try again.
        GroupHelper.setManagers(this.mGroupId, this.getSelectedIds(), new GroupHelper.GroupActionListener() {
            @Override
            public final void onError(ECError error) {
                Toast.makeText(GroupMangerUI.this, getString(R.string.ytx_str_group_add_manger_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public final void onComplete() {
                Toast.makeText(GroupMangerUI.this, getString(R.string.ytx_str_group_add_manger_success), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                GroupMangerUI.this.setResult(Activity.RESULT_OK, intent);
                GroupMangerUI.this.finish();
            }
        });
    }


    /**
     * Adds one display name per row to listAllName. It reads from the cursor's current position
     * with moveToNext and never clears the list, so each refresh appends to the names already
     * collected.
     */
    public final void collectNames(Cursor cc) {

        if (cc != null && cc.getCount() > 0) {
            while (cc.moveToNext()) {
                String contactNickName = cc.getString(6);
                String account = cc.getString(0);
                String name = null;
                if (load_username) {
                    name = cc.getString(1);
                } else {
                    // A nickname that is empty or equal to the account is treated as missing, and
                    // the username column is used instead.
                    if (TextUtils.isEmpty(contactNickName) || (contactNickName.equals(account))) {
                        name = cc.getString(1);
                    } else {
                        name = contactNickName;
                    }
                }

                listAllName.add(name);
            }
        }
    }

    /**
     * Builds a new list on every call and skips empty entries, so callers get a copy they can use
     * without changing the selection set.
     */
    public final ArrayList<String> getSelectedIds() {

        ArrayList<String> results = new ArrayList<String>();
        Iterator<String> iterator = this.mAlreadySelects.iterator();
        while (iterator.hasNext()) {
            String account = iterator.next();
            if (BackwardSupportUtil.isEmpty(account)) {
                continue;
            }
            results.add(account);
        }
        return results;
    }

    public final class MemberAdapter extends AbstractCursorLoader {
        private HashSet<String> mAlreadySelects;
        private String mGroupId;
        private boolean is_owner;

        /**
         * The selection set is the activity's own instance, so selection changes show up here
         * without any copying.
         */
        public MemberAdapter(GroupMangerUI context, String groupId, boolean is_owner, HashSet alreadySelects) {
            super(context, new GroupMember2());
            this.mGroupId = groupId;
            this.is_owner = is_owner;
            this.mAlreadySelects = alreadySelects;
        }

        public final void notifyChange() {

            // A null filter asks queryMembersLike for the group's members without a name filter;
            // the new cursor replaces the old one before the names are collected and the list is
            // redrawn.
            Cursor cursor = GroupMemberTools.getInstance().queryMembersLike(mGroupId, null);
            this.setCursor(cursor);
            collectNames(cursor);
            this.notifyDataSetChanged();
        }

        /**
         * Same reload as the no-argument version, but passes the search text to queryMembersLike
         * so only matching members are listed.
         */
        public final void notifyChange(String filter) {

            Cursor cursor = GroupMemberTools.getInstance().queryMembersLike(mGroupId, filter);
            this.setCursor(cursor);
            collectNames(cursor);
            this.notifyDataSetChanged();
        }

        @Override
        public final void notifyChange(String groupId, boolean syncFinish) {
        }

        @Override
        public final Object getItem(Object object, android.database.Cursor c) {
            GroupMember2 member = (GroupMember2) object;
            if (member == null) {
                member = new GroupMember2();
            }

            member.setGroupId(this.mGroupId);
            member.setAccount(c.getString(0));
            String contactNickName = c.getString(6);
            member.setUsername(c.getString(1));

            // Name choice, traced: account "1001" with nickname "1001" and username "u1" gives
            // "u1"; if the username is also "1001" the comm_no_name string is used; a nickname
            // "boss" gives "boss".
            if (TextUtils.isEmpty(contactNickName) || (contactNickName.equals(member.getAccount()))) {
                String name = c.getString(1);
                if (!StringUtils2.isNullOrEmpty(name) && name.equals(member.getAccount())) {
                    name = GroupMangerUI.this.getString(com.yuntongxun.plugin.common.R.string.comm_no_name);
                }

                member.setName(name);
            } else {
                member.setName(contactNickName);
            }

            member.setDepartment(c.getString(2));
            member.setPhone(c.getString(3));
            member.setRole(c.getInt(4));
            member.setStatus(c.getInt(5));
            member.setAvatarUrl(c.getString(7));
            member.setAvatarName(c.getString(8));
            member.setSortKey(c.getString(9));
            return member;
        }

        @Override
        public final View getView(int pos, View convertView, ViewGroup viewGroup) {
            GroupMangerUI.MemberAdapter.ViewHolder2 holder;
            // Reuses a recycled row only when it carries a holder tag; otherwise it inflates the
            // item layout and caches its child views in a new holder.
            if (convertView != null && convertView.getTag() != null) {
                holder = (GroupMangerUI.MemberAdapter.ViewHolder2) convertView.getTag();
            } else {
                convertView = View.inflate(this.mContext, R.layout.ytx_see_members_list_item, (ViewGroup) null);
                holder = new GroupMangerUI.MemberAdapter.ViewHolder2();
                holder.mAvatar = (ImageView) convertView.findViewById(R.id.ytx_avatar);
                holder.name_tv = (EmojiconTextView) convertView.findViewById(R.id.ytx_name);
                holder.department_tv = (TextView) convertView.findViewById(R.id.department_tv);
                holder.phone_tv = (TextView) convertView.findViewById(R.id.ytx_phone);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.ytx_select_cb);
                holder.select_iv = (ImageView) convertView.findViewById(R.id.ytx_select_iv);
                holder.role_tv = (TextView) convertView.findViewById(R.id.role_tv);
                convertView.setTag(holder);
            }

            GroupMember2 member = (GroupMember2) this.getItem(pos);
            if (member != null) {
                // The name resolved in getItem is overwritten with the username here, so rows
                // always display the username column.
                member.setName(member.getUsername());
                holder.name_tv.setText(member.getName());

                String phone = member.getPhone();
                // Phone and department text are filled in, but both views are hidden right after,
                // so neither is shown.
                holder.phone_tv.setText(StringUtils2.isNullOrEmpty(phone) ? "" : phone);
                // The tick image and the checkbox both mirror membership in the shared selection
                // set, so notifyDataSetChanged is enough to update them after a click.
                holder.select_iv.setVisibility(GroupMangerUI.this.isAlreadySelected(member.getAccount()) ? View.VISIBLE : View.GONE);
                holder.phone_tv.setVisibility(View.GONE);
                String department = member.getDepartment();
                holder.department_tv.setText(StringUtils2.isNullOrEmpty(department) ? "" : (" | " + department));
                holder.department_tv.setVisibility(View.GONE);
                GlideImageHelper.displayPhoto(mContext, member.getAvatarUrl(), member.getAvatarName(), member.getUsername(), member.getAccount(), holder.mAvatar);

                holder.checkBox.setChecked(GroupMangerUI.this.isAlreadySelected(member.getAccount()));
                // Rows with role 1 get a fixed label; all other roles get an empty string, which
                // clears text left over from a recycled row.
                holder.role_tv.setText(member.getRole() == 1 ? "\u7ba1\u7406\u5458" : (""));
            }

            return convertView;
        }

        @Override
        public final void initCursor() {
            // The first load lists every member of the group with no filter.
            this.notifyChange();
        }

        /**
         * Holds the child views of one row so getView does not repeat findViewById when a row is
         * recycled.
         */
        public final class ViewHolder2 {
            ImageView mAvatar;
            EmojiconTextView name_tv;
            TextView phone_tv;
            TextView department_tv;
            CheckBox checkBox;
            ImageView select_iv;
            TextView role_tv;

            ViewHolder2() {
            }
        }
    }

}
