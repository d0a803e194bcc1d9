/*
 * Lists the members of a group or discussion from a local database cursor, with search, an
 * add-member menu for admins of non-discussion groups and item click handlers. MemberAdapter maps
 * each cursor row into a reused GroupMember2 and re-queries whenever notifyChange receives new
 * keywords, which onResume, the search watcher and the group callbacks all trigger. onStart
 * registers with GroupCardHelper and GroupHelper and asks for a member sync, and onStop
 * unregisters, so the update callbacks arrive only while the screen is started. Those callbacks
 * re-read the group and refresh the list when the update is for this group.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.emoji.EmojiconTextView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;

import app.core.AbstractCursorLoader;
import app.core.AddMemberCallback;
import app.core.AddMemberMenuClickListener;
import app.core.GlideImageHelper;
import app.core.GroupCardHelper;
import app.core.GroupHelper;
import app.core.GroupMember2;
import app.core.GroupMemberTools;
import app.core.ImageWaterMark;
import app.core.RXGroupManager;
import app.core.RoomMemberScroller;
import app.core.StringUtils2;
import app.core.UserSettingManager;
import app.core.ThemeUtils;

public class SeeRoomMemberUI extends RongXinCompatActivity implements
		GroupCardHelper.OnGroupCardListener, GroupHelper.OnGroupListener {

	private static final String TAG = "RongXin.SeeRoomMemberUI";
	private ListView mGridView;
	private String mGroupId;
	private RXGroup mGroup;
	private MemberAdapter mAdapter;
	private EditText mSearchView;
	private int mFirstPos;
	/**
	 * Multiplies the first_pos extra into a list position: first_pos 3 gives position 15.
	 */
	private static int mColNum = 5;
	private boolean isOwner;
	private boolean mIsShowNickName;
	private int offset;
    private boolean isDiscuss;
    private boolean mIsAdmin;

	/**
	 * These static accessors give code outside the class read access to the activity's private
	 * state.
	 */
	public static boolean isOwner(SeeRoomMemberUI ui) {
		return ui.isOwner;
	}

	public static MemberAdapter getAdapter(SeeRoomMemberUI ui) {
		return ui.mAdapter;
	}

	public static ListView getGridView(SeeRoomMemberUI ui) {
		return ui.mGridView;
	}

	public static RXGroup getGroup(SeeRoomMemberUI ui) {
		return ui.mGroup;
	}

	public static String getGroupId(SeeRoomMemberUI ui) {
		return ui.mGroupId;
	}

	public static boolean isShowNickName(SeeRoomMemberUI ui) {
		return ui.mIsShowNickName;
	}

	public static int getOffset(SeeRoomMemberUI ui) {
		return ui.offset;
	}

	// Hands the current member ids to the registered listener so it can pick members to add
	public static void addGroupMember(SeeRoomMemberUI ui) {
		// Nothing happens unless a return-ids listener is registered on ImChatManager; otherwise
		// it gets the current member ids with RETURN_TYPE.ADDMEMBER_USERID and an
		// AddMemberCallback bound to this screen.
		if (ImChatManager.getInstance().onReturnIdsClickListener != null) {
			String[] memberIds = GroupMemberTools.getVoipAccounts(ui.mGroup);
			ImChatManager.getInstance().onReturnIdsClickListener
					.onReturnIdsClick(ui, memberIds, RETURN_TYPE.ADDMEMBER_USERID, true, new AddMemberCallback(ui));
		}
	}

	public final class MemberAdapter extends AbstractCursorLoader {

		private String keywords;

		/**
		 * Stores the search keywords, then rebuilds the cursor before notifying, so the list
		 * always shows rows matching the latest text.
		 */
		public void notifyChange(String keywords) {
			this.keywords = keywords;
			initCursor();
			notifyDataSetChanged();
		}

		public MemberAdapter(SeeRoomMemberUI context) {
			super(context, new GroupMember2());
		}

		@Override
		public Object getItem(Object in_item, Cursor value) {
			// The passed object is refilled when present, so one GroupMember2 can be reused across
			// rows.
			GroupMember2 item = (GroupMember2) in_item;
			if (item == null) {
				item = new GroupMember2();
			}
			item.setGroupId(mGroupId);
			item.setAccount(value.getString(0));
			String memberNick = value.getString(6);
			item.setDisplayName(value.getString(1));
			// With no distinct nickname, the second branch compares column 1 with the display name
			// just set from column 1, so whenever it is reached the show name becomes the
			// comm_no_name string; a distinct nickname is used as is.
			if ((TextUtils.isEmpty(memberNick)) || memberNick.equals(item.getDisplayName())) {
				item.setShowName(StringUtils2.isNullOrEmpty(value.getString(1)) ? value.getString(1) : (value.getString(1).equals(item.getDisplayName()) ? getString(com.yuntongxun.plugin.common.R.string.comm_no_name) : value.getString(1)));
			} else {
				item.setShowName(memberNick);
			}
			// Columns 2, 3, 4, 7, 8 and 9 fill department, phone, type, org code, org name and
			// remark; column 5 is not read.
			item.setDepartment(value.getString(2));
			item.setPhone(value.getString(3));
			item.setType(value.getInt(4));
			item.setOrgCode(value.getString(7));
			item.setOrgName(value.getString(8));
			item.setRemark(value.getString(9));
			return item;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			MemberViewHolder viewHolder;
			if (view == null || view.getTag() == null) {
				view = View.inflate(mContext, R.layout.ytx_see_members_list_item, null);
				viewHolder = new MemberViewHolder();
				viewHolder.mAvatar = (ImageView) view.findViewById(R.id.ytx_avatar);
				viewHolder.name_tv = (EmojiconTextView) view.findViewById(R.id.ytx_name);
				viewHolder.department_tv = (TextView) view.findViewById(R.id.department_tv);
				viewHolder.phone_tv = (TextView) view.findViewById(R.id.ytx_phone);
				view.setTag(viewHolder);
			} else {
				viewHolder = (MemberViewHolder) view.getTag();
			}
			GroupMember2 groupMember = (GroupMember2) getItem(position);
			if (groupMember != null) {
				// Overwrites whatever show name getItem computed, using the per-group setting read
				// in onCreate, while the visible name text always comes from getNickName.
				groupMember.setShowName(mIsShowNickName ? groupMember.getNickName() : groupMember.getName());
				viewHolder.name_tv.setText(groupMember.getNickName());

                // Phone and department are filled in but then hidden, so the row shows only avatar
                // and name.
                viewHolder.phone_tv.setText(StringUtils2.isNullOrEmpty(groupMember.getPhone()) ? "" : groupMember.getPhone());
                viewHolder.phone_tv.setVisibility(View.GONE);

                viewHolder.department_tv.setText(!StringUtils2.isNullOrEmpty(groupMember.getDepartment()) ? " | " + groupMember.getDepartment() : "");
                viewHolder.department_tv.setVisibility(View.GONE);

				GlideImageHelper.displayPhoto(mContext,
						groupMember.getOrgCode(), groupMember.getAccount(),
						groupMember.getName(), groupMember.getDisplayName(),
						viewHolder.mAvatar);
			}
			return view;
		}

		@Override
		public void initCursor() {
			// The query takes the group's member count from mGroup, so mGroup must be non-null and
			// current; onGroupInfoUpdate re-reads it before refreshing.
			setCursor(GroupMemberTools.getInstance().queryGroupMembers(
					mGroup.getCount(), mGroupId, keywords));
		}

		/**
		 * Checksum-based change notices are ignored; refreshes go through notifyChange(String).
		 */
		@Override
		public void notifyChange(String oldChecksum, boolean onSynchronous) {
		}

		public final class MemberViewHolder {
			ImageView mAvatar;
			EmojiconTextView name_tv;
			TextView phone_tv;
			TextView department_tv;

		}

	}


	@Override
	public int getLayoutId() {
		return R.layout.ytx_show_all_member_layout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGroupId = getIntent().getStringExtra("extra_group_id");
		mFirstPos = getIntent().getIntExtra("first_pos", 0);
		offset = getIntent().getIntExtra("offset", 0);
		isOwner = getIntent().getBooleanExtra("isOwner", false);
		// The member count extra is read but its value is not kept.
		getIntent().getIntExtra("extra_group_member_count", 0);
		isDiscuss = getIntent().getBooleanExtra("isDiscuss", false);
        mIsAdmin = getIntent().getBooleanExtra("mIsAdmin", false);

		mGroup = RXGroupManager.getInstance().queryGroup(mGroupId);
		// The per-group display flag comes from UserSettingManager.isSettingMissing for this group
		// id.
		mIsShowNickName = UserSettingManager.getInstance().isSettingMissing(mGroupId);
		// The screen closes when no local group matches the id, before any view or listener is set
		// up.
		if (mGroup == null) {
			finish();
			return;
		}
		String title = getString(isDiscuss ? R.string.discuss_members : R.string.group_members);
		setActionBarTitle(title);
        // The add icon appears only for admins and only outside discussions; its click handler
        // gets this activity.
        if(!isDiscuss && mIsAdmin){
            setActionMenuItem(0, com.yuntongxun.plugin.common.R.drawable.tabbar_icon_add, new AddMemberMenuClickListener(this));
        }

		mGridView = (ListView) findViewById(R.id.ytx_members_gv);

		ImageWaterMark imageWaterMark = ThemeUtils.buildImageWaterMark(this,
				getResources().getColor(com.yuntongxun.plugin.common.R.color.water_mark_low_bg),
				getResources().getColor(com.yuntongxun.plugin.common.R.color.text_grey_grey5),
				(int) getResources().getDimension(R.dimen.size_big),
				(int) getResources().getDimension(com.yuntongxun.plugin.common.R.dimen.watermark_hor_padding),
				(int) getResources().getDimension(com.yuntongxun.plugin.common.R.dimen.watermark_ver_padding));
		// The watermark background is applied only when ThemeUtils returns one.
		if (null != imageWaterMark) {
			mGridView.setBackground(imageWaterMark.toDrawable());
		}

		mSearchView = (EditText) findViewById(R.id.ytx_search_et);
		mSearchView.addTextChangedListener(new SearchTextWatcher(this));
		mAdapter = new MemberAdapter(this);

		mGridView.setOnItemClickListener(new MemberClickListener(this));
		mGridView.setOnItemLongClickListener(new MemberLongClickListener(this));
		mGridView.setAdapter(mAdapter);
		if (mAdapter != null) {
			int selection = 0;
			// Scrolls to mFirstPos * mColNum when that is inside the list, otherwise to the last
			// item: first_pos 3 with 12 rows gives 11, and an empty list gives -1.
			if (mFirstPos * mColNum < mAdapter.getCount()) {
				selection = mFirstPos * mColNum;
			} else {
				selection = mAdapter.getCount() - 1;
			}
			mGridView.setSelection(selection);
			// RoomMemberScroller runs 100 ms later, after the list has had time to lay out.
			mGridView.postDelayed(new RoomMemberScroller(this), 100);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdapter != null) {
			// Each return to the screen re-queries with the current search text, so edits made
			// elsewhere appear.
			mAdapter.notifyChange(mSearchView.getText().toString());
		}
	}

	@Override
	public void closeDialog() {	}

	@Override
	public void onStart() {
		super.onStart();
		// Listeners registered here are removed in onStop in reverse order, so callbacks never
		// reach a stopped screen.
		GroupCardHelper.registerListener(this);

		GroupHelper.syncGroupMembers(
				mGroup.getGroupId(), false);

		GroupHelper.addGroupListener(this);
	}

	@Override
	public void onStop() {
		GroupHelper.removeGroupListener(this);
		GroupCardHelper.unregisterListener(this);
		super.onStop();
	}


    @Override
	public void onGroupInfoUpdate(String groupId) {
        dismissDialog();
        // Updates for other groups are ignored; the group is re-read first because initCursor
        // depends on its member count.
        if (mGroup != null && mGroup.getGroupId().equals(groupId)) {
            mGroup = RXGroupManager.getInstance().queryGroup(groupId);
            if (mGroup != null) {
                View view = getToolBar().findViewById(R.id.ytx_action_title);
                view.requestLayout();
                mAdapter.notifyChange(mSearchView.getText().toString());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onGroupListRefresh() {
    }

    @Override
    public void onGroupDelete(String groupId) {

    }

    @Override
    public void onSynsGroupMember(String groupId) {
        dismissDialog();
        // Syncs for other groups are ignored; for this group the list is read again with the
        // current search text and another sync is requested with the same false flag.
        if (!mGroupId.equals(groupId)) {
            return;
        }
        View view = getToolBar().findViewById(R.id.ytx_action_title);
        view.requestLayout();
        mAdapter.notifyChange(mSearchView.getText().toString());
        GroupHelper.syncGroupMembers(
                mGroup.getGroupId(), false);
    }

}
