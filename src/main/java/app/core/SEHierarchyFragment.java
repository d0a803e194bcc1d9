/*
 * Shows an organization chart as a list of department and employee rows, with a horizontal row of
 * breadcrumb tabs that tracks the path down from the root department. Tapping a department row
 * stores its type and parent id in corpInfo and dpInfo and adds a tab through pushDepartment. It
 * then reloads the list through HierarchyAdapter.notifyChange, which calls loadDepartments. The
 * back key and isReady read dpInfo to climb one level through moveUpDepartment. A keyword passed
 * to setTitle switches the list to EmployeeAdapter with paged search results, and an empty keyword
 * restores the chart adapter and the tabs. mStackLevel (the current department id), list_rx and
 * page are shared by all these paths, and onAttach requires the host activity to implement
 * EmployeeListController.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yuntongxun.plugin.common.common.base.RXPullDownView;
import com.yuntongxun.plugin.common.common.utils.DynamicTimeFormat;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;
import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.base.CCPNavigationView;
import com.yuntongxun.plugin.rxcontacts.base.CCPRadioButton;
import com.yuntongxun.plugin.rxcontacts.base.CCPSmoothHorizontalScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import skin.support.content.res.SkinCompatResources;

public class SEHierarchyFragment extends AbstractPresenterView implements AbsListView.OnScrollListener {

    /**
     * Minimum gap in milliseconds between two item clicks that isFastClick lets through.
     */
    private static final int FAST_CLICK_DELAY_TIME = 500;

    private static final String TAG = "RongXin.SEHierarchyFragment";

    /**
     * Tag of the root tab; pushing a department whose id turns into this string clears every
     * existing tab first.
     */
    public static final String TAG_DEFAULT_TAB = "0";
    private HierarchyAdapter mChartAdapter;


    private int mNavTabWidth;
    private int mNavTabHeight;
    private CCPSmoothHorizontalScrollView mSmoothScrollView;
    private CCPNavigationView mNavigationView;
    /**
     * Id of the department shown now, with 0 meaning the root; it is also the key into corpInfo
     * and dpInfo and the tag of its breadcrumb tab.
     */
    private int mStackLevel = 0;
    /**
     * Parent department id that moveUpDepartment climbs to; -1 means there is no level to go back
     * to.
     */
    private int mParentDeptId = -1;

    /**
     * List position saved when entering a department and restored by moveUpDepartment when coming
     * back.
     */
    private int mFirstVisiblePos = 0;
    private int mVisibleItemCount;
    private ListView mListView;
    private ClassicsHeader mClassicsHeader;
    private View mEmptyView;
    private LinearLayout.LayoutParams mLayoutParams;
    private EmployeeListController mAttachListener;

    private EmployeeAdapter mSearchAdapter;
    private OrgChartLoader mBigEnterpriseMode;

    private RefreshLayout mRefreshLayout;
    private boolean mSearching = false;
    /**
     * Search page size and zero-based page index; the page returns to 0 on a new keyword, in
     * showLoading, hideLoading and onDestroy, and updateRefreshState treats 0 as the first page.
     */
    private int pageSize = 20;
    private int page = 0;
    private String keyWord = "";


    /**
     * Rows shown by HierarchyAdapter, which keeps this same list instance, so code that fills it
     * must notify the adapter for the change to appear.
     */
    private List<ContactRow> list_rx;
    /**
     * Number of rows the latest page returned; updateRefreshState shows the no-more-data toast
     * when this is 0 on a later page.
     */
    private int newDataSize;

    /**
     * Maps a department id to the didType recorded when its row was tapped; loadDepartments takes
     * the corp-info request path when the value equals "1".
     */
    private Map corpInfo = new HashMap();
    /**
     * Maps a department id to its parent id, filled on row taps and read by isReady and onKeyDown
     * to find where back should go.
     */
    private Map dpInfo = new HashMap();




    /**
     * Adds a breadcrumb tab for the department, or for the root when null, then reports the new
     * level to the host. If the second-to-last tab already carries this id, the last tab is
     * removed instead of adding one. Example: with tabs tagged [0, 12, 34], pushing 12 finds "12"
     * at index 1, so tab 34 is dropped and the new button is discarded.
     */
    public void pushDepartment(RXDepartment department) {

        // A null department stands for the root: id 0 with the enterprise-architecture title.
        if (department == null) {
            department = new RXDepartment();
            department.setDid(0L);
            department.setDnm(getString(R.string.service_enterprise_architecture));
        }
        mStackLevel = department.getDid().intValue();

        // When this runs before onActivityCreated has bound the views, the tab strip is looked up
        // in the activity; initLayoutParams must run too, because mLayoutParams is used below.
        if (mNavigationView == null) {
            mNavigationView = (CCPNavigationView) getActivity().findViewById(R.id.navigation_view);
            initLayoutParams();
        }

        final String tag = String.valueOf(mStackLevel);
        String departmentName = department.getDnm();
        if (departmentName != null) {
            // Pushing the root starts a fresh breadcrumb.
            if (TAG_DEFAULT_TAB.equals(tag)) {
                mNavigationView.removeAllViews();
            }

            final CCPRadioButton button = new CCPRadioButton(getActivity(), null, R.style.CCPStyleTabButton);
            button.setMaxHeight(mNavTabHeight);

            //设置一个最小宽度
            button.setMinimumWidth(mNavTabWidth);

            button.setCompoundDrawablePadding(10);
            //设置部门名字
            button.setViewText(departmentName.endsWith(" ") ? departmentName : departmentName + " ");
            //设置tab 的对应 的部门Id
            button.setTag(tag);

            button.setClickable(true);

            // The first tab has no left margin, no separator icon and stays unchecked.
            // mLayoutParams is one shared object, so the zero margin also applies to tabs added
            // later.
            if (mNavigationView.getChildCount() == 0) {
                mLayoutParams.leftMargin = 0;
                //第一个tab radioButton后面 无图标
                button.setCompoundDrawables(null, null, null, null);
                button.setChecked(false);
            } else {
                // Every existing tab gets the separator icon on its right and is unchecked, so
                // only the new last tab ends up checked.
                int childCount = mNavigationView.getChildCount();
                // 设置按钮之间的间隔
                for (int i = 0; i < childCount; ++i) {
                    button.setPadding(10, 0, 10, 0);
                    CCPRadioButton priBtn = (CCPRadioButton) mNavigationView.getChildAt(i);

                    //非第一个tab radioButton后面 有分割符图标
                    Drawable drawable = SkinCompatResources.getDrawable(getActivity(), R.mipmap.org_separator);

                    if (drawable != null) {
                        // setCompoundDrawables draws nothing unless the drawable has bounds, so
                        // they are set to its own minimum size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        priBtn.setCompoundDrawables(null, null, drawable, null);
                    }
                    priBtn.setChecked(false);
                }
                button.setChecked(true);
            }

            // 设置点击回滚到对应的部门
            button.setOnClickListener(new NavTabClickListener(this, tag, button, departmentName));

            // 倒数第二个tab与当前部门相同时移除最后一个tab，否则添加一个新的tab
            View previousChild = mNavigationView.getChildAt(mNavigationView.getChildCount() - 2);
            // ViewGroup.getChildAt returns null for an index out of range, so with fewer than two
            // tabs previousChild is null and the button is always added.
            if (previousChild != null && previousChild.getTag().equals(tag) && mNavigationView.getChildCount() - 1 > 0) {

                mNavigationView.removeView(mNavigationView.getChildAt(mNavigationView.getChildCount() - 1));

            } else {
                mNavigationView.addView(button, mLayoutParams);
            }

            // Posted so that the scroll runs after the changed tab strip has been laid out.
            mSmoothScrollView.post(new ScrollToEndRunnable(this));
        }


        // The host learns the new level even when the department has no name and no tab was
        // changed.
        if (this.mAttachListener != null) {
            this.mAttachListener.setMode(mStackLevel);
        }
    }

    /**
     * Stores the level and reloads only when the chart adapter exists; otherwise the level is used
     * by the next load.
     */
    public void setStackLevelAndRefresh(int level) {
        this.mStackLevel = level;
        if (mChartAdapter == null) {
            return;
        }
        this.onStart2();
    }

    @Override
    public void onStart2() {
        if (mChartAdapter != null) {
            mChartAdapter.notifyChange("", false);
        }
    }

    @Override
    public void release() {
        if (mSearchAdapter != null) {
            mSearchAdapter.notifyDataSetChanged();
        }
        if (mChartAdapter != null) {
            mChartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Computes the tab sizes and the shared tab layout params once; later calls do nothing. Tabs
     * get a minimum width taken from the action bar height dimension, a maximum height from the
     * tab bar height, vertical centering and a 1dp bottom margin.
     */
    public void initLayoutParams() {
        if (mLayoutParams == null) {
            mNavTabWidth = DimenUtil2.getDimenPx(R.dimen.abc_action_bar_default_height, getActivity());
            mNavTabHeight = DimenUtil2.getDimenPx(com.yuntongxun.plugin.common.R.dimen.DefaultTabbarHeight, getActivity());

            mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            mLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            mLayoutParams.bottomMargin = DensityUtils.dpToPx(getActivity(), 1f);
        }
    }

    /**
     * Attached mode holds only while a host exists and reports select-all.
     */
    public boolean isAttachedMode() {
        return mAttachListener != null && mAttachListener.isSelectAll();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSmoothScrollView = (CCPSmoothHorizontalScrollView) findViewById(R.id.ytx_navigation_scroll_view);
        mNavigationView = (CCPNavigationView) findViewById(R.id.ytx_navigation_view);

        mListView = (ListView) findViewById(R.id.ytx_list);
        mListView.setOnItemClickListener(mOnItemClickListener);

        mEmptyView = findViewById(R.id.ytx_empty_tv);

        // The list must exist before the adapter is built, because the adapter keeps this
        // reference.
        list_rx = new ArrayList<ContactRow>();

        mListView.setEmptyView(mEmptyView);
        mListView.setOnScrollListener(this);

        mSmoothScrollView.setVisibility(View.VISIBLE);

        initLayoutParams();

        // 加载列表显示
        if (EmployeeDbManager.getInstance().getDao2() == null || DepartmentDbTools.getInstance().getDao2() == null) {
            // Without the databases the list has no adapter and mChartAdapter may stay null; most
            // methods check for that before using it.
            mListView.setAdapter(null);
        } else {
            // Any previous adapter's cursor is closed before it is replaced.
            if (mChartAdapter != null) {
                mChartAdapter.closeCursor();

                mChartAdapter = null;
            }
            mChartAdapter = new HierarchyAdapter(getActivity(), list_rx);
            mChartAdapter.initCursor();
            mListView.setAdapter(mChartAdapter);
        }

        mRefreshLayout = (RefreshLayout) findViewById(R.id.pull_down_view);
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis()));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("最后更新时间 MM-dd HH:mm", Locale.CHINA));

        mClassicsHeader.setTimeFormat(new DynamicTimeFormat(getActivity(), getString(R.string.app_last_update_time)));

        mRefreshLayout.setEnableAutoLoadMore(true);

        // Load-more starts off in chart mode; enterSearchStatus and hideLoading turn it on.
        mRefreshLayout.setEnableLoadMore(false);

        mRefreshLayout.setOnRefreshListener(new RefreshCallback2(this));

        mRefreshLayout.setOnLoadMoreListener(new LoadMoreListener3(this));

        // Any level read from the arguments in onCreate is replaced here: 0 with the root tab on a
        // fresh start, or the saved "level" value after recreation.
        mStackLevel = 0;
        if (savedInstanceState == null) {
            pushDepartment(null); // 加载到公司列表
        } else {
            mStackLevel = savedInstanceState.getInt("level");
            if (mStackLevel == 0) {
                pushDepartment(null); // 加载到公司列表
            }
        }

        // 加载部门数据
        loadDepartments();

    }

    /**
     * Two routes. At a non-root level whose recorded didType is not "1", a loading dialog is shown
     * and OrgChartLoader loads that department into DialogListCallback. At the root, or for a "1"
     * department, a getCorpInfo request carrying the parent id (null at the root) is queued
     * through Retrofit, and its reply goes to SettingsFetchCallback, which wraps the loader and
     * ListRefreshCallback. Example: tapping department 12 with didType "1" queues getCorpInfo with
     * "12".
     */
    public void loadDepartments() {
        if (mStackLevel != 0 && !"1".equals(corpInfo.get(mStackLevel))) {
            if (this.mBigEnterpriseMode == null) {
                mBigEnterpriseMode = new OrgChartLoader();
            }
            showPostingDialog(com.yuntongxun.plugin.common.R.string.ytx_loading);
            // This branch requires a non-zero level, so the id string is always passed here.
            mBigEnterpriseMode.loadDepartment(mStackLevel != 0 ? String.valueOf(mStackLevel) : null, new DialogListCallback(this));

        } else {

            if (this.mBigEnterpriseMode == null) {
                mBigEnterpriseMode = new OrgChartLoader();
            }
            OrgChartLoader bigEnterpriseMode = this.mBigEnterpriseMode;

            ApiService service = BaseRequestService.getRetrofit().create(ApiService.class);

            Envelope<ParentAccountHolder> envelope = new Envelope<ParentAccountHolder>(new ParentAccountHolder(mStackLevel != 0 ? String.valueOf(mStackLevel) : null));

            RequestWrapper<ParentAccountHolder> request = new RequestWrapper<ParentAccountHolder>(envelope);
            Call<CallResponse<com.alibaba.fastjson.JSONObject>> call = service.getCorpInfo(request);

            // enqueue sends the request asynchronously, and on Android Retrofit delivers the
            // callback on the main thread.
            call.enqueue(new SettingsFetchCallback(bigEnterpriseMode, new ListRefreshCallback(this)));

        }
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            this.mAttachListener = (EmployeeListController) activity;
        } catch (ClassCastException e2) {
            throw new ClassCastException(activity.toString() +
                    " must implement OnEnterpriseAttachListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The starting level comes from the "dept_hierarchy" argument, or 0 without arguments.
        super.onCreate(savedInstanceState);
        this.mStackLevel = this.getArguments() != null ? this.getArguments().getInt("dept_hierarchy") : 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        page = 0;
    }


    /**
     * 处理搜索关键字变化
     */
    @Override
    public void setTitle(String schWord) {
        LogHelper.i(TAG, "onSearchTextChange: text=" + schWord);
        // The search adapter is created lazily; its filter callback switches to the search layout
        // only when the keyword it reports is non-empty.
        if (this.mSearchAdapter == null) {
            this.mSearchAdapter = new EmployeeAdapter(getActivity(), mAttachListener);
            this.mSearchAdapter.setCallback(new EmployeeAdapter.FilterListener() {
                @Override
                public void onFiltered(int count, String schWord) {
                    LogHelper.i(TAG, "Callback SearchEnd Count=" + count);
                    if (!StringUtils2.isEmpty(schWord)) {
                        enterSearchStatus(SEHierarchyFragment.this);
                    }
                }
            });
        }

        keyWord = schWord;
        page = 0;
        // An empty keyword restores chart mode: refresh and load-more are disabled, the tab bar is
        // shown again, and the chart click listener and adapter return.
        if (StringUtils2.isEmpty(schWord)) {
            this.mSearchAdapter.notifyDataSetChanged();

            LogHelper.i(TAG, "setInitStatus");
            mSearching = false;

            mRefreshLayout.setEnableLoadMore(false);

            mRefreshLayout.setEnableRefresh(false);

            ((ViewGroup) mSmoothScrollView.getParent()).setVisibility(View.VISIBLE);

            mListView.setOnItemClickListener(mOnItemClickListener);

            mListView.setAdapter(mChartAdapter);
            if (mChartAdapter != null) {
                mChartAdapter.notifyDataSetChanged();
            }

            this.mEmptyView.setVisibility(View.GONE);
        } else {

            // A non-empty keyword starts a paged search from page 0.
            loadSearchResults(schWord);

        }
    }

    /**
     * Requests one page of results for the keyword with pageSize rows at the current page index,
     * showing the loading dialog when the keyword is not null; the results are handled by
     * SearchResultCallback.
     */
    public void loadSearchResults(String schWord) {
        if (this.mBigEnterpriseMode == null) {
            mBigEnterpriseMode = new OrgChartLoader();
        }

        if (schWord != null) {
            showPostingDialog(com.yuntongxun.plugin.common.R.string.ytx_loading);
        }
        mBigEnterpriseMode.searchPaged(schWord, 2, pageSize, page, new SearchResultCallback(this, schWord));
    }


    /**
     * Static, so the click gap is measured across all instances of this fragment.
     */
    private static long lastClickTime;

    /**
     * 是否快速点击
     */
    public static boolean isFastClick() {
        // Returns true when fewer than 500 ms have passed since the previous call, and records
        // every call. Example: calls at 1000, 1300 and 1900 ms return false, true (gap 300) and
        // false (gap 600).
        long time = System.currentTimeMillis();

        //如果俩次点击间短时间较短认为是快速点击事件不处理
        boolean result = (time - lastClickTime) < FAST_CLICK_DELAY_TIME;

        lastClickTime = time;
        return result;
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LogHelper.d(TAG, "onItemClick tabIndex " + mStackLevel + " ,position " + position);
            if (mChartAdapter == null || isFastClick()) {
                return;
            }
            // With BIG_ADDRESS_BOOK the row comes straight from list_rx; otherwise it comes from
            // the adapter.
            ContactRow go = (ContactRow) (AppConfig.BIG_ADDRESS_BOOK ? list_rx.get(position) : mChartAdapter.getItem(position));

            if (go != null) {

                // Entering a department saves its id as the level, its parent id, the scroll
                // position and its type and parent in the maps, then pushes a tab, reloads and
                // scrolls to the top.
                if (go.isDepartment()) {

                    SEHierarchyFragment.this.mStackLevel = go.getDepartment().getDid().intValue();
                    SEHierarchyFragment.this.mParentDeptId = go.getDepartment().getDpid();
                    mFirstVisiblePos = parent.getFirstVisiblePosition();
                    SEHierarchyFragment.this.corpInfo.put(mStackLevel, go.getDepartment().getDidType());
                    SEHierarchyFragment.this.dpInfo.put(mStackLevel, go.getDepartment().getDpid());
                    LogHelper.d(TAG, "mirel test mStackLevel " + mStackLevel + " mParentDeptId " + mParentDeptId);
                    SEHierarchyFragment.this.pushDepartment(go.getDepartment());

                    SEHierarchyFragment.this.onStart2();

                    if (mListView != null) {
                        mListView.setSelection(0);
                    }

                } else {
                    // An employee row opens the profile, except in attached mode, where the list
                    // reloads if the host reports that it has this employee.
                    if (!isAttachedMode()) {
                        EnterpriseManager.openEmployeeProfile(getContext(), go.getEmployee());
                    } else {
                        if (mAttachListener != null && mAttachListener.hasEmployee(go.getEmployee())) {
                            SEHierarchyFragment.this.onStart2();
                            return;
                        }
                    }

                }
            }

        }
    };


    /**
     * Click handling while search results are shown; enterSearchStatus installs it.
     */
    private AdapterView.OnItemClickListener mOnSelectItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Items of the search adapter are cast to RXEmployee.
            RXEmployee employee = (RXEmployee) SEHierarchyFragment.this.mSearchAdapter.getItem(position);
            if (employee != null) {
                if (isAttachedMode()) {
                    if (SEHierarchyFragment.this.mAttachListener != null) {
                        SEHierarchyFragment.this.mAttachListener.hasEmployee(employee);
                        return;
                    }
                    return;
                }
                EnterpriseManager.openEmployeeProfile(getContext(), employee);
                if (SEHierarchyFragment.this.mAttachListener != null) {
                    SEHierarchyFragment.this.mAttachListener.refresh();
                }
            }
        }
    };


    /**
     * On the first page the no-more-data state is cleared. On later pages an empty result shows a
     * toast; then, when mOpened is false, the layout is marked as having no more data, and
     * otherwise the load-more spinner is finished.
     */
    public void updateRefreshState(boolean mOpened) {
        if (page == 0) {
            mRefreshLayout.resetNoMoreData();

        } else {

            if (newDataSize == 0) {
                ToastUtil.showToastMessage(getString(com.yuntongxun.plugin.common.R.string.comm_no_more_data), 0);
            }

            if (!mOpened) {
                mRefreshLayout.setNoMoreData(true);
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }

    }

    /**
     * List adapter over list_rx with two row types; its data reload runs loadDepartments instead
     * of querying a cursor.
     */
    public final class HierarchyAdapter extends BaseCursorProvider {
        /**
         * Cursor positions splitting the rows; Integer.MAX_VALUE means unset.
         */
        int empIndex = Integer.MAX_VALUE;
        List<ContactRow> list;

        public HierarchyAdapter(FragmentActivity context, List rx) {
            super(context, new ContactRow());
            list = rx;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public void initCursor() {

            loadDepartments();
        }

        @Override
        public void notifyChange(String keyword, boolean cleanImage) {
            closeCursor();
            initCursor();
            notifyDataSetChanged();
        }

        /**
         * One RowView per view type, reused for every position of that type.
         */
        HashMap<Integer, RowView> mViewRows = new HashMap<>();
        /**
         * getItem reads rows before depIndex with loadFromCursor(row, true) when empIndex is set,
         * and rows at or after depIndex with false. Example: with empIndex 0 and depIndex 5,
         * position 3 uses true and position 7 uses false; with neither set the row is returned
         * unfilled.
         */
        int depIndex = Integer.MAX_VALUE;


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ContactRow rx = list.get(position);
            RowView rv;
            if (rx == null) {
                rv = null;
            } else {
                int itemType = rx.getViewType();
                rv = mViewRows.get(itemType);
                if (rv == null) {
                    if (itemType == 0) {
                        rv = new CompanyRowView(false);
                    } else if (itemType == 1) {
                        rv = new EmployeeRowBinder();
                    }
                }
                if (rv != null) {
                    mViewRows.put(itemType, rv);
                }
            }

            View v = rv.createView(LayoutInflater.from(mContext), convertView);
            rv.bindView(SEHierarchyFragment.this, getAttachListener(), (RowTag) v.getTag(), rx);

            return v;
        }

        @Override
        public Object getItem(Object r, android.database.Cursor row) {

            ContactRow rx = (ContactRow) r;
            if (rx == null) {
                rx = new ContactRow();
            }

            if (empIndex != Integer.MAX_VALUE && row.getPosition() < depIndex) {
                rx.loadFromCursor(row, true);
                return rx;
            } else if (depIndex != Integer.MAX_VALUE && row.getPosition() >= depIndex) {
                rx.loadFromCursor(row, false);
                return rx;
            }
            return rx;
        }

        @Override
        public int getViewTypeCount() {
            // Two types, matching getItemViewType: 0 for departments, 1 for everything else.
            return 2;
        }


        @Override
        public int getItemViewType(int position) {
            ContactRow rx = list.get(position);

            if (rx.isDepartment()) {
                return 0;
            }

            return 1;
        }
    }


    public EmployeeListController getAttachListener() {
        return mAttachListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mVisibleItemCount = visibleItemCount;
        View topChild = view.getChildAt(view.getFirstVisiblePosition());

        boolean flag = false;
        if (topChild != null) {
            if (topChild.getTop() == 0) {
                flag = true;
            } else {
                flag = false;
            }
        }

        if (mSmoothScrollView != null) {
            if (flag) {
                findViewById(R.id.ytx_line).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ytx_line).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE) {

            if (this.mAttachListener != null) {
                this.mAttachListener.clearAll();
            }
        }
    }


    /**
     * Climbs to mParentDeptId, which the caller must set (0 or more); it is reset to -1, so a
     * second call returns false until it is set again. When the chart adapter exists, the list
     * reloads, the last tab is removed and the new last tab loses its separator, staying checked
     * unless it is the only tab, and the saved scroll position returns. Example: level 34 with
     * parent 12 and tabs [0, 12, 34] becomes level 12 with tabs [0, 12].
     */
    public final boolean moveUpDepartment() {

        LogHelper.appendAndLog(mParentDeptId, TAG, new StringBuilder("mirel test canUpDepartment mParentDeptId "));
        if (mParentDeptId < 0) {
            LogHelper.d(TAG, "mirel test onPreviousLevel false ");
            return false;
        }

        mStackLevel = mParentDeptId;
        mParentDeptId = -1;

        if (mAttachListener != null) {
            mAttachListener.setMode(mStackLevel);
        }

        if (mChartAdapter != null) {
            onStart2();

            LogHelper.logInt(mParentDeptId, "mirel onPreviousLevel deptId ", TAG);

            // 移除最后一个部门tab
            if (mNavigationView.getChildCount() > 1) {
                mNavigationView.removeViewAt(mNavigationView.getChildCount() - 1);

                CCPRadioButton last = (CCPRadioButton) mNavigationView.getChildAt(mNavigationView.getChildCount() - 1);
                if (last != null) {
                    last.setCompoundDrawables(null, null, null, null);

                    last.setChecked(mNavigationView.getChildCount() == 1 ? false : true);
                }
            }

            if (mListView != null) {
                mListView.setSelection(mFirstVisiblePos);
            }

            LogHelper.appendAndLog(mParentDeptId, TAG, new StringBuilder("mirel test onPreviousLevel mParentDeptId "));

            return true;
        } else {
            LogHelper.d(TAG, "mirel test onPreviousLevel false ");
            return false;
        }
    }

    @Override
    public void showLoading() {
        this.page = 0;
        mRefreshLayout.setEnableLoadMore(false);

        TextView textView = (TextView) mEmptyView;

        textView.setText(getString(R.string.enterprise_group_empty));

    }

    @Override
    public void hideLoading() {
        this.page = 0;

        mRefreshLayout.setEnableLoadMore(true);

        TextView textView = (TextView) mEmptyView;

        textView.setText(getString(R.string.ytx_contact_search_no_result));
    }

    /**
     * Static and given the fragment to switch into search mode: the tab bar's parent is hidden,
     * the list takes the search click listener and adapter, and load-more is enabled.
     */
    public static void enterSearchStatus(SEHierarchyFragment host) {
        LogHelper.i(TAG, "setSearchStatus");

        host.mSearching = true;
        host.mRefreshLayout.setEnableLoadMore(true);

        ((ViewGroup) host.mSmoothScrollView.getParent()).setVisibility(View.GONE);

        host.mListView.setOnItemClickListener(host.mOnSelectItemClickListener);

        host.mListView.setAdapter(host.mSearchAdapter);
        host.mSearchAdapter.notifyDataSetChanged();

        host.mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public boolean isReady() {

        if (mSearching) {
            if (this.mAttachListener != null) {
                this.mAttachListener.refresh();
            }
            return false;
        }
        if (mStackLevel > 0) {
            // A department with no dpInfo entry gets -1, which makes moveUpDepartment return
            // false.
            mParentDeptId = dpInfo.get(Integer.valueOf(mStackLevel)) != null ? ((Integer) dpInfo.get(Integer.valueOf(mStackLevel))).intValue() : -1;
            return moveUpDepartment();
        }

        LogHelper.d(TAG, "amirel mParentDeptId onKeyDown canUpDepartment");
        mParentDeptId = -1;
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_enterprise_hierarchy_layout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (mSearching) {
                if (this.mAttachListener != null) {
                    this.mAttachListener.refresh();
                }
                return false;
            }

            if (mStackLevel > 0) {
                mParentDeptId = dpInfo.get(Integer.valueOf(mStackLevel)) != null ? ((Integer) dpInfo.get(Integer.valueOf(mStackLevel))).intValue() : -1;
            } else {
                mParentDeptId = -1;
            }

            if (moveUpDepartment()) {
                LogHelper.d(TAG, "mirel onKeyDown canUpDepartment");
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Reports the bottom only when the last child fits within the list's height and the last
     * visible position is the adapter's last item.
     */
    private RXPullDownView.OnViewScrollBottomListener mOnListViewBottomListener = new RXPullDownView.OnViewScrollBottomListener() {

        /**
         * 是否滑动到了底部
         */
        @Override
        public boolean isViewBottom() {

            View lastVisibleItemView = mListView.getChildAt(mListView.getChildCount() - 1);
            if (lastVisibleItemView == null) {
                return false;
            } else if (lastVisibleItemView.getBottom() <= mListView.getHeight() &&
                    mListView.getLastVisiblePosition() == (mListView.getAdapter().getCount() - 1)) {
                //最后一个条目完全显示，可以上拉
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Reports the top when the child found has its top edge at 0; no child gives false.
     */
    private RXPullDownView.OnViewScrollTopListener mOnListViewTopListener = new RXPullDownView.OnViewScrollTopListener() {
        @Override
        public boolean isViewTop() {
            View firstVisibleItemView = mListView.getChildAt(mListView.getFirstVisiblePosition());
            if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {
                return true;
            }
            return false;
        }
    };

    public static void setNewDataSize(SEHierarchyFragment fragment, int size) {
        fragment.newDataSize = size;
    }

    public static void setListRx(SEHierarchyFragment fragment, List<ContactRow> list) {
        fragment.list_rx = list;
    }

    public static HierarchyAdapter getChartAdapter(SEHierarchyFragment fragment) {
        return fragment.mChartAdapter;
    }

    public static RefreshLayout getRefreshLayout(SEHierarchyFragment fragment) {
        return fragment.mRefreshLayout;
    }

    public static EmployeeAdapter getSearchAdapter(SEHierarchyFragment fragment) {
        return fragment.mSearchAdapter;
    }

    public static int getPage(SEHierarchyFragment fragment) {
        return fragment.page;
    }

    public static View getEmptyView(SEHierarchyFragment fragment) {
        return fragment.mEmptyView;
    }

    public static CCPNavigationView getNavigationView(SEHierarchyFragment fragment) {
        return fragment.mNavigationView;
    }

    public static ListView getListView(SEHierarchyFragment fragment) {
        return fragment.mListView;
    }

    public static CCPSmoothHorizontalScrollView getSmoothScrollView(SEHierarchyFragment fragment) {
        return fragment.mSmoothScrollView;
    }

    public static boolean isSearching(SEHierarchyFragment fragment) {
        return fragment.mSearching;
    }

    /** Starts paging of the search results again from the first page. */
    public static void resetPage(SEHierarchyFragment fragment) {
        fragment.page = 0;
    }

    /** Moves on to the next page of search results. */
    public static void nextPage(SEHierarchyFragment fragment) {
        fragment.page++;
    }

    public static String getKeyWord(SEHierarchyFragment fragment) {
        return fragment.keyWord;
    }
}
