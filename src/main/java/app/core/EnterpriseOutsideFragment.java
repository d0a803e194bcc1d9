/*
 * A fragment that shows outside contacts on two levels: first the companies from
 * OrgChart.getPersons(), then, once one is picked, that company's members. mCurrentCompany
 * decides the level, and refreshList redraws the title, back button, select-all row and adapter
 * contents from it. mSelectedEmployees holds the choices for the current company. The host
 * Activity must implement EmployeeListController; onAttach stores it, and it supplies the
 * selection limit and is told of every toggle. setEnterpriseData supplies the data and resets to
 * the company level, while helper listener classes reach private state through the static
 * accessors.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseOutsideFragment extends AbstractPresenterView {
    private static final String TAG = "EnterpriseOutsideFragment";
    private RecyclerView mRecyclerView;
    private TextView mTvEmpty;
    private TextView mTvCurrentTitle;
    private TextView mTvBack;
    private RelativeLayout mRelChkAll;
    private CheckBox mChkAll;
    private OrgChart.Department mCurrentCompany;
    private OrgChart mEnterpriseData;
    private EmployeeListController mAttachListener;
    private EmployeeAdapter mAdapter;
    /**
     * The members chosen at the member level. The list is emptied whenever new data arrives or the
     * company level is re-entered, and updateChkAllState compares its size with the member count.
     */
    private List<RXEmployee> mSelectedEmployees = new ArrayList<RXEmployee>();

    public EnterpriseOutsideFragment() {
    }

    /**
     * Static accessors let the separate listener and callback classes read and change this
     * fragment's private fields.
     */
    public static CheckBox getChkAll(EnterpriseOutsideFragment fragment) {
        return fragment.mChkAll;
    }

    // Selects or deselects every member of the current company, respecting the listener's selection limit
    public static void selectAll(EnterpriseOutsideFragment fragment, boolean checked) {
        if (fragment.mCurrentCompany != null && fragment.mCurrentCompany.getMembers() != null) {
            List<RXEmployee> members = fragment.mCurrentCompany.getMembers();
            if (checked) {
                int size = members.size();
                // The limit is checked against the whole member count, not just the members not
                // yet picked. For example, 12 members with a maximum of 10 is rejected and the box
                // is unchecked, even if 5 are already selected.
                if (fragment.mAttachListener != null && size > fragment.mAttachListener.getCount()) {
                    ToastUtil2.showToastMessage(fragment.getString(com.yuntongxun.plugin.common.R.string.comm_reach_upper_limit_person), 0);
                    fragment.mChkAll.setChecked(false);
                    return;
                }
                for (RXEmployee employee : members) {
                    // The contains check prevents duplicates and makes sure the listener is told
                    // only about employees whose state actually changes.
                    if (!fragment.mSelectedEmployees.contains(employee)) {
                        fragment.mSelectedEmployees.add(employee);
                        if (fragment.mAttachListener != null) {
                            fragment.mAttachListener.hasEmployee(employee);
                        }
                    }
                }
            } else {
                for (RXEmployee employee : members) {
                    if (fragment.mSelectedEmployees.contains(employee)) {
                        fragment.mSelectedEmployees.remove(employee);
                        if (fragment.mAttachListener != null) {
                            fragment.mAttachListener.hasEmployee(employee);
                        }
                    }
                }
                // After each member has been removed and reported, clear() also drops any entries
                // that remain, so the list ends up empty.
                fragment.mSelectedEmployees.clear();
            }
            // This needs onActivityCreated to have run first; before that, mAdapter is null.
            fragment.mAdapter.notifyDataSetChanged();
        }
    }

    public static EmployeeListController getAttachListener(EnterpriseOutsideFragment fragment) {
        return fragment.mAttachListener;
    }

    public static void setCurrentCompany(EnterpriseOutsideFragment fragment, OrgChart.Department company) {
        fragment.mCurrentCompany = company;
    }

    /**
     * Returns the live list itself, so a caller's changes alter this fragment's selection.
     */
    public static List getSelectedEmployees(EnterpriseOutsideFragment fragment) {
        return fragment.mSelectedEmployees;
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.rxcontacts.R.layout.ytx_enterprise_outside_layout;
    }

    @Override
    public final void setTitle(String title) {
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void onStart2() {
    }

    /**
     * Works as a back step. At the member level it returns to the company level, drops the
     * selection, redraws and returns true. At the company level it changes nothing and returns
     * false.
     */
    @Override
    public final boolean isReady() {
        if (this.mCurrentCompany != null) {
            this.mCurrentCompany = null;
            this.mSelectedEmployees.clear();
            this.refreshList();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = this.getView();
        if (view != null) {
            this.mRecyclerView = view.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.recycler_view);
            this.mTvEmpty = view.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.tv_empty);
            this.mTvCurrentTitle = view.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.tv_current_title);
            this.mTvBack = view.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.tv_back);
            this.mRelChkAll = view.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.rel_chkall);
            this.mChkAll = view.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.org_chk_all);
            this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            this.mAdapter = new EnterpriseOutsideFragment.EmployeeAdapter();
            this.mRecyclerView.setAdapter(this.mAdapter);
            // The back text is wired on every load, but it is visible only at the member level.
            this.mTvBack.setOnClickListener(new ForwardingClickListener(this));
            // The select-all click is wired only when the host allows selecting; mAttachListener
            // is already set here because onAttach runs before onActivityCreated.
            if (this.canSelectMembers()) {
                this.mChkAll.setOnClickListener(new ToggleClickListener(this));
            }
        }

        // The user-type download starts only for a non-empty enterprise account, and the loading
        // dialog is shown before the request goes out.
        String enterpriseAccount = AppMgr.getEnterpriseAccount();
        if (enterpriseAccount != null && !enterpriseAccount.isEmpty()) {
            Logger6.logVerboseTagged("EnterpriseOutsideFragment", "[downLoadEnterpriseUserType] start download new enterprise account is " + enterpriseAccount);
            this.showPostingDialog(com.yuntongxun.plugin.common.R.string.ytx_loading);
            // The enterprise's outside contacts come from the compcontact getService request,
            // whose reply body is the OrgChart that EnterpriseTypeCallback hands back.
            com.yuntongxun.plugin.okhttp.common.BaseRequestService.getRetrofit().create(ApiService.class)
                    .getService(new RequestWrapper<>(new Envelope<>(new AccountHolder(enterpriseAccount))))
                    .enqueue(new EnterpriseTypeCallback(this));
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the interface fails at once with a message that names
            // the required interface.
            this.mAttachListener = (EmployeeListController) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnEnterpriseAttachListener");
        }
    }

    public final boolean canSelectMembers() {
        return this.mAttachListener != null && this.mAttachListener.isSelectAll();
    }

    public final void setEnterpriseData(OrgChart enterpriseOrg) {
        this.mEnterpriseData = enterpriseOrg;
        this.mCurrentCompany = null;
        this.mSelectedEmployees.clear();
        this.refreshList();
    }

    /**
     * The box is checked only when the two sizes match: 3 of 3 selected is checked, 2 of 3 is not.
     * A company with null or empty members always leaves it unchecked.
     */
    public final void updateChkAllState() {
        if (this.mCurrentCompany != null && this.mCurrentCompany.getMembers() != null && !this.mCurrentCompany.getMembers().isEmpty()) {
            this.mChkAll.setChecked(this.mSelectedEmployees.size() == this.mCurrentCompany.getMembers().size());
        } else {
            this.mChkAll.setChecked(false);
        }

    }

    public final void refreshList() {
        // Missing or empty data shows the empty text and hides the list instead of showing an
        // empty list.
        if (this.mEnterpriseData != null && this.mEnterpriseData.getPersons() != null && !this.mEnterpriseData.getPersons().isEmpty()) {
            this.mTvEmpty.setVisibility(View.GONE);
            this.mRecyclerView.setVisibility(View.VISIBLE);
            // The company level hides the back button and the select-all row and shows the company
            // list.
            if (this.mCurrentCompany == null) {
                this.mTvBack.setVisibility(View.GONE);
                this.mTvCurrentTitle.setText(this.getString(com.yuntongxun.plugin.rxcontacts.R.string.select_outside));
                this.mRelChkAll.setVisibility(View.GONE);
                this.mAdapter.setCompanies(this.mEnterpriseData.getPersons());
            } else {
                this.mTvBack.setVisibility(View.VISIBLE);
                this.mTvCurrentTitle.setText(this.mCurrentCompany.getCompName());
                // When selecting is not allowed, the select-all row's visibility is left unchanged
                // here.
                if (this.canSelectMembers()) {
                    this.mRelChkAll.setVisibility(View.VISIBLE);
                    this.updateChkAllState();
                }

                this.mAdapter.setEmployees(this.mCurrentCompany.getMembers());
            }
        } else {
            this.mTvEmpty.setVisibility(View.VISIBLE);
            this.mRecyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Carries the RowView that both built this row and binds it.
     */
    public final class RowHolder extends RecyclerView.ViewHolder {
        RowView rowView;

        public RowHolder(View itemView, RowView rowView) {
            super(itemView);
            this.rowView = rowView;
        }
    }

    /**
     * Shows either companies (type 0) or employees (type 1), one mode at a time according to
     * mCurrentType.
     */
    public final class EmployeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The fragment the rows belong to, for the row click handlers. */
        public final EnterpriseOutsideFragment fragment = EnterpriseOutsideFragment.this;
        private List<OrgChart.Department> mCompanies = new ArrayList<OrgChart.Department>();
        private List<RXEmployee> mEmployees = new ArrayList<RXEmployee>();
        private int mCurrentType = 0;
        /**
         * One RowView per view type, created on first use and shared by every holder of that type.
         */
        private final SparseArray<RowView> mViewRows = new SparseArray<RowView>();

        public void setCompanies(List<OrgChart.Department> companies) {
            // Both setters switch the mode and copy the given items into the adapter's own list,
            // so later changes to the caller's list are not seen until the next set call.
            this.mCurrentType = 0;
            this.mCompanies.clear();
            if (companies != null) {
                this.mCompanies.addAll(companies);
            }

            this.notifyDataSetChanged();
        }

        public void setEmployees(List<RXEmployee> employees) {
            this.mCurrentType = 1;
            this.mEmployees.clear();
            if (employees != null) {
                this.mEmployees.addAll(employees);
            }

            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return (this.mCurrentType == 0 ? this.mCompanies : this.mEmployees).size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row in a mode has the same type, so a mode switch never mixes holders.
            return this.mCurrentType;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
            EnterpriseOutsideFragment.RowHolder holder = (EnterpriseOutsideFragment.RowHolder) viewHolder;
            ContactRow contactRow = new ContactRow();
            contactRow.setType(this.mCurrentType);
            if (this.mCurrentType == 0) {
                OrgChart.Department department = this.mCompanies.get(position);
                RXDepartment depart = new RXDepartment();
                depart.setDnm(department.getCompName());
                // A company whose member list is null shows a count of 0.
                int size = department.getMembers() != null ? department.getMembers().size() : 0;
                depart.setUserCount(size);

                try {
                    // The id is the company name's hash; for example "abc" gives 96354. Companies
                    // with the same name get the same id, and a failure such as a null name is
                    // swallowed, leaving the id unset.
                    depart.setDid((long) department.getCompName().hashCode());
                } catch (Exception e) {
                }

                contactRow.setDepartment(depart);
                holder.rowView.bindView(EnterpriseOutsideFragment.this, EnterpriseOutsideFragment.this.mAttachListener, (RowTag) holder.itemView.getTag(), contactRow);
                holder.itemView.setOnClickListener(new CompanyItemClickListener(this, department));
            } else {
                RXEmployee employee = this.mEmployees.get(position);
                contactRow.setEmployee(employee);
                holder.rowView.bindView(EnterpriseOutsideFragment.this, EnterpriseOutsideFragment.this.mAttachListener, (RowTag) holder.itemView.getTag(), contactRow);
                // The position is captured at bind time and passed to the click listener.
                holder.itemView.setOnClickListener(new EmployeeItemClickListener2(this, employee, position));
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            // For a cached type, the existing RowView is reused rather than built again.
            RowView convert = this.mViewRows.get(type);
            if (convert == null) {
                if (type == 0) {
                    convert = new CompanyRowView(false);
                } else if (type == 1) {
                    convert = new EmployeeRowBinder();
                }

                if (convert != null) {
                    this.mViewRows.put(type, convert);
                }
            }

            // Only types 0 and 1 reach this point, because getItemViewType returns mCurrentType.
            View root = convert.createView(LayoutInflater.from(viewGroup.getContext()), null);
            if (root.getLayoutParams() == null) {
                // The view is inflated without a parent, so it may have no layout params; it is
                // given MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
                root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                root.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                root.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            return new EnterpriseOutsideFragment.RowHolder(root, convert);
        }
    }
}
