/*
 * Shows the list of friend validation requests and lets the user open a requester's profile,
 * accept a request, or act on one from a long-press menu. Every reload goes through message 0 on
 * the handler. That step rereads all messages from FriendValMessageManager, sets state 1 and saves
 * any whose account is already a friend, rebuilds the adapter and marks everything read. onResume
 * triggers a reload and registers this activity with FriendHelper, so incoming friend
 * notifications reload the list again through refreshList; onDestroy clears that registration.
 * valMessageList is handed to the adapter once in onCreate and afterwards is only cleared and
 * refilled in place, never reassigned.
 */
package com.yuntongxun.plugin.rxcontacts.myfriend;

import org.greenrobot.greendao.query.WhereCondition;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;
import com.yuntongxun.plugin.rxcontacts.dao.bean.RXFriendValMessageDao;
import com.yuntongxun.plugin.rxcontacts.enterprise.SearchEntranceActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.AppContextHolder;
import app.core.DaoHelper;
import app.core.EmployeeDbManager;
import app.core.FriendContactManager;
import app.core.FriendValMessage;
import app.core.FriendValMessageManager;
import app.core.ItemClickListener6;
import app.core.MenuHelper;
import app.core.MenuItemListener;
import app.core.PositionMenuListener;
import app.core.ToastUtil2;

import skin.support.content.res.SkinCompatResources;

public class FriendValMessageListActivity extends ECSuperActivity
		implements ItemClickListener6,
		FriendValMessageListAdapter.OnItemOperateListener, FriendHelper.OnReceiveFriendNotifyListener {
	/**
	 * Final so the reference given to the adapter in onCreate never changes; each reload clears
	 * this list and refills it.
	 */
	private final List<FriendValMessage> valMessageList = new ArrayList<FriendValMessage>();
	private RecyclerView recyclerView;
	private FriendValMessageListAdapter mAdapter;
	private MenuHelper mMenuHelper;
	private View emptyLayout;
	private TextView emptyText;
	private ImageView emptyIv;
	@SuppressLint("HandlerLeak")
	private final Handler handler = new Handler() {
		@SuppressLint("NotifyDataSetChanged")
		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
				case 0: {
					ArrayList<FriendValMessage> list = FriendValMessageManager.getInstance().queryAllMessages();
					valMessageList.clear();
					valMessageList.addAll(list);
					// Walks the fresh query result. Any request whose account FriendContactManager
					// already reports as a friend is set to state 1 and saved, so requests
					// accepted elsewhere show as handled.
					for (int i = 0; i < list.size(); i++) {
						FriendValMessage valMessage = valMessageList.get(i);
						if (FriendContactManager.getInstance().hasFriend(valMessage.getAccount())) {
							valMessage.setState(1);
							FriendValMessageManager.getInstance().save(valMessage, true);
						}
					}
					// Runs only after the state updates above, so the rebuilt rows reflect them.
					mAdapter.resetLatestThreeDaysFlag();
					mAdapter.resetThreeDaysAgoFlag();
					mAdapter.notifyDataSetChanged();

					// Mark the still unread validation messages as read and notify listeners
					DaoHelper mgr = FriendValMessageManager.getInstance();
					WhereCondition condition = RXFriendValMessageDao.Properties.IsRead.eq(0);
					ArrayList<FriendValMessage> friendValMessages = FriendValMessageManager.getInstance().loadWhere(condition);
					// loadWhere may return null. The friend-init broadcast is sent only when at
					// least one message was actually switched to read.
					if (friendValMessages != null && friendValMessages.size() > 0) {
						for (FriendValMessage friendValMessage : friendValMessages) {
							friendValMessage.setRead();
						}
						mgr.updateList(friendValMessages);
						AppContextHolder.sendLocalActionByName("com.yuntongxun.laidian.intent.ACTION_FRIEND_INIT");
					}
					FriendValMessageManager.getInstance().markAllRead();

					// The empty placeholder and the list are toggled together, so exactly one of
					// them is visible after each reload.
					if (valMessageList.size() == 0) {
						emptyLayout.setVisibility(View.VISIBLE);
						recyclerView.setVisibility(View.GONE);
					} else {
						emptyLayout.setVisibility(View.GONE);
						recyclerView.setVisibility(View.VISIBLE);
					}
				}
				break;
			}
		}
	};

	/**
	 * These static accessors expose private fields to code outside this class; each one takes the
	 * activity explicitly.
	 */
	public static List<FriendValMessage> getValMessageList(FriendValMessageListActivity activity) {
		return activity.valMessageList;
	}

	public static FriendValMessageListAdapter getAdapter(FriendValMessageListActivity activity) {
		return activity.mAdapter;
	}

	public static View getEmptyLayout(FriendValMessageListActivity activity) {
		return activity.emptyLayout;
	}

	public static RecyclerView getRecyclerView(FriendValMessageListActivity activity) {
		return activity.recyclerView;
	}

	public static Handler getHandler(FriendValMessageListActivity activity) {
		return activity.handler;
	}

	@Override
	public final int getLayoutId() {
		return com.yuntongxun.plugin.common.R.layout.activity_recycler_view_base;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		recyclerView = this.findViewById(R.id.recyclerview);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setBackgroundColor(SkinCompatResources.getColor(getActivity(), com.yuntongxun.plugin.common.R.color.ytx_dm_bg));
		mAdapter = new FriendValMessageListAdapter(this);
		mAdapter.setItemListener(this);
		mAdapter.setOnOperateListener(this);
		mAdapter.setDatas(valMessageList);

		recyclerView.setAdapter(mAdapter);
		emptyLayout = findViewById(R.id.emptyLayout);
		emptyText = this.findViewById(R.id.emptyText);
		emptyIv = this.findViewById(R.id.iv_empty);
		emptyIv.setImageDrawable(SkinCompatResources.getDrawable(this, com.yuntongxun.plugin.common.R.mipmap.no_group_icon));
		emptyIv.setVisibility(View.VISIBLE);
		emptyText.setText(getString(R.string.ytx_no_invitation));
		setActionBarTitle(R.string.new_friends);
		setActionMenuItem(0, com.yuntongxun.plugin.common.R.drawable.icon_home_head_more, getString(R.string.new_friends), new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				startActivity(new Intent(FriendValMessageListActivity.this, SearchEntranceActivity.class));
				return true;
			}
		});
		setActionBarShadowVisibility(false);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		FriendHelper.getInstance().setOnReceiveFriendNotifyListener(null);
	}

	@Override
	public final void onItemClick(int position) {
		// position must index into valMessageList, which holds exactly the rows the adapter shows.
		FriendValMessage valMessage = valMessageList.get(position);
		String account = valMessage.getAccount();
		String message = valMessage.getValMessage();
		RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached(account);
		// Only employees already in the local cache open a profile; otherwise the tap does
		// nothing. The request text is passed along under the key valMessage.
		if (employee != null) {
			Intent intent = new Intent();
			intent.setClass(this, EnterpriseContactProfileDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("employee", employee);
			bundle.putBoolean("isEmployee", true);
			bundle.putString("valMessage", message);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	public final boolean onItemLongClick(int position) {
		// The menu helper is created once and reused. Its listeners are replaced on every long
		// press, so PositionMenuListener always carries the row just pressed.
		if (mMenuHelper == null) {
			mMenuHelper = new MenuHelper(this);
		}
		mMenuHelper.setOnCreateMenuListener(new MenuItemListener(this));
		mMenuHelper.setOnActionMenuSelectedListener(new PositionMenuListener(this, position));
		mMenuHelper.show();
		return true;
	}

	/**
	 * What accepting a request does once the server has agreed: onFriendAdded runs onSuccess; the
	 * activity is where failure messages are shown.
	 */
	public abstract static class AddFriendListener implements FriendHelper.FriendSyncListener {
		public final FriendValMessageListActivity activity;

		public AddFriendListener(FriendValMessageListActivity activity) {
			this.activity = activity;
		}

		public final void onFriendAdded() {
			onSuccess();
		}
	}

	public final void acceptFriendRequest(final int position) {
		// A negative position returns without sending any request.
		if (position < 0) return;
		final FriendValMessage valMessage = valMessageList.get(position);
		Log.d("friend valMessage = ", valMessage.getAccount());
		FriendHelper.getInstance().requestAddFriend(this, valMessage, new AddFriendListener(this) {
			@Override
			public void onSuccess() {
				ToastUtil2.showToastMessage(FriendValMessageListActivity.this.getString(R.string.tip_add_friend_success), 0);
				valMessage.setState(1);
				valMessage.setRead();
				FriendValMessageManager.getInstance().save(valMessage, true);
				handler.sendEmptyMessage(0);
			}
		});
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Reloads every time the screen returns to the foreground, then registers for friend
		// notifications. onDestroy pairs with this by setting the listener to null.
		handler.sendEmptyMessage(0);
		FriendHelper.getInstance().setOnReceiveFriendNotifyListener(this);
	}

	@Override
	public final void refreshList() {
		handler.sendEmptyMessage(0);
	}
}
