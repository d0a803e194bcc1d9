/*
 * Shows the members currently selected and returns what is left of the selection to the caller.
 * onCreate merges the employees in the OrgChartCache multi-select map with those looked up from
 * the contact accounts passed in the intent, sorts them into employeeList and hands that list to
 * SelectedContactAdapter. Deleting a row goes through the adapter's dialog to
 * DeleteConfirmListener, which edits this activity's map, list and account lists through the
 * static accessors and then refreshes the adapter. Leaving by the navigation icon or the back key
 * sends the remaining contact and dep accounts back as comma-joined strings.
 */
package com.yuntongxun.plugin.rxcontacts.selectcontacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.localcontacts.OrgChartCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.core.BackwardSupportUtil;
import app.core.BasePresenter;
import app.core.EmployeeManager;

public class SelectedContactDepListActivity extends ECSuperActivity {

    public static final String DEPLIST = "deplist";
    public static final String CONLIST = "contactlist";
    private TextView mCountTv;
    private ListView mListView;
    /**
     * The set is ordered and deduplicated by account through EmployeeNameComparator, so a second
     * employee with an account already present is not added.
     */
    private Set<RXEmployee> employeeSet = new TreeSet<RXEmployee>(new EmployeeNameComparator());
    /**
     * The adapter shows this same list, and deletes remove from it by row index, so its order must
     * match the rows the adapter is showing.
     */
    private List<RXEmployee> employeeList = new ArrayList<>();

    private List<String> mCurrentList = new ArrayList<>();
    private List<String> mDepList = new ArrayList<>();
    private SelectedContactAdapter adapter = null;
    private Map<String, RXEmployee> maps = null;

    // Accessors used by the dialog listeners of the delete action
    public static Map<String, RXEmployee> getMaps(SelectedContactDepListActivity activity) {
        return activity.maps;
    }

    public static List<RXEmployee> getEmployeeList(SelectedContactDepListActivity activity) {
        return activity.employeeList;
    }

    public static List<String> getDepList(SelectedContactDepListActivity activity) {
        return activity.mDepList;
    }

    public static List<String> getCurrentList(SelectedContactDepListActivity activity) {
        return activity.mCurrentList;
    }

    public static SelectedContactAdapter getAdapter(SelectedContactDepListActivity activity) {
        return activity.adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_delete;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(com.yuntongxun.plugin.common.R.string.comm_selected_members));
        setNavigationOnClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                returnSelectedResult();
                return true;
            }
        });
        // These account lists from the caller, not employeeList, are what returnSelectedResult
        // sends back.
        mCurrentList = getIntent().getStringArrayListExtra(CONLIST);
        mDepList = getIntent().getStringArrayListExtra(DEPLIST);
        mCountTv = (TextView) findViewById(R.id.phone_tv_num);
        mListView = (ListView) findViewById(R.id.phone_lv);

        mCountTv.setVisibility(View.GONE);
        maps = OrgChartCache.getMultiSelectCache();

        if (!maps.isEmpty()) {
            Collection<RXEmployee> collection = maps.values();

            // Cache entries go in first, so when an account is both cached and in the intent list,
            // the cached employee object is the one kept.
            for (RXEmployee bean : collection
                 ) {
                employeeSet.add(bean);
            }
        }

        for (String account : mCurrentList
                ) {
            // Accounts that EmployeeManager cannot resolve are left off the screen but stay in
            // mCurrentList.
            RXEmployee bean2 = EmployeeManager.getInstance().getEmployeeByAccount(account);
            if (null != bean2)
                employeeSet.add(bean2);
        }

        // The set is copied in ascending account order; for example, accounts "b" and "a" become
        // the rows "a" and "b".
        employeeList.addAll(employeeSet);

        adapter = new SelectedContactAdapter(this, employeeList);
        adapter.setOnOperateListener(new DepDeleteListener(this));
        mListView.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        returnSelectedResult();
        super.onBackPressed();
    }

    public final void returnSelectedResult() {
        Intent intent = new Intent();
        intent.putExtra("Select_Conv_User", BackwardSupportUtil.joinWithComma(mCurrentList));
        intent.putExtra("Select_Depart_bundle", BackwardSupportUtil.joinWithComma(mDepList));
        setResult(RESULT_OK, intent);
        finish();
    }

    public final class EmployeeNameComparator implements Comparator<RXEmployee> {

        public EmployeeNameComparator() {
        }

        @Override
        public int compare(RXEmployee carbons0, RXEmployee carbons1) {
            return carbons0.getAccount().compareTo(carbons1.getAccount());
        }
    }

}
