/*
 * List adapter that shows employee rows with an avatar and a name, colouring the search text in
 * the name. Callers hand over the list through setKeywordsAndData and may append more rows with
 * addData. getCount, getItem and getView all read that one list and treat a null list as empty.
 * release closes the cursor and drops the inflater and context, so getView must not run after it.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.text.Spanned;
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

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示手机联系人的适配器
 */
public final class ContactAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;

	private Cursor mCursor;

	private int mContactIndex = Integer.MAX_VALUE;
	private int mGroupIndex = Integer.MAX_VALUE;

	private List<RXEmployee> mData;
	private String mKeywords;
	public ContactAdapter(FragmentActivity context, EnterpriseSearchFragment callback) {
		this.mContext = context;
		this.mInflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
		this.mCallback = callback;
	}

	/**
	 * Appends only to a list already set by setKeywordsAndData, and it adds to that same list
	 * object, so the caller's list grows as well; a null list or an empty page is ignored.
	 */
	public void addData(ArrayList<RXEmployee> list) {
		if (mData == null || list.isEmpty()) {
			return;
		}
		mData.addAll(list);
	}

	public void release() {
		if (mCursor != null) {
			mCursor.close();
			mCursor = null;
		}
		mInflater = null;
		mContext = null;
	}

	public void setKeywordsAndData(String keywords, ArrayList<RXEmployee> data){
		this.mKeywords = keywords;
		this.searchContent = TextUtils.isEmpty(keywords) ? null : keywords;
		this.mData = data;
	}

	private String searchContent;
	/**
	 * Colours only the first match of searchContent: for the name "ab-cd" and searchContent "cd",
	 * indexOf gives 3 and end is 5, so characters 3 and 4 get the ytx_color span; with a null
	 * searchContent the name comes back unstyled.
	 */
	public SpannableStringBuilder highlightText(String name) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(name);
		if (searchContent != null && name.contains(searchContent)) {
			int start = name.indexOf(searchContent);
			int end = start + searchContent.length();
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color));
			builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}
	
	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData == null ? null : mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder2 holder;
		// Builds a new row when there is no recycled view or the recycled view carries no holder
		// tag; otherwise the holder cached in the tag is reused.
		if (convertView == null || convertView.getTag() == null) {
			convertView = mInflater.inflate( com.yuntongxun.plugin.rxcontacts.R.layout.mobile_contact_list_item, parent, false);
			holder = new ViewHolder2();
			holder.rootView=(LinearLayout)convertView.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.contact_item_ll);
			holder.mAvatar = (ImageView) convertView.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.avatar_iv);
			holder.name_tv = (TextView) convertView.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.name_tv);
			holder.pemission = (TextView) convertView.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.pemission);
			holder.account = (TextView) convertView.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.account);
			holder.pemission.setVisibility(View.GONE);
			holder.account.setVisibility(View.GONE);
			holder.ll_cb = convertView.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ll_cb);
			holder.checkBox = (CheckBox) convertView.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.contactitem_select_cb);
			holder.tvCatalog = (TextView) convertView.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.contactitem_catalog);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}

		RXEmployee info = null;
		if (mData != null) {
			info = mData.get(position);
		}
		// A null entry leaves the row, recycled or newly inflated, as it was.
		if (info == null) {
			return convertView;
		}
		holder.tvCatalog.setVisibility(View.GONE);
		
		PhotoGlideHelper.displayEmployeePhoto(mContext,info, holder.mAvatar);
		holder.name_tv.setText(highlightText(info.getUnm()));
		// The phone number and department are still bound even though both views are hidden just
		// below, so only the avatar and the name show.
		String tel=TextUtils.isEmpty(info.getMtel())?"":info.getMtel();//手机号
		holder.account.setText(highlightText(tel));
		String department=StringUtils2.isEmpty(info.getDepartmentName())?"":" | "+info.getDepartmentName();
		holder.pemission.setText(department);
		holder.account.setVisibility(View.GONE);
		holder.pemission.setVisibility(View.GONE);
		holder.ll_cb.setVisibility(View.GONE);

		return convertView;

	}

	public final class ViewHolder2 {
		ImageView mAvatar;
		TextView name_tv;
		TextView account;
		CheckBox checkBox;
		TextView tvCatalog;
		TextView pemission;
		View ll_cb;
		LinearLayout rootView;
	}

	SelectionCallback mCallback;
	public interface SelectionCallback{
	}
}
