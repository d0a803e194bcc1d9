/*
 * Shows the administrators of one group as a list, lets the user remove one after a confirmation
 * dialog, and offers a footer row for adding a new one. The group id, group name and a boolean
 * type flag come from the launching intent, and the group id drives every query. A nested cursor
 * adapter reads admin rows through GroupMemberTools and maps each row into a GroupMember2. The
 * list is queried again when the screen is created and whenever the group sync broadcast arrives.
 * Each row's remove button calls back into the activity, which looks up the member by position and
 * builds the dialog.
 */
package com.yuntongxun.plugin.im.ui.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.emoji.EmojiconTextView;
import com.yuntongxun.plugin.im.R;

import app.core.AbstractCursorLoader;
import app.core.GlideImageHelper;
import app.core.GroupCardHelper;
import app.core.GroupMember2;
import app.core.GroupMemberTools;
import app.core.NewGroupManagerClickListener;
import app.core.OnRemoveManagerClickListener;
import app.core.StringUtils2;

public class GroupManagerActivity extends ECSuperActivity implements OnRemoveManagerClickListener {
    public final static String EXTRA_GROUP_ID = "extra_group_id";
    public final static String EXTRA_GROUP_NAME = "extra_group_name";
    public final static String EXTRA_GROUP_TYPE = "extra_group_type";
    private GroupManagerAdapter mAdapter;
    private String mGroupId;
    private String mGroupName;

    /**
     * Read from EXTRA_GROUP_TYPE, with false when the extra is absent; outside this class it is
     * read only through isGroupMangerType.
     */
    private boolean group_manger_type;

    private ListView lvManagerList;
    private View footerView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_group_manager;
    }

    @Override
    public final  void onHandleReceiver(Context context, Intent intent) {
        super.onHandleReceiver(context, intent);
        if (intent == null || TextUtils.isEmpty(intent.getAction()))
            return;

        if ("com.yuntongxun.rongxin.ACTION_SYNC_GROUP".equals(intent.getAction())) {
            if (mAdapter != null)
                mAdapter.notifyChange();
        }
    }

    @Override
    public final String[] getReceiverAction() {
        return new String[]{
                "com.yuntongxun.rongxin.ACTION_SYNC_GROUP"
        };
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(R.string.str_group_admin_tip));


        // Callers must use the public key constants above for these extras.
        mGroupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        mGroupName = getIntent().getStringExtra(EXTRA_GROUP_NAME);
        group_manger_type = getIntent().getBooleanExtra(GroupManagerActivity.EXTRA_GROUP_TYPE,false);


        // Without a group id every admin query would have nothing to match, so the activity is
        // finished.
        if (StringUtils2.isEmpty(mGroupId)) {
            finish();
        }

        lvManagerList = (ListView) findViewById(R.id.lv_manager_list);
        // Inflated with a null parent, so layout parameters on the footer's root are not resolved
        // against the list.
        footerView = LayoutInflater.from(this).inflate(R.layout.view_add_manager_footer, null);
        mAdapter = new GroupManagerAdapter(this, mGroupId,this);
        lvManagerList.setAdapter(mAdapter);

        // The footer sits after the adapter's rows and is not counted by mAdapter.getCount, so
        // adapter positions still start at the first admin.
        lvManagerList.addFooterView(footerView);

        // Runs the first query right away rather than waiting for a sync broadcast.
        mAdapter.notifyChange();


        footerView.setOnClickListener(new NewGroupManagerClickListener(this));
    }

    @Override
    public  final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 42 the result code is first rewritten, then control falls through to the
        // shared check. A result that carries data but reports RESULT_CANCELED therefore still
        // counts as success.
        switch (requestCode) {
            case 42: {
                // for request 42 only the presence of returned data counts
                resultCode = data != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
            }
            // falls through
            default: {
                // Only request 42 has work here, which refreshes the group card for mGroupId.
                // Other request codes are handled only by super.
                if (resultCode == Activity.RESULT_OK) {
                    switch (requestCode) {
                        case 42:
                            GroupCardHelper.refreshGroupCard(mGroupId);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Cursor adapter over the group's admin rows. It keeps its own copy of the group id and the
     * listener that each row's remove button calls.
     */
    public final class GroupManagerAdapter extends AbstractCursorLoader{
        private String mGroupId;
        private OnRemoveManagerClickListener mOnRemoveManagerClickListener;

        public GroupManagerAdapter(GroupManagerActivity context, String mGroupId,GroupManagerActivity mOnRemoveManagerClickListener) {
            super(context,new GroupMember2());
            this.mGroupId = mGroupId;
            this.mOnRemoveManagerClickListener = mOnRemoveManagerClickListener;
        }

        @Override
        public final void initCursor() {
            notifyChange();
        }

        @Override
        public final void notifyChange(final String accound, final boolean delayed) {

        }

        public final void notifyChange() {
            // Swaps in a fresh cursor of the group's admin members and redraws, so every refresh
            // reads the whole admin list again.
            Cursor cursor = GroupMemberTools.getInstance().queryAdminMembers(mGroupId);
            setCursor(cursor);
            notifyDataSetChanged();
        }

        @Override
        public final Object getItem(Object item, Cursor cursor) {
            // Reuses the passed-in object when there is one, otherwise makes a new one. Columns
            // are read by index (0 user id, 1 nickname, 2 department, 3 duty, 4 role type, 5
            // status, 6 display name, 7 avatar URL, 8 avatar key, 9 remark, 10 extra), so the
            // query's column order must stay in step with these reads.
            final GroupMember2 member = (GroupMember2) (item == null ? new GroupMember2() : item);
            member.setGroupId(mGroupId);
            member.setUserId(cursor.getString(0));
            String displayName = cursor.getString(6);

            member.setNickName(cursor.getString(1));
            // Column 6 is kept only when it is non-empty and differs from the account. Otherwise
            // the nickname decides: an empty nickname stays empty, a nickname equal to the account
            // becomes the no-name string, and any other nickname is used. Example: account "u1"
            // with column 6 "u1" and nickname "u1" gives the no-name string, while nickname "nick"
            // gives "nick".
            if (TextUtils.isEmpty(displayName)
                    || displayName.equals(member.getAccount()))
                member.setDisplayName(StringUtils2.isEmpty(cursor.getString(1))
                        ? cursor.getString(1) : (cursor.getString(1).equals(member.getAccount())
                            ? getString(com.yuntongxun.plugin.common.R.string.comm_no_name) : cursor.getString(1)));
            else
                member.setDisplayName(displayName);

            member.setDepartment(cursor.getString(2));
            member.setDuty(cursor.getString(3));
            member.setRoleType(cursor.getInt(4));
            member.setStatus(cursor.getInt(5));

            member.setAvatarUrl(cursor.getString(7));
            member.setAvatarKey(cursor.getString(8));
            member.setRemark(cursor.getString(9));
            member.setExtra(cursor.getString(10));

            return member;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            GroupMemberViewHolder holder;
            // A recycled view without a tag is treated like a fresh one, so a holder always exists
            // before binding.
            if (convertView == null || convertView.getTag() == null) {
                convertView = View.inflate(mContext, R.layout.ytx_group_members_list_item, null);
                holder = new GroupMemberViewHolder();
                holder.mAvatar = (ImageView) convertView.findViewById(R.id.ytx_avatar);
                holder.name_tv = (EmojiconTextView) convertView.findViewById(R.id.ytx_name);
                holder.department_tv = (TextView) convertView.findViewById(R.id.tv_department);
                holder.duty_tv = (TextView) convertView.findViewById(R.id.tv_duty);
                holder.btn_remove = (Button) convertView.findViewById(R.id.btn_remove);
                convertView.setTag(holder);
            } else {
                holder = (GroupMemberViewHolder) convertView.getTag();
            }

            GroupMember2 member = (GroupMember2) getItem(position);
            if (member != null) {
                // Rows show the nickname, because the display name worked out in getItem is
                // replaced here before it is set on the text view.
                member.setDisplayName(member.getNickName());

                holder.name_tv.setText(member.getDisplayName());


                String tmpDepart = "";
                // A null or empty department becomes an empty string, so a recycled row never
                // keeps the previous member's text.
                if (!StringUtils2.isEmpty(member.getDepartment())) {
                    tmpDepart = member.getDepartment();
                }
                holder.department_tv.setText(tmpDepart);


                String duty = "";
                if (!StringUtils2.isEmpty(member.getDuty())) {
                    duty = " | " + member.getDuty();
                }

                holder.duty_tv.setText(duty);

                holder.duty_tv.setVisibility(View.GONE);

                // Passes the nickname and account along with the avatar URL and key, and
                // GlideImageHelper fills the avatar view from them.
                GlideImageHelper.displayPhoto(mContext, member.getAvatarUrl(), member.getAvatarKey(),
                        member.getNickName(), member.getAccount(), holder.mAvatar);

                // A new listener is bound on every call and captures this row's position, so a
                // recycled view acts on the member it currently shows.
                holder.btn_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnRemoveManagerClickListener != null) {
                            ((GroupManagerActivity) mOnRemoveManagerClickListener).showDeleteManagerDialog(position);
                        }
                    }
                });
            }
            return convertView;
        }

        /**
         * Holds the row's child views in the row tag, so findViewById runs only when a row is
         * inflated.
         */
        public final class GroupMemberViewHolder {
            TextView department_tv;
            TextView duty_tv;
            ImageView mAvatar;
            EmojiconTextView name_tv;
            Button btn_remove;
        }

    }

    public final void showDeleteManagerDialog(final int position) {
        // Returns early when the adapter is missing or empty. Position is the adapter index
        // captured when the row was bound.
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        final GroupMember2 member = (GroupMember2) mAdapter.getItem(position);
        if (member == null) {
            return;
        }
        final String voipAccount = member.getAccount();
        // The dialog names the member by the display name that GroupMemberTools resolves for this
        // group, not by the row's text.
        String showName = GroupMemberTools.getInstance().getMemberDisplayName(mGroupId, voipAccount);

        final RXAlertDialog.Builder builder = new RXAlertDialog.Builder(GroupManagerActivity.this);
        builder.setMessage(String.format(getResources().getString(R.string.im_group_manager_delete_tips), showName));
        // Confirming hands the member's account to GroupManagerRemoveListener, and cancelling only
        // dismisses the dialog.
        builder.setPositiveButtonRes(R.string.dialog_btn_confim, new GroupManagerRemoveListener(GroupManagerActivity.this,voipAccount));
        builder.setNegativeButtonRes(com.yuntongxun.plugin.common.R.string.app_cancel, null);
        builder.create().show();
    }

    /**
     * These static accessors let outside classes that hold the activity read its private state.
     */
    public static String getGroupId(GroupManagerActivity groupManagerActivity) {
        return groupManagerActivity.mGroupId;
    }

    public static boolean isGroupMangerType(GroupManagerActivity groupManagerActivity) {
        return groupManagerActivity.group_manger_type;
    }
    public static String getGroupName(GroupManagerActivity groupManagerActivity) {
        return groupManagerActivity.mGroupName;
    }
}
