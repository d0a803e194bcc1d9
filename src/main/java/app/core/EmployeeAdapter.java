/*
 * Feeds a list view of employee and department rows from one of two sources: a database cursor
 * built by filter(), which wins in getCount and getItem whenever it is set, or an in-memory row
 * list given by setData(). Each row shows a name with the current keyword colored, and a selection
 * checkbox whose visibility, checked state and enabled state come from the EmployeeListController.
 * filter() stores the keyword, runs the search, reports the new count to the FilterListener and
 * then refreshes the list. mData starts null, so setData must run before addData.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.R;

import java.util.ArrayList;
import java.util.List;

public final class EmployeeAdapter extends BaseAdapter {

    private static final String TAG = EmployeeAdapter.class.getSimpleName();

    /**
     * Notified only from filter(), and only when the search returned a cursor.
     */
    FilterListener mCallback;

    private String mKeywords;
    /**
     * Once filter() sets this, it takes precedence over mData, and setData does not clear it.
     */
    private Cursor mCursor;

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Elements are cast to ContactRow in getView.
     */
    private List<ContactRow> mData;
    EmployeeListController mAttachListener;

    public EmployeeAdapter(FragmentActivity context, EmployeeListController attachListener) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mAttachListener = attachListener;
    }

    public final void addData(ArrayList list) {
        this.mData.addAll(list);
    }

    /**
     * The keyword is saved first, so rows drawn after the refresh highlight the new query.
     * getCount is read after the cursor is replaced, so the listener receives the new match count.
     */
    public final void filter(String query) {
        this.mKeywords = query;
        if (this.mCursor != null) {
            this.mCursor.close();
        }
        this.mCursor = EmployeeDbManager.getInstance()
                .searchEmployees(-1, this.mKeywords, false, false);
        if (this.mCursor != null) {
            if (this.mCallback != null) {
                this.mCallback.onFiltered(getCount(), query);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only swaps the list reference and keyword; no refresh is triggered, so the caller must
     * notify the adapter itself.
     */
    public final void setData(String keywords, ArrayList list) {
        this.mKeywords = keywords;
        this.mData = list;
    }

    /**
     * @Description: 高亮关键字检索
     * @Param: [value]
     * @return: android.text.SpannableStringBuilder
     */
    public final SpannableStringBuilder highlightKeywords(String value) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(value);
        if (mKeywords == null) {
            return builder;
        }
        // Case-sensitive, and only the first occurrence is colored: for "Zhang San" with keyword
        // "San", start is 6 and end is 9.
        if (value.contains(mKeywords)) {
            int start = value.indexOf(mKeywords);
            int end = start + mKeywords.length();
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 回调
     */
    public final void setCallback(FilterListener listener) {
        this.mCallback = listener;
    }


    @Override
    public final int getCount() {
        // Cursor rows win over the in-memory list. With neither source present, the list is empty.
        if (mCursor != null) {
            return mCursor.getCount();
        }
        if (mData != null) {
            return mData.size();
        }

        return 0;
    }

    @SuppressLint("Range")
    @Override
    public final Object getItem(int position) {
        if (mCursor != null) {

            // If the cursor cannot move to this position, the lookup falls through to mData.
            if (mCursor.moveToPosition(position)) {
                RXEmployee employee = new RXEmployee();
                // Employee fields are read starting at column 0. The department name is looked up
                // separately by its column name, because it comes from the department table.
                employee.readFromCursorAt(mCursor, 0);
                int index = mCursor.getColumnIndex(RXDepartmentDao.Properties.Dnm.columnName);
                employee.setDepartmentName(mCursor.getString(index));
                return employee;
            }
        }
        if (mData != null) {
            return mData.get(position);
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        // A recycled view is reused only if it carries a ViewHolder2 tag, so untagged views are
        // inflated again.
        if (convertView == null || convertView.getTag() == null) {
            convertView = this.mInflater.inflate(R.layout.ytx_employee_list_item, parent, false);
            holder = new ViewHolder2();
            holder.rootView = convertView.findViewById(R.id.ytx_employee_root);
            holder.mAvatar = (ImageView) convertView.findViewById(R.id.ytx_avatar_iv);
            holder.name_tv = (TextView) convertView.findViewById(R.id.ytx_name_tv);
            holder.post = (TextView) convertView.findViewById(R.id.ytx_post);
            holder.account = (TextView) convertView.findViewById(R.id.ytx_account);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.ytx_select_cb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        Object item = getItem(position);
        ContactRow row = item instanceof ContactRow ? (ContactRow) item : null;

        if (item != null) {

            // Installs a no-op listener before any setChecked below. Otherwise a listener left on
            // a recycled checkbox by an earlier row would fire for this row's state.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                }
            });
            final EmployeeListController attachListener = mAttachListener;
            final RXEmployee employee = row != null ? row.getEmployee() : (RXEmployee) item;

            if (employee != null) {

                holder.mAvatar.setVisibility(View.VISIBLE);
                PhotoGlideHelper.displayEmployeePhoto(mContext, employee, holder.mAvatar);
                holder.name_tv.setText(highlightKeywords(NameFormatter.formatName(mContext, employee.getAccount(), employee.getUnm())));

                String depamentName = employee.getDepartmentName();

                if (TextUtils.isEmpty(depamentName)) {
                    depamentName = "" + employee.getDepartmentName();
                }

                holder.account.setText(highlightKeywords(depamentName));
                holder.account.setVisibility(View.VISIBLE);

                // A non-empty post is prefixed with " - " so it reads as a suffix to the name.
                holder.post.setText(StringUtils2.isEmpty(employee.getUp()) ? "" : " - " + employee.getUp());
                holder.post.setVisibility(StringUtils2.isEmpty(employee.getUp()) ? View.GONE : View.VISIBLE);

                //隐藏人员岗位以及部门
                holder.post.setVisibility(View.GONE);
                holder.account.setVisibility(View.GONE);

                if (attachListener != null) {

                    final boolean isChecked = attachListener.isChecked();

                    if (isChecked) {

                        String account = "";
                        // The selection key is the mobile number when the controller reports
                        // isEmpty, otherwise the account. The same key is used for both the
                        // used-number and selected checks.
                        if (attachListener.isEmpty()) {
                            account = employee.getMtel();
                        } else {
                            account = employee.getAccount();
                        }
                        // In select-all mode the box is visible. Otherwise it is hidden, but its
                        // state is still updated below.
                        holder.checkBox.setVisibility(attachListener.isSelectAll() ? View.VISIBLE : View.GONE);
                        // Numbers already used are shown checked and disabled, and binding stops
                        // here so the state is not overwritten.
                        if (attachListener.isNumberUsed(account)) {
                            holder.checkBox.setChecked(true);
                            holder.checkBox.setEnabled(false);
                            return convertView;
                        }

                        boolean checked = attachListener.containsId(account);

                        holder.checkBox.setChecked(checked);

                        holder.checkBox.setEnabled(true);

                    } else {
                        holder.checkBox.setVisibility(View.GONE);
                    }
                }
                return convertView;
            }

            // Reached only for rows without an employee.
            final RXDepartment department = row != null ? row.getDepartment() : null;

            if (department != null) {

                holder.mAvatar.setVisibility(View.GONE);

                holder.name_tv.setText(highlightKeywords(department.getDnm()));

                holder.post.setText("");
                holder.post.setVisibility(View.GONE);
                holder.account.setVisibility(View.GONE);

                if (attachListener != null) {
                    final boolean isChecked = attachListener.isChecked();

                    if (isChecked) {
                        // Departments are matched by their id as a string, through containsName
                        // rather than containsId.
                        boolean checked = attachListener.containsName(String.valueOf(department.getDid()));
                        holder.checkBox.setChecked(checked);
                        holder.checkBox.setEnabled(true);
                        // Unlike employee rows, a department checkbox is always visible when
                        // checking is on.
                        holder.checkBox.setVisibility(View.VISIBLE);
                    } else {
                        holder.checkBox.setVisibility(View.GONE);
                    }
                }

            }
        }
        // When the row is null or has neither an employee nor a department, the view is returned
        // unchanged and keeps whatever a recycled view last showed.
        return convertView;
    }

    /**
     * Stored as the row view's tag so the child views are looked up only once per inflated view.
     */
    public final class ViewHolder2 {
        View rootView;
        ImageView mAvatar;
        TextView name_tv;
        TextView post;
        TextView account;
        CheckBox checkBox;

    }

    /**
     * 结果返回
     */
    public interface FilterListener {
        /**
         * size is the cursor's row count after the search.
         */
        void onFiltered(int size, String keywords);
    }

}
