/*
 * Shows an organization chart as a drill-down list. Each level lists the employees and
 * sub-departments of the department whose id is held in mStackLevel, and a row of breadcrumb tab
 * buttons above the list lets the user jump back to any ancestor. In the normal mode, ChartAdapter
 * builds a merged database cursor with employees first and departments after. When
 * AppConfig.BIG_ADDRESS_BOOK is set, the data comes instead from network loads through
 * OrgChartLoader into list_rx, followed by paged member requests. Searching swaps the list's
 * adapter and click listener for the search ones and hides the breadcrumb and select-all row;
 * clearing the keyword restores them. The hosting activity must implement EmployeeListController,
 * which receives selection, mode and reset calls, while the static helpers give callbacks defined
 * elsewhere access to the private state.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.base.RXPullDownView;
import com.yuntongxun.plugin.common.common.utils.DynamicTimeFormat;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;
import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.base.CCPNavigationView;
import com.yuntongxun.plugin.rxcontacts.base.CCPRadioButton;
import com.yuntongxun.plugin.rxcontacts.base.CCPSmoothHorizontalScrollView;
import com.yuntongxun.plugin.rxcontacts.localcontacts.OrgChartCache;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import skin.support.content.res.SkinCompatResources;

/**
 * The fragment registers itself as the list's scroll listener in onActivityCreated, so onScroll
 * records the visible item count and onScrollStateChanged runs on every scroll state change.
 */
public class EnterpriseHierarchyFragment2 extends AbstractPresenterView implements AbsListView.OnScrollListener {
    private final static String TAG = "Velmora.EnterpriseHierarchyFragment";
    private final static String PERF_TAG = "OrgChartPerf";
    public final static String TAG_DEFAULT_TAB = "0";
    /**
     * isFastClick measures the gap between taps against this many milliseconds; lastClickTime is
     * static, so the timer is shared by every instance of the fragment.
     */
    private static final int FAST_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = 0;

    private ClassicsHeader mClassicsHeader;
    private RefreshLayout mRefreshLayout;

    // 大地址簿员工分页大小
    private static final int MEMBER_PAGE_SIZE = 50;
    private List<RXEmployee> mData;
    private ListView mListView;
    private View mEmptyView;

    private EmployeeAdapter mSearchAdapter;
    private ChartAdapter mChartAdapter;
    private EmployeeListController mAttachListener;

    /**
     * Created lazily by each network entry point (refreshDepartmentData, requestUserInfo,
     * searchEmployees, refreshOnlineData), so it stays null until the first network load in
     * big-address-book mode.
     */
    private OrgChartLoader mBigEnterpriseMode;

    public final EmployeeListController getAttachCallback() {
        return mAttachListener;
    }

    /**
     * These static accessors let callbacks that receive the fragment as a parameter, such as
     * DepartmentRefreshCallback and DeptMemberLoadCallback, read and write its private fields.
     */
    public static int getStackLevel(EnterpriseHierarchyFragment2 fragment) {
        return fragment.mStackLevel;
    }

    /*
     * 加载底部
     */

    public static void setCanLoadMore(EnterpriseHierarchyFragment2 fragment, boolean canLoadMore) {
        fragment.mCanLoadMore = canLoadMore;
    }

    public static void setStackLevel(EnterpriseHierarchyFragment2 fragment, int stackLevel) {
        fragment.mStackLevel = stackLevel;
    }

    public static ChartAdapter getChartAdapter(EnterpriseHierarchyFragment2 fragment) {
        return fragment.mChartAdapter;
    }

    public static RefreshLayout getRefreshLayout(EnterpriseHierarchyFragment2 fragment) {
        return fragment.mRefreshLayout;
    }

    public static EmployeeAdapter getSearchAdapter(EnterpriseHierarchyFragment2 fragment) {
        return fragment.mSearchAdapter;
    }

    private List<ContactRow> list_rx;

    public static List<ContactRow> getListRx(EnterpriseHierarchyFragment2 fragment) {
        return fragment.list_rx;
    }
    /*
     * 加载分页
     */
    private static final int FIRST_PAGE = 0;
    /**
     * pageSize and page are passed to searchPaged. setTitle, showLoading, hideLoading and
     * onDestroy all reset page to FIRST_PAGE, and finishLoadingDepartments treats FIRST_PAGE as a
     * pull-down refresh rather than a load-more.
     */
    int pageSize = 500;
    int page = FIRST_PAGE;

    /**
     * Written through setNewDataSize; when it is zero on a page after the first,
     * finishLoadingDepartments shows the no-more-data toast.
     */
    private int newDataSize;
    /**
     * Hides the count label when the feature flag is off or when the user is below the root
     * (mStackLevel above 0). At the root with showTotal set and a positive count, a count of 37
     * formats as the text "37人"; a count of zero or less hides the label.
     */
    public static void updateUserCount(EnterpriseHierarchyFragment2 fragment, int departmentCount) {
        if (!AppConfig.isShowAddressBookPeopleNumber) {
            fragment.ytx_user_count_tv.setVisibility( View.GONE);
            return;
        }
        if (fragment.mStackLevel > 0) {
            fragment.ytx_user_count_tv.setVisibility(View.GONE);
        } else {
            if (departmentCount > 0 && fragment.showTotal) {
                fragment.ytx_user_count_tv.setVisibility(View.VISIBLE);
                fragment.ytx_user_count_tv.setText(MessageFormat.format("{0}人", departmentCount));
            } else {
                fragment.ytx_user_count_tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pull-to-refresh path for the big address book; in the normal mode the chart is the local
     * store's, so the refresh just ends. The root level sends a null department id, so id 0 is
     * never sent to the server, and DepartmentRefreshCallback handles the result.
     */
    public static void refreshDepartmentData(EnterpriseHierarchyFragment2 fragment) {
        if (!AppConfig.BIG_ADDRESS_BOOK) {
            fragment.mRefreshLayout.finishRefresh();
            return;
        }
        if (fragment.mBigEnterpriseMode == null) {
            fragment.mBigEnterpriseMode = new OrgChartLoader();
        }
        Logger6.logVerboseTagged(PERF_TAG, "[refreshData] 发起部门请求(下拉刷新) deptId=" + fragment.mStackLevel);
        int stackLevel = fragment.mStackLevel;
        // 根部门不传部门ID
        fragment.mBigEnterpriseMode.loadDepartment(stackLevel == 0 ? null : String.valueOf(stackLevel),
                new TeamDeptRefreshCallback(fragment));
    }

    /*
     * 查询的数据
     */
    private String keyWord = "";

    public static String getKeyWord(EnterpriseHierarchyFragment2 fragment) {
        return fragment.keyWord;
    }

    /**
     * Reports the bottom only when the last attached child fits inside the list's height and the
     * last visible position is the adapter's final index. With no attached children, for example
     * an empty list, it returns false.
     */
    private RXPullDownView.OnViewScrollBottomListener mOnListViewBottomListener = new RXPullDownView.OnViewScrollBottomListener() {
        @Override
        public final boolean isViewBottom() {
            View lastChild = getListView(EnterpriseHierarchyFragment2.this).getChildAt(getListView(EnterpriseHierarchyFragment2.this).getChildCount() - 1);
            if (lastChild == null) {
                return false;
            }
            return lastChild.getBottom() <= getListView(EnterpriseHierarchyFragment2.this).getHeight()
                    && getListView(EnterpriseHierarchyFragment2.this).getLastVisiblePosition() == getListView(EnterpriseHierarchyFragment2.this).getAdapter().getCount() - 1;
        }
    };

    /**
     * True only when the looked-up child exists and its top edge sits exactly at 0.
     */
    private RXPullDownView.OnViewScrollTopListener mOnListViewTopListener = new RXPullDownView.OnViewScrollTopListener() {
        @Override
        public final boolean isViewTop() {
            View firstChild = getListView(EnterpriseHierarchyFragment2.this).getChildAt(getListView(EnterpriseHierarchyFragment2.this).getFirstVisiblePosition());
            return firstChild != null && firstChild.getTop() == 0;
        }
    };

    private CheckBox chk_all = null;

    /**
     * First compares the number of selectable children at this level, taken from ChkAllHelper,
     * with the controller's limit from getCount. For example, 120 children against a limit of 100
     * shows the upper-limit toast, unchecks the box and returns without touching
     * chkall_level_list. Otherwise the level is recorded as checked or unchecked, and the
     * adapter's current row list is handed to loadMembers together with the new state.
     */
    public static void updateSelectAll(EnterpriseHierarchyFragment2 activity, boolean isChecked) {
        if (activity.mChartAdapter == null) {
            return;
        }
        int selectAllCount = OrgChartCache.getChkallChildCount(String.valueOf(activity.mStackLevel));
        Logger6.logDebug("SelectChk_All >>" + selectAllCount);
        if (activity.mAttachListener != null && selectAllCount > activity.mAttachListener.getCount()) {
            ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_reach_upper_limit_person, Toast.LENGTH_SHORT);
            activity.chk_all.setChecked(false);
            return;
        }
        if (isChecked) {
            // The contains check keeps each level's string in the list at most once, so a later
            // single remove fully unchecks it.
            if (!OrgChartCache.chkall_level_list.contains(String.valueOf(activity.mStackLevel))) {
                OrgChartCache.chkall_level_list.add(String.valueOf(activity.mStackLevel));
            }
        } else {
            OrgChartCache.chkall_level_list.remove(String.valueOf(activity.mStackLevel));
        }
        if (activity.mAttachListener != null) {
            activity.mAttachListener.loadMembers(activity.mChartAdapter.list, isChecked);
        }
    }

    private RelativeLayout rel_chkall = null;
    private CCPNavigationView mNavigationView;

    public static CCPNavigationView getNavigationView(EnterpriseHierarchyFragment2 fragment) {
        return fragment.mNavigationView;
    }

    private CCPSmoothHorizontalScrollView mSmoothScrollView;

    public static CCPSmoothHorizontalScrollView getSmoothScrollView(EnterpriseHierarchyFragment2 fragment) {
        return fragment.mSmoothScrollView;
    }

    // 用户总数
    private TextView ytx_user_count_tv;
    /**
     * Read from the "extra_show_total" argument; it gates the root user count and is passed to
     * every CompanyRowView that getView builds.
     */
    private Boolean showTotal = false;
    public static Boolean getShowTotal(EnterpriseHierarchyFragment2 fragment) {
        return fragment.showTotal;
    }

    /*
     * 是否为部门
     */
    private boolean isDapartMent = true;

    public static void setIsDepartment(EnterpriseHierarchyFragment2 fragment, boolean isDepartment) {
        fragment.isDapartMent = isDepartment;
    }

    /*
     * LinearLayout 适配NavigationView
     */
    private LinearLayout.LayoutParams mLayoutParams;
    private int mNavTabHeight;
    private int mNavTabWidth;
    private View org_line = null;

    /*
     * 部门等级
     */
    private int mStackLevel = 0;
    /*
     * 父部门等级
     */
    private int mParentDeptId = -1;

    public static EmployeeListController getAttachListener(EnterpriseHierarchyFragment2 fragment) {
        return fragment.mAttachListener;
    }

    public static int getParentDeptId(EnterpriseHierarchyFragment2 fragment) {
        return fragment.mParentDeptId;
    }

    public static void setParentDeptId(EnterpriseHierarchyFragment2 fragment, int i2) {
        fragment.mParentDeptId = i2;
    }

    // 保存第一个可见条目的位置
    private int mFirstVisiblePos = 0;

    public static void setFirstVisiblePos(EnterpriseHierarchyFragment2 fragment, int i2) {
        fragment.mFirstVisiblePos = i2;
    }

    private String mRouteID = "";
    private String mRouteName = "";

    public static ListView getListView(EnterpriseHierarchyFragment2 fragment) {
        return fragment.mListView;
    }

    /**
     * 员工数据加载完
     */
    public final void finishLoadingEmployees(boolean success) {
        if (pageOfGetUserInfo == 1) {
            mRefreshLayout.finishRefresh();
            return;
        }
        if (!success) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Starts at 1. A successful department load resets it through resetPageOfGetUserInfo, and
     * incrementPageOfGetUserInfo advances it; requestUserInfo sends whatever value it holds at
     * call time.
     */
    private int pageOfGetUserInfo = 1;

    public static void resetPageOfGetUserInfo(EnterpriseHierarchyFragment2 fragment) {
        fragment.pageOfGetUserInfo = 1;
    }

    public static void incrementPageOfGetUserInfo(EnterpriseHierarchyFragment2 fragment) {
        fragment.pageOfGetUserInfo++;
    }

    /**
     * Builds the request from the company id, the user id, the department id and the current
     * member page, then sends it asynchronously through Retrofit. BigEnterpriseLoader wraps a
     * DeptMemberLoadCallback that remembers which department the page belongs to.
     */
    public static void requestUserInfo(EnterpriseHierarchyFragment2 fragment, Integer num) {
        if (fragment.mBigEnterpriseMode == null) {
            fragment.mBigEnterpriseMode = new OrgChartLoader();
        }
        Logger6.logVerboseTagged(PERF_TAG, "[getUserInfo] 发起员工请求 deptId=" + num + " page=" + fragment.pageOfGetUserInfo + " pageSize=" + MEMBER_PAGE_SIZE);
        OrgChartLoader loader = fragment.mBigEnterpriseMode;
        int page = fragment.pageOfGetUserInfo;
        DeptMemberLoadCallback callback = new DeptMemberLoadCallback(fragment, num);
        Logger6.logVerboseTagged(PERF_TAG, "[BigEnterpriseMode.getUserInfo] 发出员工请求 deptId=" + num + " page=" + page + " pageSize=" + MEMBER_PAGE_SIZE);
        BigEnterpriseLoader responseCallback = new BigEnterpriseLoader(loader, num, callback);
        ApiService api = BaseRequestService.getRetrofit().create(ApiService.class);
        EmployeeListParams request = new EmployeeListParams(Integer.valueOf(AppMgr.getCompanyId()), AppMgr.getUserId(), num, page);
        api.getUserInfo(new RequestWrapper<>(new Envelope<>(request))).enqueue(responseCallback);
    }

    /**
     * Each tab is tagged with its department id as a string, and a null caption is ignored. A
     * trailing space is added to the caption only when it is missing, so captions read back from a
     * button's text, which already end in a space, do not grow.
     */
    public final void addNavigationTab(final String str, final String caption) {
        if (caption == null) {
            return;
        }

        // Adding the root tab, remove all views
        if ("0".equals(str)) {
            // Id "0" is the root, so adding it restarts the breadcrumb from scratch.
            this.mNavigationView.removeAllViews();
        }

        final CCPRadioButton radioButton = new CCPRadioButton(
                getActivity(), null,
                R.style.CCPStyleTabButton);
        radioButton.setMaxHeight(this.mNavTabHeight);
        radioButton.setMinimumWidth(this.mNavTabWidth);
        radioButton.setCompoundDrawablePadding(10);
        if (!caption.endsWith(" ")) {
            radioButton.setViewText(caption + " ");
        } else {
            radioButton.setViewText(caption);
        }
        radioButton.setTag(str);
        radioButton.setClickable(true);
        // The first tab gets no separator and stays unchecked. When tabs already exist, each one
        // gets the separator drawable on its right and is unchecked, while the new tab is checked,
        // so only the newest tab is highlighted. mLayoutParams is one shared object, so the zeroed
        // left margin also applies to every tab added later.
        if(this.mNavigationView.getChildCount() == 0){
            this.mLayoutParams.leftMargin = 0;
            radioButton.setCompoundDrawables(null, null, null, null);
            radioButton.setChecked(false);
        }else {
            for (int i = 0, N = this.mNavigationView.getChildCount(); i < N; i++) {
                radioButton.setPadding(10,0,10,0);
                CCPRadioButton childAt = (CCPRadioButton) this.mNavigationView.getChildAt(i);
                Drawable originSeparator = SkinCompatResources.getDrawable(this.getActivity(), R.mipmap.org_separator);
                if(null != originSeparator){
                    originSeparator.setBounds(0,0,originSeparator.getMinimumWidth(),originSeparator.getMinimumHeight());
                    childAt.setCompoundDrawables(null,null,originSeparator,null);
                }
                childAt.setChecked(false);
            }
            radioButton.setChecked(true);
        }
        // Tapping the last tab does nothing. Tapping an earlier tab at index p removes the views
        // from p to the end, including the tapped tab, and showDepartment then adds that tab back
        // as the newest. For example, with 4 tabs, tapping index 1 removes 3 views, leaving only
        // the root, then re-adds the tab for the tapped id.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int position = getNavigationView(EnterpriseHierarchyFragment2.this).indexOfChild(v);
                final int navigationCount = getNavigationView(EnterpriseHierarchyFragment2.this).getChildCount();
                if (position == navigationCount - 1) {
                    return;
                }

                if (position >= 0 && navigationCount - position - 1 > 0) {
                    getNavigationView(EnterpriseHierarchyFragment2.this).removeViews(position, navigationCount - position);
                    // An unparsable tag falls back to 0, which means the root.
                    setStackLevel(EnterpriseHierarchyFragment2.this, BackwardSupportUtil.parseIntOrDefault(str, 0));
                    setStackLevelAndRefresh(getStackLevel(EnterpriseHierarchyFragment2.this));
                    RXDepartment department = new RXDepartment();
                    // The department name is copied from the button text, which already ends in a
                    // space, so addNavigationTab adds no second space.
                    department.setDid(Long.parseLong("" + getStackLevel(EnterpriseHierarchyFragment2.this)));
                    department.setDnm(radioButton.getText().toString());
                    showDepartment(department);
                    if (getListView(EnterpriseHierarchyFragment2.this) != null) {
                        getListView(EnterpriseHierarchyFragment2.this).setSelection(0);
                    }
                } else {
                    MiscUtils.logBuilderWithTag(new StringBuilder("showHierarchy fail , mStackLevel ").append(getStackLevel(EnterpriseHierarchyFragment2.this)).append(" deptName "), caption, TAG);
                }
            }
        });

        // Going back to the previous tab removes the last one, otherwise the new tab is appended
        View lastTwoChild = this.mNavigationView.getChildAt(this.mNavigationView.getChildCount()-2);
        if (lastTwoChild != null && lastTwoChild.getTag().equals(str) && this.mNavigationView.getChildCount()-1 > 0) {
            this.mNavigationView.removeView(this.mNavigationView.getChildAt(this.mNavigationView.getChildCount()-1));
        } else {
            this.mNavigationView.addView(radioButton, this.mLayoutParams);
        }

        // Posted so the scroll runs after the view hierarchy has processed the tab that was just
        // added or removed.
        this.mSmoothScrollView.post(new NavigationScrollRunnable(this));
    }

    /**
     * onCreate reads these argument keys back. routeID and routeName are slash-separated paths
     * that onActivityCreated uses to rebuild the breadcrumb when the fragment opens below the
     * root.
     */
    public static EnterpriseHierarchyFragment2 newInstance(int mStackLevel, String routeID, String routeName, boolean showTotal) {
        EnterpriseHierarchyFragment2 selectEnterpriseFragment = new EnterpriseHierarchyFragment2();
        Bundle args = new Bundle();
        args.putInt("dept_hierarchy", mStackLevel);
        args.putString("extra_departRouteID", routeID);
        args.putString("extra_departRouteName", routeName);
        args.putBoolean("extra_show_total", showTotal);
        selectEnterpriseFragment.setArguments(args);
        return selectEnterpriseFragment;
    }

    private int mVisibleItemCount;

    /**
     * Returns true when fewer than 500 ms have passed since the previous call, and always records
     * the current time. Calls at times 0, 300 and 900 ms give false (assuming an earlier call long
     * before), then true (a 300 ms gap), then false (a 600 ms gap). Because every call updates the
     * timer, rapid taps keep returning true.
     */
    public static boolean isFastClick() {

        boolean flag = true;

        long currentClickTime = System.currentTimeMillis();

        if ((currentClickTime - lastClickTime) >= FAST_CLICK_DELAY_TIME) {

            flag = false;

        }

        lastClickTime = currentClickTime;

        return flag;

    }

    /**
     * In big mode the row comes from list_rx, which holds the same positions as the adapter's
     * list; otherwise it comes from the adapter's cursor. Department rows are drilled into unless
     * enterprise mode reports the department as already selected, in which case a tip toast blocks
     * the drill-down.
     */
    private ListView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public final void onItemClick(AdapterView<?> a2, View v, int position, long arg3) {
            Logger6.logVerboseTagged(TAG, "onItemClick tabIndex " + getStackLevel(EnterpriseHierarchyFragment2.this) + " ,position " + position);

            if (getChartAdapter(EnterpriseHierarchyFragment2.this) == null || isFastClick()) {
                return;
            } else {
                ContactRow row = AppConfig.BIG_ADDRESS_BOOK ? getListRx(EnterpriseHierarchyFragment2.this).get(position) : (ContactRow) getChartAdapter(EnterpriseHierarchyFragment2.this).getItem(position);
                if (row == null) {
                    return;
                }
                if (row.isDepartment()) {
                    if (isEnterpriseMode() && getAttachListener(EnterpriseHierarchyFragment2.this) != null && getAttachListener(EnterpriseHierarchyFragment2.this).hasDepartment(row.getDepartment())) {
                        ToastUtil2.showToastMessage(EnterpriseHierarchyFragment2.this.getString(R.string.s_select_dep_tip), Toast.LENGTH_SHORT);
                        return;
                    }

                    // The order matters: the level and parent are stored before onStart2 because
                    // initCursor reads mStackLevel, and showDepartment then pushes the breadcrumb
                    // tab and updates the select-all state for the new level.
                    setIsDepartment(EnterpriseHierarchyFragment2.this, true);
                    setStackLevel(EnterpriseHierarchyFragment2.this, row.getDepartment().getDid().intValue());
                    setParentDeptId(EnterpriseHierarchyFragment2.this, row.getDepartment().getDpid());
                    setFirstVisiblePos(EnterpriseHierarchyFragment2.this, a2.getFirstVisiblePosition());
                    int stackLevel = getStackLevel(EnterpriseHierarchyFragment2.this);
                    Logger6.logVerboseTagged(TAG, "marlow test mStackLevel " + stackLevel + " mParentDeptId " + getParentDeptId(EnterpriseHierarchyFragment2.this));
                    Logger6.logVerboseTagged(PERF_TAG, "[点击下钻] deptId=" + stackLevel + " name=" + row.getDepartment().getDnm());
                    onStart2();
                    showDepartment(row.getDepartment());

                    if (getListView(EnterpriseHierarchyFragment2.this) != null) {
                        getListView(EnterpriseHierarchyFragment2.this).setSelection(0);
                    }
                    return;
                }
                // Outside enterprise mode an employee row opens the profile. Inside it, the rows
                // are redrawn only when the controller's hasEmployee returns true.
                if (!isEnterpriseMode()) {
                    EnterpriseManager.openEmployeeProfile(EnterpriseHierarchyFragment2.this.getContext(), row.getEmployee());
                } else {
                    setIsDepartment(EnterpriseHierarchyFragment2.this, false);
                    if (getAttachListener(EnterpriseHierarchyFragment2.this) != null && getAttachListener(EnterpriseHierarchyFragment2.this).hasEmployee(row.getEmployee()) && getChartAdapter(EnterpriseHierarchyFragment2.this) != null) {
                        getChartAdapter(EnterpriseHierarchyFragment2.this).notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * Handles taps on search results: employees go to the controller or open a profile, and
     * department rows are added to the controller's selection only in enterprise mode.
     */
    private ListView.OnItemClickListener mOnSelectItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public final void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
            ContactRow row = (ContactRow) getSearchAdapter(EnterpriseHierarchyFragment2.this).getItem(position);
            if (row == null) {
                return;
            }
            if (row.getEmployee() != null) {
                if (isEnterpriseMode()) {
                    if (getAttachListener(EnterpriseHierarchyFragment2.this) != null) {
                        getAttachListener(EnterpriseHierarchyFragment2.this).hasEmployee(row.getEmployee());
                    }
                } else {
                    EnterpriseManager.openEmployeeProfile(EnterpriseHierarchyFragment2.this.getContext(), row.getEmployee());
                    if (getAttachListener(EnterpriseHierarchyFragment2.this) != null) {
                        getAttachListener(EnterpriseHierarchyFragment2.this).refresh();
                    }
                }
                return;
            }
            RXDepartment department = row.getDepartment();
            if (department == null) {
                return;
            }
            if (isEnterpriseMode() && getAttachListener(EnterpriseHierarchyFragment2.this) != null) {
                getAttachListener(EnterpriseHierarchyFragment2.this).addDepartment(department);
            }

        }

    };

    @Override
    public final void setTitle(String keyWord) {
        Logger6.logInfoTagged(TAG, "onSearchTextChange: text=" + keyWord);
        if (mSearchAdapter == null) {
            this.mSearchAdapter = new EmployeeAdapter(EnterpriseHierarchyFragment2.this.getActivity(), this.mAttachListener);
            this.mSearchAdapter.setCallback(new EmployeeAdapter.FilterListener() {
                @Override
                public void onFiltered(int count, String keyword) {
                    Logger6.logInfoTagged(TAG, "Callback SearchEnd Count=" + count);
                    if (!BackwardSupportUtil.isEmpty(keyword)) {
                        setSearchStatus(EnterpriseHierarchyFragment2.this);
                    }
                }
            });
        }

        this.keyWord = keyWord;
        page = FIRST_PAGE;

        if (!BackwardSupportUtil.isEmpty(keyWord)) {
            // Big mode asks the server and shows its results, while the normal mode filters on the
            // client side; either way the method returns here without restoring the chart view.
            if (AppConfig.BIG_ADDRESS_BOOK) {
                // 大企业版：调搜索API并直接展示结果
                searchEmployees(keyWord);
            } else {
                // 普通版：客户端本地过滤
                this.mSearchAdapter.filter(keyWord);
            }
            return;
        }

        // setInitStatus
        mSearchAdapter.notifyDataSetChanged();
        Logger6.logInfoTagged(TAG, "setInitStatus");
        this.mSearching = false;
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setNoMoreData(false);
        if (isEnterpriseMode() && this.rel_chkall != null) {
            this.rel_chkall.setVisibility(View.VISIBLE);
        }
        if (this.org_line != null) {
            this.org_line.setVisibility(View.VISIBLE);
        }
        ((ViewGroup) this.mSmoothScrollView.getParent()).setVisibility(View.VISIBLE);
        this.mListView.setOnItemClickListener(this.mOnItemClickListener);
        this.mListView.setAdapter(this.mChartAdapter);
        if (this.mChartAdapter != null) {
            this.mChartAdapter.notifyDataSetChanged();
        }
        this.mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public final boolean isReady() {
        if (mStackLevel > 0) {
            mParentDeptId = DepartmentDbTools.getInstance().queryDpid(mStackLevel);
        } else {
            mParentDeptId = -1;
        }
        boolean moved = moveUpDepartment();
        return moved;
    }

    @Override
    public final void initViews(){
        OrgChartCache.chkall_level_list.remove(String.valueOf(this.mStackLevel));
        this.chk_all.setChecked(false);
    }

    @Override
    public final void onStart2() {
        if (this.mChartAdapter != null) {
            this.mChartAdapter.notifyChange("", false);
        }
    }

    private boolean mSearching = false;

    /**
     * Load-more is re-enabled and the no-more-data flag cleared before the mode check, so this
     * happens even in the normal mode. The loading dialog is shown only for a non-null query, and
     * the results go to ListLoadCallback.
     */
    public final void searchEmployees(final String str) {
        final RefreshLayout refreshLayoutApi = this.mRefreshLayout;
        if (refreshLayoutApi != null) {
            refreshLayoutApi.setEnableLoadMore(true);
            this.mRefreshLayout.resetNoMoreData();
        }
        if (!AppConfig.BIG_ADDRESS_BOOK) {
            return;
        }
        if (this.mBigEnterpriseMode == null) {
            this.mBigEnterpriseMode = new OrgChartLoader();
        }
        if (str != null) {
            showPostingDialog(com.yuntongxun.plugin.common.R.string.ytx_loading);
        }
        this.mBigEnterpriseMode.searchPaged(str, 1, pageSize, page, new ListLoadCallback(this, str));
    }

    /**
     * Runs once, since mLayoutParams stays non-null afterward. The -2 values are WRAP_CONTENT, and
     * the same params object is reused for every breadcrumb tab.
     */
    public final void initNavigationLayout() {
        if (this.mLayoutParams == null) {
            this.mNavTabWidth = DimenUtil2.getDimensionPx(R.dimen.abc_action_bar_default_height, getActivity());
            this.mNavTabHeight = DimenUtil2.getDimensionPx(com.yuntongxun.plugin.common.R.dimen.DefaultTabbarHeight, getActivity());
            this.mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            this.mLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            this.mLayoutParams.bottomMargin = DensityUtils.dpToPx(getActivity(), 1.0f);
        }
    }


    /**
     * A null department stands for the root: id 0, named after the company, or an empty name when
     * no client info exists. The method then sets the level, finds the activity's navigation view
     * if none is held yet, pushes the tab, syncs the select-all box with chkall_level_list and
     * tells the controller the new mode.
     */
    public final void showDepartment(RXDepartment parRXDepartment) {
        if (parRXDepartment == null) {
            parRXDepartment = new RXDepartment();
            parRXDepartment.setDid(0L);
            RXClientInfo clientInfo = InviteUserManager.getClientInfo(true);
            parRXDepartment.setDnm(clientInfo == null ? "" : clientInfo.getCompanyname());
        }

        this.mStackLevel = parRXDepartment.getDid().intValue();
        if (this.mNavigationView == null) {
            this.mNavigationView = (CCPNavigationView) getActivity().findViewById(R.id.navigation_view);
            this.initNavigationLayout();
        }

        this.addNavigationTab(String.valueOf(this.mStackLevel), parRXDepartment.getDnm());

        int level = this.mStackLevel;
        if (this.chk_all != null) {
            this.chk_all.setChecked(OrgChartCache.chkall_level_list.contains(String.valueOf(level)));
        }

        if (this.mAttachListener != null) {
            this.mAttachListener.setMode(this.mStackLevel);
        }
    }

    @Override
    public final void release() {
        if (this.mSearchAdapter != null) {
            this.mSearchAdapter.notifyDataSetChanged();
        }
        if (this.mChartAdapter != null) {
            this.mChartAdapter.notifyDataSetChanged();
        }
    }

    private boolean mCanLoadMore;

    @Override
    public final void onScroll(AbsListView arg0, int firstVisibleItem, int visibleItemCount, int arg3) {
        // Stored for getVisibleItemCount.
        this.mVisibleItemCount = visibleItemCount;
        // check if the first item of the list is visible
        View firstChild = arg0.getChildAt(arg0.getFirstVisiblePosition());
        boolean atTop = (firstChild != null && firstChild.getTop() == 0);

        if (this.mSmoothScrollView == null) {
            return;
        }

    if (atTop) {
        this.findViewById(R.id.ytx_line).setVisibility(View.GONE);
    } else {
        this.findViewById(R.id.ytx_line).setVisibility(View.GONE);
    }

    }

    @Override
    public final void onScrollStateChanged(AbsListView arg0, int arg1) {
        if (arg1 != AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.mAttachListener != null) {
            this.mAttachListener.clearAll();
        }
    }

    /**
     * Needs mParentDeptId filled first by isReady or onKeyDown. For a parent of 0 or above, the
     * level becomes the parent and the parent id is reset to -1, so a second call without a new
     * lookup does nothing. The level changes even when no adapter exists, but the method returns
     * true only when the adapter reloaded.
     */
    public final boolean moveUpDepartment() {
        boolean canUpDepartment = false;

        Logger6.logVerboseTagged(TAG, "marlow test canUpDepartment mParentDeptId " + mParentDeptId);

        if (mParentDeptId >= 0) {
            mStackLevel = mParentDeptId;
            mParentDeptId = -1;
            if (chk_all != null) {
                chk_all.setChecked(OrgChartCache.chkall_level_list.contains(String.valueOf(mStackLevel)));
            }

            if (mAttachListener != null) {
                mAttachListener.setMode(mStackLevel);
            }

            if (mChartAdapter != null) {

                canUpDepartment = true;
                this.onStart2();
                MiscUtils.logIntWithTag(mParentDeptId, "marlow onPreviousLevel deptId ", TAG);
                // The last tab is dropped and the new last tab loses its separator. It stays
                // checked unless it is the only remaining tab, matching how addNavigationTab
                // leaves a lone root tab unchecked.
                if (mNavigationView.getChildCount() > 1) {
                    mNavigationView.removeViewAt(mNavigationView.getChildCount() - 1);

                    final CCPRadioButton radioButton = (CCPRadioButton) mNavigationView.getChildAt(mNavigationView.getChildCount() - 1);
                    if (radioButton != null) {
                        radioButton.setCompoundDrawables(null, null, null, null);
                        radioButton.setChecked(mNavigationView.getChildCount() == 1 ? false: true);
                    }
                }

                if (mListView != null) {
                    mListView.setSelection(mFirstVisiblePos);
                }

                Logger6.logVerboseTagged(TAG, "marlow test onPreviousLevel mParentDeptId " + mParentDeptId);
            }
        }
        if (!canUpDepartment) {
            Logger6.logVerboseTagged(TAG, "marlow test onPreviousLevel false ");
        }

        return canUpDepartment;
    }

    @Override
    public final int getLayoutId() {

        return R.layout.ytx_enterprise_hierarchy_layout;
    }

    @Override
    public final void showLoading() {
        page = FIRST_PAGE;
        mRefreshLayout.setEnableLoadMore(true);
        ((TextView) this.mEmptyView).setText(getString(R.string.enterprise_group_empty));
    }

    /**
     * The level is stored even when no adapter exists yet; a reload happens only when the adapter
     * is present.
     */
    public final void setStackLevelAndRefresh(int stackLevel) {
        this.mStackLevel = stackLevel;

        if (this.mChartAdapter == null) {
            return;
        }

            onStart2();

    }

    @Override
    public final void hideLoading() {
        page = FIRST_PAGE;
        mRefreshLayout.setEnableLoadMore(true);
        ((TextView) this.mEmptyView).setText(getString(R.string.ytx_contact_search_no_result));
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);

        try {
            this.mAttachListener = (EmployeeListController) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnEnterpriseAttachListener");
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mStackLevel = getArguments() != null ? getArguments().getInt("dept_hierarchy")
                : 0;
        this.mRouteID = getArguments() != null ? getArguments().getString("extra_departRouteID") : "";
        this.mRouteName = getArguments() != null ? getArguments().getString("extra_departRouteName") : "";
        this.showTotal = getArguments() != null ? getArguments().getBoolean("extra_show_total") : false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("level", this.mStackLevel);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.mSmoothScrollView = (CCPSmoothHorizontalScrollView) super.findViewById(R.id.ytx_navigation_scroll_view);
        this.mNavigationView = (CCPNavigationView) super.findViewById(R.id.ytx_navigation_view);
        this.mListView = (ListView) super.findViewById(R.id.ytx_list);

        this.ytx_user_count_tv = (TextView) super.findViewById(R.id.ytx_user_count_tv);


        this.mListView.setOnItemClickListener(this.mOnItemClickListener);
        this.mEmptyView = super.findViewById(R.id.ytx_empty_tv);
        this.list_rx = new ArrayList<>();
        this.mListView.setEmptyView(this.mEmptyView);
        this.mListView.setOnScrollListener(this);
        this.mSmoothScrollView.setVisibility(View.VISIBLE);
        this.initNavigationLayout();
        // Without both the employee and department DAOs no chart adapter is made, so mChartAdapter
        // stays null, and the methods that use it check for null first.
        if (EmployeeDbManager.getInstance().getDao2() == null || DepartmentDbTools.getInstance().getDao2() == null) {
            this.mListView.setAdapter(null);
        } else {
            if (mChartAdapter != null) {
                this.mChartAdapter.closeCursor();
                this.mChartAdapter = null;
            }
            this.mChartAdapter = new ChartAdapter(this.getActivity(), this.list_rx);
            this.mChartAdapter.initCursor();
            this.mListView.setAdapter(this.mChartAdapter);
        }
        mRefreshLayout = (RefreshLayout) super.findViewById(R.id.pull_down_view);
        mClassicsHeader =(ClassicsHeader)mRefreshLayout.getRefreshHeader();

        long time = System.currentTimeMillis();
        mClassicsHeader.setLastUpdateTime(new Date(time));
        //设置 Header 显示的时间格式
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("最后更新时间 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat(getActivity(),getString(R.string.app_last_update_time)));
        mRefreshLayout.autoRefresh();

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new RefreshCallback(this));
        mRefreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));

        this.org_line = super.findViewById(R.id.org_line);
        this.rel_chkall = (RelativeLayout) super.findViewById(R.id.rel_chkall);
        if (isEnterpriseMode()) {
            this.rel_chkall.setVisibility(View.VISIBLE);
            this.chk_all = (CheckBox) super.findViewById(R.id.org_chk_all);
            // chk_all is assigned only in enterprise mode, and only then does its listener route
            // changes into the select-all logic.
            this.chk_all.setOnCheckedChangeListener(new ChkAllCheckedChangeListener(this));
        }
        if (savedInstanceState == null) {
            // Below the root, a placeholder department with an empty name is shown first. When a
            // route was given, the "0" tab clears that placeholder, and the ids "0/"+routeID are
            // paired by index with the names company+"/"+routeName. For example, route "12/34"
            // with names "Sales/East" gives the tabs (0, company), (12, Sales) and (34, East).
            if (this.mStackLevel > 0) {
                RXDepartment department = new RXDepartment();
                department.setDid((long)this.mStackLevel);
                department.setDnm("");
                this.showDepartment(department);
                if (!StringUtils2.isBlank(mRouteID)) {
                    try {
                        RXClientInfo clientInfo = InviteUserManager.getClientInfo(true);
                        String compNmae = "";
                        if (clientInfo != null) {
                            compNmae = clientInfo.getCompanyname();
                        }
                        String[] ids = ("0" + "/" + mRouteID).split("/");
                        String[] nams = (compNmae + "/" + mRouteName).split("/");
                        for (int i = 0; i < ids.length; i++) {
                            addNavigationTab(ids[i], nams[i]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                this.showDepartment((RXDepartment) null);
            }
        } else {
            // Restore the active level based on the saved state.
            this.mStackLevel = savedInstanceState.getInt("level");
            RXDepartment department = null;
            if (this.mStackLevel > 0) {
                department = new RXDepartment();
                department.setDid((long) this.mStackLevel);
                department.setDnm("");
            }
            this.showDepartment(department);
            if (!AppConfig.BIG_ADDRESS_BOOK) {
                this.onStart2();
            }
        }

        // Runs for both new and restored fragments; it returns at once outside big mode or when
        // isDapartMent is false.
        refreshOnlineData();
    }

    /**
     * True only while a controller is attached and reports isSelectAll; this switches row taps to
     * selection and shows the select-all row.
     */
    public final boolean isEnterpriseMode() {
        return this.mAttachListener != null && this.mAttachListener.isSelectAll();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (this.mSearching) {
                if (this.mAttachListener != null) {
                    this.mAttachListener.refresh();
                }
                return false;
            } else {
                if (mStackLevel > 0) {
                    mParentDeptId = DepartmentDbTools.getInstance().queryDpid(mStackLevel);
                } else {
                    mParentDeptId = -1;
                }
                if (moveUpDepartment()) {
                    Logger6.logVerboseTagged(TAG, "marlow onKeyDown canUpDepartment");
                    return true;
                }
            }

        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Shows the loading dialog and loads the current department's children, with the root sending
     * a null id. The dialog is dismissed on both success and failure, and failure only closes the
     * refresh indicator.
     */
    public final void refreshOnlineData() {
        if (!AppConfig.BIG_ADDRESS_BOOK) {
            return;
        }
        if (!isDapartMent) {
            return;
        }
        if (mBigEnterpriseMode == null) {
            mBigEnterpriseMode = new OrgChartLoader();
        }

        showPostingDialog(com.yuntongxun.plugin.common.R.string.ytx_loading);
        Logger6.logVerboseTagged(PERF_TAG, "[onlineRefreshData] 发起部门请求 deptId=" + mStackLevel);
        // 根部门不传部门ID
        mBigEnterpriseMode.loadDepartment(mStackLevel == 0 ? null : String.valueOf(mStackLevel), new OrgChartLoader.DepartmentLoadListener() {
            @Override
            public void onLoaded(int count, List list) {
                Logger6.logVerboseTagged(PERF_TAG, "[onlineRefreshData] 部门onSuccess(主线程) deptId=" + mStackLevel + " size=" + (list == null ? -1 : list.size()) + " count=" + count);
                // list_rx gets a copy of the rows while the adapter is pointed at the callback's
                // own list, so both hold the same rows at the same positions, as the click
                // handling expects.
                getListRx(EnterpriseHierarchyFragment2.this).clear();
                getListRx(EnterpriseHierarchyFragment2.this).addAll(list);

                EnterpriseHierarchyFragment2.this.dismissDialog();
                ChartAdapter chartAdapter = getChartAdapter(EnterpriseHierarchyFragment2.this);
                chartAdapter.list = list;
                chartAdapter.notifyDataSetChanged();
                Logger6.logVerboseTagged(PERF_TAG, "[onlineRefreshData] 部门列表已notify上屏 deptId=" + mStackLevel);
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.resetNoMoreData();

                // Member paging restarts at 1. The root only closes the refresh, disables
                // load-more and resets the controller; any other department then requests its
                // first member page.
                resetPageOfGetUserInfo(EnterpriseHierarchyFragment2.this);
                if (getStackLevel(EnterpriseHierarchyFragment2.this) == 0) {
                    getRefreshLayout(EnterpriseHierarchyFragment2.this).setEnableLoadMore(false);
                    if (getAttachListener(EnterpriseHierarchyFragment2.this) != null) {
                        getAttachListener(EnterpriseHierarchyFragment2.this).reset();
                    }
                    getRefreshLayout(EnterpriseHierarchyFragment2.this).finishRefresh();
                } else {
                    requestUserInfo(EnterpriseHierarchyFragment2.this, getStackLevel(EnterpriseHierarchyFragment2.this));
                }
                updateUserCount(EnterpriseHierarchyFragment2.this, count);
            }

            @Override
            public void onFailure() {
                Logger6.logVerboseTagged(PERF_TAG, "[onlineRefreshData] 部门onFailure deptId=" + mStackLevel);
                EnterpriseHierarchyFragment2.this.dismissDialog();
                getRefreshLayout(EnterpriseHierarchyFragment2.this).finishRefresh();
            }
        });
    }


    /**
     * Has two data modes: in big mode the rows come from the list field, otherwise from the cursor
     * managed by the super class, and getCount, getItemViewType and getView each choose their
     * source by the same flag.
     */
    public final class ChartAdapter extends BaseCursorProvider {

        List<ContactRow> list;

        /**
         * Holds one RowView binder per view type, created on first use and shared by every row of
         * that type.
         */
        HashMap<Integer, RowView> mViewRows = new HashMap<>();

        public ChartAdapter(FragmentActivity activity, List<ContactRow> list) {
            super(activity, new ContactRow());
            this.list = list;
        }

        @Override
        public final int getCount() {
            return AppConfig.BIG_ADDRESS_BOOK ? this.list.size() : super.getCount();
        }


        /**
         * Integer.MAX_VALUE means a section is absent. With 5 employees and 3 departments,
         * empIndex is 0 and depIndex is 5, so positions 0 to 4 are employees and 5 to 7 are
         * departments in the merged cursor.
         */
        int empIndex = Integer.MAX_VALUE;
        int depIndex = Integer.MAX_VALUE;

        @Override
        public final void initCursor() {
            if (!AppConfig.BIG_ADDRESS_BOOK) {
                empIndex = Integer.MAX_VALUE;
                depIndex = Integer.MAX_VALUE;
                Cursor contactCursor;
                Cursor employeeCursor;
                Cursor emptyCursor = null;
                long currentTimeMillis = System.currentTimeMillis();
                DaoHelper employeeDbTools = EmployeeDbManager.getInstance();
                int stackLevel = getStackLevel(EnterpriseHierarchyFragment2.this);
                if (employeeDbTools.getDao2() == null) {
                    employeeCursor = null;
                } else {
                    // 员工级别下限：当前用户级别减一
                    RXClientInfo clientInfo = InviteUserManager.getClientInfo(true);
                    String level = clientInfo == null ? null : clientInfo.getLevel();
                    int minLevel;
                    if (!StringUtils2.isBlank(level)) {
                        minLevel = BackwardSupportUtil.parseIntOrDefault(level, 0);
                        if (minLevel >= 1) {
                            minLevel--;
                        }
                    } else {
                        minLevel = 0;
                    }
                    org.greenrobot.greendao.Property udid = RXEmployeeDao.Properties.Udid;
                    org.greenrobot.greendao.Property userStatus = RXEmployeeDao.Properties.UserStatus;
                    // Selects the employees whose Udid column equals the current department id,
                    // whose level is at least minLevel and whose status is neither 4 nor 3, joined
                    // with their department rows.
                    String sql = "SELECT * FROM RXEMPLOYEE LEFT OUTER JOIN RXDEPARTMENT ON RXEMPLOYEE." + udid.columnName
                            + " = RXDEPARTMENT." + RXDepartmentDao.Properties.Did.columnName
                            + " WHERE RXEMPLOYEE." + udid.columnName + " = '" + stackLevel
                            + "' AND RXEMPLOYEE." + RXEmployeeDao.Properties.Level.columnName + " >= '" + minLevel
                            + "' AND RXEMPLOYEE." + userStatus.columnName + " != '4' AND RXEMPLOYEE." + userStatus.columnName
                            + " != '3'  ORDER BY RXEMPLOYEE.\"" + RXEmployeeDao.Properties.Order.columnName + "\" ASC ";
                    employeeCursor = ((DatabaseHolder) employeeDbTools.dao.getDatabase()).database.rawQuery(sql, null);
                }
                ArrayList cursors = new ArrayList();
                int count;
                // Empty cursors are closed and left out, so the merged cursor contains only
                // non-empty sections and depIndex can equal the employee count.
                if (employeeCursor == null || employeeCursor.getCount() <= 0) {
                    if (employeeCursor != null) {
                        employeeCursor.close();
                    }
                    count = 0;
                } else {
                    empIndex = 0;
                    count = employeeCursor.getCount();
                    cursors.add(employeeCursor);
                }
                DaoHelper departmentDbTools = DepartmentDbTools.getInstance();
                int departmentLevel = getStackLevel(EnterpriseHierarchyFragment2.this);
                // One fixed department id is always excluded from the child-department query.
                WhereCondition excludeCondition = RXDepartmentDao.Properties.Did.notEq("100122");
                if (departmentDbTools.getDao2() == null) {
                    contactCursor = null;
                } else {
                    org.greenrobot.greendao.query.QueryBuilder queryBuilder = departmentDbTools.getDao2().queryBuilder();
                    WhereCondition parentCondition = RXDepartmentDao.Properties.Dpid.eq(departmentLevel);
                    WhereCondition[] moreConditions = {excludeCondition};
                    queryBuilder.where(parentCondition, moreConditions);
                    queryBuilder.orderCustom(RXDepartmentDao.Properties.Order, " ASC");
                    contactCursor = queryBuilder.buildCursor().query();
                }
                if (contactCursor != null && contactCursor.getCount() > 0) {
                    // The department section starts right after the employee rows, so its offset
                    // is the employee count gathered so far.
                    depIndex = count;
                    count += contactCursor.getCount();
                    cursors.add(contactCursor);
                } else if (contactCursor != null) {
                    contactCursor.close();
                }

                Logger6.logVerboseTagged(TAG, new StringBuilder().append(count).append(" count ").append(" , timeMillis ").append(System.currentTimeMillis() - currentTimeMillis).toString());
                // When neither section has rows, the adapter falls back to the departments with
                // Dpid -1 instead of a merged cursor, or to a null cursor when that DAO is
                // missing.
                if (cursors.size() > 0) {
                    setCursor(new MergeCursor((Cursor[]) cursors.toArray(new Cursor[cursors.size()])));
                } else {
                    DaoHelper dbTools = DepartmentDbTools.getInstance();
                    if (dbTools.getDao2() != null) {
                        org.greenrobot.greendao.query.QueryBuilder queryBuilder = dbTools.getDao2().queryBuilder();
                        WhereCondition noParentCondition = RXDepartmentDao.Properties.Dpid.eq(-1);
                        WhereCondition[] moreConditions = new WhereCondition[0];
                        queryBuilder.where(noParentCondition, moreConditions);
                        emptyCursor = queryBuilder.buildCursor().query();
                    }
                    setCursor(emptyCursor);
                }
            } else {
                // In big mode, reloading means a network fetch that fills list_rx and the
                // adapter's list when it succeeds.
                refreshOnlineData();
            }

            setIsDepartment(EnterpriseHierarchyFragment2.this, true);
        }

        @Override
        public final void notifyChange(String s, boolean z) {
            this.closeCursor();
            this.initCursor();
        }

        @Override
        public final Object getItem(Object reuse, Cursor cursor) {
            ContactRow contactRow = (ContactRow) reuse;
            if (contactRow == null) {
                contactRow = new ContactRow();
            }
            if (empIndex != Integer.MAX_VALUE && cursor.getPosition() < depIndex) {
                // 员工
                contactRow.loadFromCursor(cursor, true);
            } else {
                if (depIndex != Integer.MAX_VALUE && cursor.getPosition() >= depIndex) {
                    // 部门
                    contactRow.loadFromCursor(cursor, false);
                }
            }
            return contactRow;
        }

        @Override
        public final int getItemViewType(int position) {
            // Type 0 is a department and type 1 an employee, which matches the count of 2 returned
            // by getViewTypeCount.
            ContactRow row = AppConfig.BIG_ADDRESS_BOOK ? list.get(position) : (ContactRow) getItem(position);
            return row.isDepartment() ? 0 : 1;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ContactRow row = AppConfig.BIG_ADDRESS_BOOK ? list.get(position) : (ContactRow) getItem(position);
            RowView rowView = null;
            if (row != null) {
                int viewType = row.getViewType();
                rowView = mViewRows.get(viewType);
                if (rowView == null) {
                    if (viewType == 0) {
                        rowView = new CompanyRowView(showTotal);
                    } else if (viewType == 1) {
                        rowView = new EmployeeRowBinder();
                    }
                }
                if(rowView != null){
                    mViewRows.put(viewType, rowView);
                }
            }

            View root = rowView.createView(LayoutInflater.from(this.mContext), convertView);
            rowView.bindView(EnterpriseHierarchyFragment2.this, getAttachCallback(), ((RowTag) root.getTag()), row);
            return root;
        }

        @Override
        public final int getViewTypeCount() {
            return 2;
        }
    }

    /**
     * On the first page, only the refresh indicator is closed. On later pages, an empty batch
     * triggers the no-more-data toast, and hasMoreData decides whether load-more ends normally or
     * is marked finished.
     */
    public final void finishLoadingDepartments(boolean hasMoreData) {
        if (page == FIRST_PAGE) {
            mRefreshLayout.finishRefresh();
            return;
        }

        if (newDataSize == 0) {
            ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.common.R.string.comm_no_more_data), Toast.LENGTH_SHORT);
        }

        if (!hasMoreData) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    public static void setNewDataSize(EnterpriseHierarchyFragment2 fragment, int size) {
        fragment.newDataSize = size;
    }

    /**
     * Enters search mode: it hides the select-all row, the divider and the breadcrumb container,
     * then puts the search adapter and its click listener on the list; setTitle reverses each step
     * when the keyword is cleared.
     */
    public static void setSearchStatus(EnterpriseHierarchyFragment2 fragment) {
        Logger6.logInfoTagged(TAG, "setSearchStatus");
        fragment.mSearching = true;
        fragment.mRefreshLayout.setEnableLoadMore(true);
        if (fragment.isEnterpriseMode() && fragment.rel_chkall != null) {
            fragment.rel_chkall.setVisibility(View.GONE);
        }
        if (fragment.org_line != null) {
            fragment.org_line.setVisibility(View.GONE);
        }
        ((ViewGroup) fragment.mSmoothScrollView.getParent()).setVisibility(View.GONE);
        fragment.mListView.setOnItemClickListener(fragment.mOnSelectItemClickListener);
        fragment.mListView.setAdapter(fragment.mSearchAdapter);
        fragment.mSearchAdapter.notifyDataSetChanged();
        fragment.mEmptyView.setVisibility(View.GONE);
    }

    public static int getVisibleItemCount(EnterpriseHierarchyFragment2 fragment) {
        return fragment.mVisibleItemCount;
    }

    public static boolean isSearching(EnterpriseHierarchyFragment2 fragment) {
        return fragment.mSearching;
    }

    @Override
    public final void onDestroy() {
        // Paging is reset so the department paging starts again from FIRST_PAGE.
        super.onDestroy();
        page = FIRST_PAGE;
        if (mChartAdapter != null) {
            mChartAdapter.closeCursor();
        }
    }
}
