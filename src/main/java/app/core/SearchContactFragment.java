/*
 * Lists employee search results and defers choices to the hosting activity, which onAttach
 * requires to implement EmployeeListController. onActivityCreated sets the empty-list text and
 * installs an EmployeeAdapter. Taps go to onEmployeeSelected: in select-all mode it hands the
 * employee to the controller, otherwise it opens the profile and asks for a refresh. Any scroll
 * that leaves the idle state calls clearAll. The adapter consults the same controller on every row
 * bind to decide checkbox visibility and state.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

public class SearchContactFragment extends ContactListFragment {
    private static final String TAG = "RongXin.SearchContactFragment";
    /**
     * Set in onAttach from the host Context; the adapter reads it through getAttachListener.
     */
    private EmployeeListController mAttachListener;
    private EmployeeAdapter mSearchAdapter;

    /**
     * Static accessor that lets the inner adapter reach the listener field.
     */
    public static EmployeeListController getAttachListener(SearchContactFragment searchContactFragment) {
        return searchContactFragment.mAttachListener;
    }

    @Override
    public final void onEmployeeSelected(int position) {
        // The position indexes mSearchAdapter's items; a null item does nothing.
        RXEmployee employee = this.mSearchAdapter.getItem(position);
        if (employee != null) {
            // In select-all mode the employee goes to hasEmployee and no profile opens. Otherwise,
            // including when there is no controller, the profile opens and refresh follows when a
            // controller exists.
            if (this.mAttachListener != null && this.mAttachListener.isSelectAll()) {
                EmployeeListController employeeListController = this.mAttachListener;
                if (employeeListController != null) {
                    employeeListController.hasEmployee(employee);
                }
            } else {
                EnterpriseManager.openEmployeeProfile(getContext(), employee);
                EmployeeListController employeeListController2 = this.mAttachListener;
                if (employeeListController2 != null) {
                    employeeListController2.refresh();
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The list is hidden first and shown again once the adapter is set, with the second
        // argument true only if the fragment is already resumed.
        setListShown(false, true);
        String emptyText = getString(com.yuntongxun.plugin.rxcontacts.R.string.enterprise_contact_empty);
        // ensureList must run before mStandardEmptyView and mList are read below.
        ensureList();
        TextView standardEmptyView = this.mStandardEmptyView;
        if (standardEmptyView == null) {
            throw new IllegalStateException("Can't be used with a custom content view");
        }
        standardEmptyView.setText(emptyText);
        // The standard empty view is attached only the first time an empty text is set, while
        // mEmptyText is still null; later calls only change its text.
        if (this.mEmptyText == null) {
            this.mList.setEmptyView(this.mStandardEmptyView);
        }
        this.mEmptyText = emptyText;
        // Each call installs a fresh, empty adapter, replacing any earlier one.
        setListAdapter(this.mSearchAdapter = new EmployeeAdapter(getActivity()));
        if (isResumed()) {
            setListShown(true, true);
            return;
        }
        setListShown(true, false);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement EmployeeListController fails here, and the exception
            // is rethrown with a message naming the context.
            this.mAttachListener = (EmployeeListController) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnEnterpriseAttachListener");
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Any exception while reading the list is logged under TAG instead of escaping the scroll
        // callback.
        try {
            ensureList();
            ListView list = this.mList;
            View v = null;
            if (list != null) {
                v = list.getChildAt(list.getFirstVisiblePosition());
            }
            if (this.mAttachListener != null && v != null) {
                v.getTop();
            }
        } catch (Exception e) {
            CompositeHelper.logExceptionLines(e, new StringBuilder("onScroll Exception "), TAG);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0 is AbsListView.SCROLL_STATE_IDLE, so any touch or fling scroll calls clearAll.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.mAttachListener != null) {
            this.mAttachListener.clearAll();
        }
    }

    public final class EmployeeAdapter extends ArrayAdapter<RXEmployee> {
        /**
         * Text that highlightKeyword colors; null means no highlighting.
         */
        private String keyword;

        public final class ViewHolder2 {
            TextView account;
            CheckBox checkBox;
            ImageView mAvatar;
            TextView name_tv;
            TextView post;
            View rootView;
        }

        public EmployeeAdapter(FragmentActivity activity) {
            super(activity, 0);
        }

        /**
         * Colors only the first case-sensitive match of keyword with com.yuntongxun.plugin.common.R.color.ytx_color. With
         * keyword "li", "Li Li li" gets a span over indexes 6 to 8, end exclusive; a null keyword
         * leaves the text plain.
         */
        public final SpannableStringBuilder highlightKeyword(String str) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(str);
            if (this.keyword != null && str.contains(this.keyword)) {
                int indexOf = str.indexOf(this.keyword);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color)), indexOf, this.keyword.length() + indexOf, 33);
            }
            return spannableStringBuilder;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder2 viewHolder2;
            // A row is reused only when the recycled view carries a ViewHolder2 tag; otherwise the
            // layout is inflated, and its views are looked up once and stored in the tag.
            if (view == null || view.getTag() == null) {
                view = LayoutInflater.from(getContext()).inflate(com.yuntongxun.plugin.rxcontacts.R.layout.ytx_employee_list_item, viewGroup, false);
                viewHolder2 = new ViewHolder2();
                viewHolder2.rootView = view.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_employee_root);
                viewHolder2.mAvatar = (ImageView) view.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_avatar_iv);
                viewHolder2.name_tv = (TextView) view.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_name_tv);
                viewHolder2.post = (TextView) view.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_post);
                viewHolder2.account = (TextView) view.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_account);
                viewHolder2.checkBox = (CheckBox) view.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_select_cb);
                view.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) view.getTag();
            }
            RXEmployee ccpEmployee = getItem(i);
            // A new listener replaces any listener left on a recycled row before setChecked runs
            // below.
            viewHolder2.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                }
            });
            if (ccpEmployee != null) {
                PhotoGlideHelper.displayEmployeePhoto(getContext(), ccpEmployee, viewHolder2.mAvatar);
                viewHolder2.name_tv.setText(highlightKeyword(NameFormatter.getDisplayName(getContext(), ccpEmployee.getAccount(), ccpEmployee.getUnm())));
                String tel = ccpEmployee.getTel();
                // An empty telephone falls back to the mobile number; concatenation turns a null
                // getMtel() into the text "null".
                if (TextUtils.isEmpty(tel)) {
                    tel = "" + ccpEmployee.getMtel();
                }
                viewHolder2.account.setText(highlightKeyword(tel));
                // 8 is View.GONE and 0 is View.VISIBLE; the post and account views are hidden on
                // every bind.
                viewHolder2.post.setVisibility(View.GONE);
                viewHolder2.account.setVisibility(View.GONE);
                EmployeeListController attachListener = SearchContactFragment.getAttachListener(SearchContactFragment.this);
                if (attachListener != null) {
                    // When the controller's isChecked is false, the checkbox is hidden and the row
                    // is returned without further state.
                    if (attachListener.isChecked()) {
                        String number = null;
                        // The id checked against the controller is the mobile number when isEmpty
                        // is true, and the account otherwise.
                        if (attachListener.isEmpty()) {
                            number = ccpEmployee.getMtel();
                        } else {
                            number = ccpEmployee.getAccount();
                        }
                        viewHolder2.checkBox.setVisibility(attachListener.isSelectAll() ? View.VISIBLE : View.GONE);
                        // A number already in use shows checked and disabled; otherwise the
                        // checkbox mirrors containsId and is enabled.
                        if (attachListener.isNumberUsed(number)) {
                            viewHolder2.checkBox.setChecked(true);
                            viewHolder2.checkBox.setEnabled(false);
                        } else {
                            viewHolder2.checkBox.setChecked(attachListener.containsId(number));
                            viewHolder2.checkBox.setEnabled(true);
                        }
                    } else {
                        viewHolder2.checkBox.setVisibility(View.GONE);
                        return view;
                    }
                }
            }
            return view;
        }
    }
}
