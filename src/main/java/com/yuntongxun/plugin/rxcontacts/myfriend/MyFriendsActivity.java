/*
 * Shows the user's friends as an alphabetically sorted list, with a letter scroll bar for jumping
 * between sections. onCreate wires the adapter to valMessageList and starts ApiConfig.loadConfig
 * with a UserInfoCallback. updateFriendList and updateFriend are static entry points that fill or
 * patch the list from outside the class. refreshList sorts the list, rebuilds the scroll-bar
 * letters and the adapter's letter index, and toggles the empty placeholder. A
 * contact-sync-complete broadcast only redraws the existing rows.
 */
package com.yuntongxun.plugin.rxcontacts.myfriend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.base.AlphabetScrollOffcialBar;
import com.yuntongxun.plugin.common.ui.base.VerticalScrollBar;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.enterprise.SearchEntranceActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AccountRequests;
import app.core.ApiConfig;
import app.core.BackwardSupportUtil;
import app.core.EmployeeDbManager;
import app.core.EnterpriseManager;
import app.core.FriendSyncData;
import app.core.FriendsAdapter;
import app.core.ItemClickListener6;
import app.core.MyFriendsResultCallback;
import app.core.TextCapitalizer;
import app.core.UserInfoCallback;

import skin.support.content.res.SkinCompatResources;

public class MyFriendsActivity extends ECSuperActivity implements ItemClickListener6, VerticalScrollBar.LetterListener, com.yuntongxun.plugin.common.ui.base.VerticalScrollOffcialBar.OfficialLetterListener {
	public final static int DEFAULT_INDEX = 0;
	/**
	 * Despite its name, this holds friend RXEmployee records. The adapter is given this instance,
	 * and the list is refilled in place.
	 */
	private final List<RXEmployee> valMessageList = new ArrayList<RXEmployee>();
	private RecyclerView recyclerView;
	private FriendsAdapter mAdapter;
	private View emptyLayout;
	private Animation mFadedOutAnimation;
	private Animation mFadedInAnimation;
	private AlphabetScrollOffcialBar mScrollBar;
	/**
	 * Makes sure user info for uncached friends is requested at most once per activity instance,
	 * even if updateFriendList runs repeatedly.
	 */
	private boolean hasLoadedUserInfo = false;

	@Override
	public final int getLayoutId() {
		return com.yuntongxun.plugin.common.R.layout.activity_recycler_view_base;
	}

	@Override
	public final String[] getReceiverAction() {
		return new String[]{"com.yuntongxun.rongxin.ACTION_CONTACT_SYNC_COMPLETE"};
	}

	@Override
	public final void handleReceiver(Context context, Intent intent) {
		super.handleReceiver(context, intent);
		String action = intent.getAction();
		// Only redraws the existing rows; the list is neither reloaded nor resorted here.
		if ("com.yuntongxun.rongxin.ACTION_CONTACT_SYNC_COMPLETE".equals(action)) {
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitle(R.string.ytx_group_good_friend);
		setActionMenuItem(0, com.yuntongxun.plugin.common.R.drawable.icon_home_head_more, getString(R.string.ytx_group_good_friend), new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				startActivity(new Intent(MyFriendsActivity.this, SearchEntranceActivity.class));
				return true;
			}
		});
		recyclerView = this.findViewById(R.id.recyclerview);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setBackgroundColor(SkinCompatResources.getColor(getActivity(), com.yuntongxun.plugin.common.R.color.ytx_dm_bg));
		mAdapter = new FriendsAdapter(this);
		mAdapter.setItemListener(this);
		mAdapter.setDatas(valMessageList);
		recyclerView.setAdapter(mAdapter);
		mScrollBar = (AlphabetScrollOffcialBar) findViewById(R.id.ytx_scroll_bar);
		mScrollBar.setOnLettersTouchListener(this);

		emptyLayout = findViewById(R.id.emptyLayout);
		TextView emptyText = this.findViewById(R.id.emptyText);
		ImageView emptyIv = this.findViewById(R.id.iv_empty);
		emptyIv.setImageResource(R.drawable.ic_default_empty);
		emptyIv.setVisibility(View.VISIBLE);
		emptyText.setText(getString(R.string.text_default_empty));

		ApiConfig.loadConfig(new UserInfoCallback(this));
		setActionBarShadowVisibility(false);
	}

	public static void updateFriendList(MyFriendsActivity activity, List<FriendSyncData.FriendInfo> friendInfos) {
		List<String> need2Load = new ArrayList<>();
		activity.valMessageList.clear();
		// Each friend uses the cached employee if there is one. Otherwise a placeholder is built
		// from the sync data, with the account, the name, the capitalized name as Py and its first
		// letter as Fnm, and its account is queued for remote loading.
		for (FriendSyncData.FriendInfo info : friendInfos) {
			String friendAccount = info.getFriendAccount();
			RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached(friendAccount);
			if (employee == null) {
				employee = new RXEmployee();
				employee.setAccount(info.getFriendAccount());
				String userName = info.getUserName();
				employee.setUnm(userName);
				userName = TextCapitalizer.capitalizeWords(userName);
				employee.setPy(userName);
				String firstLetter = BackwardSupportUtil.getFirstLetter(userName);
				employee.setFnm(firstLetter);
				need2Load.add(friendAccount);
			} else {
				String newUserName = info.getUserName();
				// An empty name from the sync data never overwrites the cached one. A different
				// non-empty name updates the name, Py and Fnm, and is written back through
				// insertEmployee.
				if (!TextUtils.isEmpty(newUserName) && !newUserName.equals(employee.getUnm())) {
					employee.setUnm(newUserName);
					String userName = TextCapitalizer.capitalizeWords(newUserName);
					employee.setPy(userName);
					String firstLetter = BackwardSupportUtil.getFirstLetter(userName);
					employee.setFnm(firstLetter);
					EmployeeDbManager.getInstance().insertEmployee(employee);
				}
			}
			activity.valMessageList.add(employee);
		}
		// Sorts and redraws with the placeholders in place before any remote lookup returns.
		activity.refreshList();

		// Fetch user info once for friends that are not cached locally
		if (!need2Load.isEmpty() && !activity.hasLoadedUserInfo) {
			// Set before the request is sent, so a later call sends nothing more. Accounts first
			// seen in a later call are therefore not requested here.
			activity.hasLoadedUserInfo = true;
			AccountRequests.loadUserInfo(need2Load, new MyFriendsResultCallback(activity));
		}
	}

	public static View getEmptyLayout(MyFriendsActivity activity) {
		return activity.emptyLayout;
	}

	public static void updateFriend(MyFriendsActivity activity, RXEmployee employee) {
		// Entries without an account are ignored.
		if (employee == null || employee.getAccount() == null) {
			return;
		}
		// Replaces the entry with the same account, or appends when none matches. It neither sorts
		// nor notifies the adapter, so the change shows only after refreshList runs.
		for (int i = 0; i < activity.valMessageList.size(); i++) {
			if (employee.getAccount().equals(activity.valMessageList.get(i).getAccount())) {
				activity.valMessageList.set(i, employee);
				return;
			}
		}
		activity.valMessageList.add(employee);
	}

	@Override
	public final void onItemClick(int position) {
		RXEmployee employee = valMessageList.get(position);
		if (employee != null) {
			EnterpriseManager.openEmployeeProfile(this, employee);
		}
	}

	@Override
	public final boolean onItemLongClick(int position) {
		// Consumes the long press without taking any action.
		return true;
	}

	@SuppressLint("NotifyDataSetChanged")
	public final void refreshList() {
		// Sorted by RXEmployee's natural ordering first, because the letter index below only adds
		// a letter when it differs from the previous entry's.
		Collections.sort(valMessageList);
		List<RXEmployee> valMessageList = this.valMessageList;
		List<String> mIndexList = new ArrayList<String>();
		int size = valMessageList.size();
		String preFirstLetter;
		// A letter is added each time it differs from the previous entry's letter; the first entry
		// is compared with a single space. Example: first letters A, A, B, D give scroll-bar
		// letters A, B, D.
		for (int i = 0; i < size; i++) {
			String firstLetter = BackwardSupportUtil.getFirstLetter(valMessageList.get(i).getFnm());
			preFirstLetter = i - 1 >= 0 ? BackwardSupportUtil.getFirstLetter(valMessageList.get(i - 1).getFnm()) : " ";
			if (!preFirstLetter.equals(firstLetter)) {
				mIndexList.add(firstLetter);
			}
		}
		String[] mLettersArray = new String[mIndexList.size()];
		mIndexList.toArray(mLettersArray);
		mScrollBar.setLetters(mLettersArray);

		boolean empty = valMessageList.isEmpty();
		if (null != mScrollBar) {
			// Both fade animations are loaded once, set to 200 ms, and reused on later refreshes.
			if (null == mFadedInAnimation) {
				mFadedInAnimation = AnimationUtils.loadAnimation(getActivity(), com.yuntongxun.plugin.common.R.anim.ytx_faded_in);
				mFadedInAnimation.setDuration(200);
			}
			if (null == mFadedOutAnimation) {
				mFadedOutAnimation = AnimationUtils.loadAnimation(getActivity(), com.yuntongxun.plugin.common.R.anim.faded_out);
				mFadedOutAnimation.setDuration(200);
			}
			if (empty) {
				// Visibility is checked first, so the fade plays only when the scroll bar actually
				// changes state, not on every refresh.
				if (mScrollBar.getVisibility() != View.GONE) {
					mScrollBar.setVisibility(View.GONE);
					mScrollBar.startAnimation(mFadedOutAnimation);
				}
			} else {
				if (mScrollBar.getVisibility() != View.VISIBLE) {
					mScrollBar.setVisibility(View.VISIBLE);
					mScrollBar.startAnimation(mFadedInAnimation);
				}
			}
		}

		// The adapter's letter index is rebuilt from the sorted list, so getPositionForLetter in
		// onLetter matches the current order.
		mAdapter.buildLetterIndex(this.valMessageList);
		mAdapter.notifyDataSetChanged();

		emptyLayout.setVisibility(valMessageList.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void onLetter(String letter) {
		// Ignores letter touches that arrive before onCreate has set up the adapter and the list.
		if (mAdapter == null || recyclerView == null) return;
		int position = mAdapter.getPositionForLetter(letter);
		recyclerView.scrollToPosition(position);
	}
}
