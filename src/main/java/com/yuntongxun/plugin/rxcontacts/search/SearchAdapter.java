/*
 * Adapts search results for the contact search list. search() closes the old cursor and runs the
 * employee query and, outside friend-contact mode, the group query. It joins the non-empty cursors
 * into one MergeCursor and records where each section starts. getItem maps a list position back to
 * an employee or group using those start indices, and getView draws the row with the query text
 * highlighted. search() also toggles the activity's list and empty text through ActivityCallback,
 * so the adapter must be built with that callback for the views to update.
 */
package com.yuntongxun.plugin.rxcontacts.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.localcontacts.ArrayLists;

import app.core.FriendContactManager;
import app.core.NameFormatter;
import app.core.EnterpriseManager;
import app.core.StringUtils2;
import app.core.DelimitedStrings;
import app.core.BackwardSupportUtil;
import app.core.EmployeeDbManager;
import app.core.PhotoGlideHelper;

public final class SearchAdapter extends BaseAdapter {
	/**
	 * A merged cursor of the current results, or null when the query is empty or found nothing. It
	 * is owned and closed by this adapter.
	 */
	private Cursor mCursor;
	/**
	 * Empty marker interface. The adapter casts it to ActivityCallback to reach the activity.
	 */
	public interface Callback2 {

	}

	public SearchAdapter(SearchNewActivity context, ActivityCallback callback) {
		// Same as Context.LAYOUT_INFLATER_SERVICE.
		this.mInflater = (LayoutInflater) context.getSystemService("layout_inflater");
		this.mContext = context;
		this.mCallback = callback;

	}

	private String searchContent;
	private LayoutInflater mInflater;
	private Context mContext;
    /**
     * Null only if a caller passes null. When null, search() skips updating the activity's views.
     */
    Callback2 mCallback;

	/**
	 * 联系人的起始下标，在结果列表中
	 */
	private int mContactIndex = Integer.MAX_VALUE;
	/**
	 * 群组在结果中的起始位置
	 */
	private int mGroupIndex = Integer.MAX_VALUE;

	/**
	 * One row's data. An employee row sets employee. A group row sets account (the group id) and
	 * username (the group name).
	 */
	public final class SearchItem {
		String account;
		String username;
		RXEmployee employee;
	}

	@Override
	@SuppressLint("Range")
	public final  SearchItem getItem(int position) {
		// Builds a fresh object on each call, reading from the shared cursor's current position.
		SearchItem item = new SearchItem();
		if (mCursor.moveToPosition(position)) {
			if (AppMgr.isFriendContactMode()) {
				item.employee = new RXEmployee();
				// Friend-mode employee columns are read from offset 1, while the enterprise query
				// uses offset 0.
				item.employee.readFromCursorAt(mCursor, 1);
				item.employee.setDepartmentName(mCursor.getString(mCursor.getColumnIndex(RXDepartmentDao.Properties.Dnm.columnName)));
			}else {
				// Example: 3 employees then 2 groups gives contact index 0 and group index 3.
				// Positions 0 to 2 are employees and 3 to 4 are groups. With no employees the
				// group index is 0, so every row is a group.
				if (position < mGroupIndex && mContactIndex != Integer.MAX_VALUE) {
					item.employee = new RXEmployee();
					item.employee.readFromCursorAt(mCursor, 0);
					item.employee.setDepartmentName(mCursor.getString(mCursor.getColumnIndex(RXDepartmentDao.Properties.Dnm.columnName)));
				} else if (position >= mGroupIndex && mGroupIndex != Integer.MAX_VALUE) {
					// Group cursor columns: 0 is the id, stored as account, and 1 is the name.
					item.username = mCursor.getString(1);
					item.account = mCursor.getString(0);
				} else {
					return null;
				}
			}
		}else {
			return null;
		}
		return item;
	}

	public final void search(String content) {
		if (mCursor != null) {
			// Closes the previous cursor before replacing it so it is not leaked. The indices are
			// reset because they describe the old merge.
			mCursor.close();
			mCursor = null;
		}
		mContactIndex = Integer.MAX_VALUE;
		mGroupIndex = Integer.MAX_VALUE;

        searchContent = content;
		if (!BackwardSupportUtil.isEmpty(searchContent)) {
			int mContactCount = 0;
			ArrayLists<Cursor> array = new ArrayLists<Cursor>();
			if (AppMgr.isFriendContactMode()) {
				Cursor employeesCursor = FriendContactManager.getInstance().queryEmployees(searchContent);
				if (employeesCursor != null && employeesCursor.getCount() > 0) {
					array.add(employeesCursor);
				} else if (employeesCursor != null) {
					employeesCursor.close();
				}
			 } else {
				boolean isEnterprise = false;
				// Type 1 gives false and type 2 gives true. Any other type, or no callback, gives
				// false. The query receives the negation.
				if (mCallback != null && SearchNewActivity.getType(((ActivityCallback) mCallback).activity) == 1) {
					isEnterprise = false;
				} else {
					isEnterprise = mCallback != null && SearchNewActivity.getType(((ActivityCallback)mCallback).activity) == 2;
				}

				Cursor employeesCursor = EmployeeDbManager.getInstance().searchEmployees(-1, searchContent, false, !isEnterprise);
				if (employeesCursor != null && employeesCursor.getCount() > 0) {
					// The employee section always starts at 0, because it is the first cursor
					// added.
					this.mContactIndex = mContactCount;
					mContactCount += employeesCursor.getCount();
					array.add(employeesCursor);
				} else if (employeesCursor != null) {
					employeesCursor.close();
				}
				Cursor groupCursor = EnterpriseManager.getCallback().queryGroup(searchContent);
				if (groupCursor != null && groupCursor.getCount() > 0) {
					// The group section starts right after the employees: 0 when no employee rows
					// were found.
					this.mGroupIndex = mContactCount;
					array.add(groupCursor);
				} else if (groupCursor != null) {
					groupCursor.close();
				}
			}

			// Only non-empty cursors are merged. With none, mCursor stays null and getCount
			// returns 0.
			if (array.size() > 0) {
				this.mCursor = new MergeCursor(array.toArray(new Cursor[array.size()]));
			}

		}

		if (this.mCallback != null) {
			if (getCount() == 0) {
				SearchNewActivity.getListView(((ActivityCallback)this.mCallback).activity).setVisibility(View.GONE);
				// A blank query hides both the list and the empty text. A query with no hits shows
				// the no-result message instead.
				if (!BackwardSupportUtil.isEmpty(this.searchContent)) {
					String result_start = ((ActivityCallback) this.mCallback).activity.getString(R.string.ytx_no_result_start);
					String result_end = ((ActivityCallback) this.mCallback).activity.getString(R.string.ytx_no_result_end);
					String content2 = DelimitedStrings.concatThree(result_start, searchContent, result_end);
					SpannableString spannable = new SpannableString(content2);
					// Colours only the query inside the message, assuming concatThree joins the
					// three parts in order. Example: a 4-char prefix and query "abc" colour
					// characters 4 to 7.
					spannable.setSpan(new ForegroundColorSpan(((ActivityCallback) mCallback).activity.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color)), result_start.length(), (result_start + searchContent).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					SearchNewActivity.getEmptyView(((ActivityCallback)this.mCallback).activity).setText(spannable);
					SearchNewActivity.getEmptyView(((ActivityCallback)this.mCallback).activity).setVisibility(View.VISIBLE);
				} else {
					SearchNewActivity.getEmptyView(((ActivityCallback)this.mCallback).activity).setVisibility(View.GONE);
				}
			} else {
				SearchNewActivity.getListView(((ActivityCallback)this.mCallback).activity).setVisibility(View.VISIBLE);
				SearchNewActivity.getEmptyView(((ActivityCallback)this.mCallback).activity).setVisibility(View.GONE);
			}
		}

		// Redraws the list after every search, including a cleared one.
		this.notifyDataSetChanged();
	}

	/**
	 * Colours only the first exact, case-sensitive match of the current query. The flag 33 is the
	 * same SPAN_EXCLUSIVE_EXCLUSIVE value used for the empty message.
	 */
	public final SpannableStringBuilder highlight(String text) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(text);
		if (this.searchContent != null && text.contains(this.searchContent)) {
			int start = text.indexOf(this.searchContent);
			int end = start + this.searchContent.length();
			builder.setSpan(new ForegroundColorSpan(this.mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color)), start, end, 33);
		}

		return builder;
	}

	@Override
	public final int getCount() {
		return this.mCursor != null ? this.mCursor.getCount() : 0;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SearchAdapter.ViewHolder2 holder;
		// Reuses a recycled row's holder from its tag, and inflates and tags a new row only when
		// there is none.
		if (convertView != null && convertView.getTag() != null) {
			holder = (SearchAdapter.ViewHolder2)convertView.getTag();
		} else {
			convertView = this.mInflater.inflate(R.layout.mobile_contact_list_item, parent, false);
			holder = new SearchAdapter.ViewHolder2();
			holder.rootView = (LinearLayout)convertView.findViewById(R.id.contact_item_ll);
			holder.mAvatar = (ImageView)convertView.findViewById(R.id.avatar_iv);
			holder.name_tv = (TextView)convertView.findViewById(R.id.name_tv);
			holder.pemission = (TextView)convertView.findViewById(R.id.pemission);
			holder.account = (TextView)convertView.findViewById(R.id.account);
			holder.ll_cb = convertView.findViewById(R.id.ll_cb);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.contactitem_select_cb);
			holder.tvCatalog = (TextView)convertView.findViewById(R.id.contactitem_catalog);
			convertView.setTag(holder);
		}

		SearchItem item = getItem(position);
		if (item != null) {
			if (item.employee != null) {
				// Employee rows show the highlighted name. The mobile and department text are set,
				// but the account, department and checkbox views are hidden.
				holder.tvCatalog.setVisibility(View.GONE);
				PhotoGlideHelper.displayEmployeePhoto(mContext, item.employee, holder.mAvatar);
				String name = NameFormatter.getDisplayName(mContext, item.employee.getAccount(), item.employee.getUnm());
				CharSequence nameText = this.highlight(name);
				CharSequence accountText = this.highlight(TextUtils.isEmpty(item.employee.getMtel()) ? "" : item.employee.getMtel());
				holder.name_tv.setText(nameText);
				holder.account.setText(accountText);
				holder.pemission.setText(!StringUtils2.isEmpty(item.employee.getDepartmentName()) ? " | " + item.employee.getDepartmentName() : "");
				holder.account.setVisibility(View.GONE);
				holder.pemission.setVisibility(View.GONE);
				holder.ll_cb.setVisibility(View.GONE);
			} else {
				// A group row without an id is returned as it is, without being rebound.
				if (BackwardSupportUtil.isEmpty(item.account)) {
					return convertView;
				}

				CharSequence groupName = this.highlight(item.username);
				holder.name_tv.setText(groupName);
				holder.account.setVisibility(View.GONE);
				holder.pemission.setVisibility(View.GONE);
				EnterpriseManager.getCallback().initChatroomPhoto(mContext, item.account, holder.mAvatar);
			}
		}

		return convertView;
	}

	/**
	 * Caches the row's child views so a recycled row needs no findViewById calls.
	 */
	public final class ViewHolder2 {
		ImageView mAvatar;
		TextView name_tv;
		TextView pemission;
		TextView account;
		TextView tvCatalog;
		LinearLayout rootView;
		CheckBox checkBox;
		View ll_cb;
	}
}
