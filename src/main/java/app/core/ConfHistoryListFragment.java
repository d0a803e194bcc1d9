/*
 * Shows the conference history in a pull-to-refresh list with paged load-more, and opens a
 * conference's detail screen when an entry is tapped. onActivityCreated wires the views, adapter,
 * item click dispatcher, online listener and a broadcast receiver. After that, queryConfList is
 * the shared entry point for refresh, load-more, lazy loading and the refresh broadcast.
 * queryConfList shows the refresh spinner, swaps in an error empty view when offline, and resets
 * pageNum unless more pages were asked for. recycler_data is handed to the adapter and re-read
 * from it on click, so both refer to the data the adapter currently shows.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.view.activity.YHCConfEntityDeatailActivity;
import com.yuntongxun.plugin.conference.view.adapter.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ConfHistoryListFragment extends ReceiverFragment implements SwipeRefreshLayout.OnRefreshListener, com.chad.library.adapter.base.listener.OnLoadMoreListener {

    private String TAG = "ConfReserListFragment";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout viewConference;
    private ConferenceHistoryAdapter listAdapter;
    /**
     * Backs the adapter; it is created only while still null, so a recreated view reuses the items
     * already held.
     */
    private List<ConferenceItem2> recycler_data;
    private List<ConferenceItem2> history_conf_list;

    /**
     * Guards queryConfList: the work after starting the spinner runs only while this is false.
     */
    private boolean isQuerying;
    /**
     * Zero-based page index, reset to 0 on a fresh query and increased by one for each load-more
     * request.
     */
    private int pageNum = 0;
    //从页面加载到请求完成回来期间，请求次数
    private int refrashCount = 0;
    private View loadView;
    private HistoryConfOnlineListener historyConfOnlineListener;

    private RecyclerView conf_list_recycler;
    private View noDataView;

    private View errorView;
    private String[] titles;
    //--排序title的item先赋值给变量
    private ConferenceTitleItem todaySort;//今天会议排序
    private ConferenceTitleItem yesSort;//昨天会议排序
    private ConferenceTitleItem weekSort;//一周内会议排序
    private ConferenceTitleItem otherSort;//更早会议排序


    @Override
    public int getLayoutId() {
        return com.yuntongxun.plugin.R.layout.yh_fragment_conf_histroy_list;
    }

    @Override
    public boolean isEnableSwipe() {
        return false;
    }

    @Override
    public boolean hasActionBar() {
        return false;
    }

    /**
     * Only the history-refresh action registered at the end of onActivityCreated triggers a
     * reload, and a null intent or action is ignored; the reload starts again from the first page.
     */
    @Override
    public void handleReceiver(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equals("com.yuntongxun.action.intent.refresh_conf_histroy_list")) {
            queryConfList(false);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Section titles in fixed order: today, yesterday, within a week, earlier.
        titles = new String[]{getString(com.yuntongxun.plugin.common.R.string.str_today),//今天
                getString(com.yuntongxun.plugin.common.R.string.str_yesterday),//昨天
                getString(com.yuntongxun.plugin.common.R.string.str_within_a_week),//一般一周内
                getString(com.yuntongxun.plugin.common.R.string.str_earlier)};//更早

        viewConference = (LinearLayout) findViewById(com.yuntongxun.plugin.R.id.bt_view_conference);
        /**--- 刷新控件以及初始化 --**/
        conf_list_recycler = (RecyclerView) findViewById(com.yuntongxun.plugin.R.id.ytx_conference_list);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(com.yuntongxun.plugin.R.id.swipeLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(33, 37, 64));

        /**--- Recycler布局管理器以及初始化 --**/
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        conf_list_recycler.setLayoutManager(manager);
        if (recycler_data == null) {
            recycler_data = new ArrayList<>();
        }
        listAdapter = new ConferenceHistoryAdapter(getActivity(), recycler_data);
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        listAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreViewConfig());
        conf_list_recycler.setAdapter(listAdapter);
        listAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        listAdapter.expandAll();
        // 初始化列表的事件项
        listAdapter.setOnItemClickListener(new CallbackDispatcher(this, 19));

        // Adds a HistoryConfOnlineListener bound to this fragment to the shared ConferenceManager
        // online listener list.
        historyConfOnlineListener = new HistoryConfOnlineListener(this);
        ConferenceManager.getInstance().onlineListeners.add(historyConfOnlineListener);
        loadView = findViewById(com.yuntongxun.plugin.rxcontacts.R.id.loading_tips_area);
        loadView.setVisibility(View.GONE);
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // Both views are inflated against the list's parent for layout params but not attached;
        // errorView later becomes the adapter's empty view when offline, and noDataView's create
        // button gets a ConfCreateClickListener.
        noDataView = layoutInflater.inflate(com.yuntongxun.plugin.R.layout.plugin_ytx_history_conf_list_empty_view, (ViewGroup) conf_list_recycler.getParent(), false);
        errorView = getActivity().getLayoutInflater().inflate(com.yuntongxun.plugin.R.layout.plugin_ytx_conf_list_no_net_view,
                (ViewGroup) conf_list_recycler.getParent(), false);
        noDataView.findViewById(com.yuntongxun.plugin.R.id.conf_create).setOnClickListener(new ConfCreateClickListener(this));
        //ECDevice.isInitialized()判断是否已经注册成功。
        if (ECDevice.isInitialized()) {
            queryConfList(false);
        }

        // Registers for the same action that handleReceiver checks.
        registerReceiver(new String[]{"com.yuntongxun.action.intent.refresh_conf_histroy_list"});
    }

    /**
     * Synchronized on the fragment, so refresh, load-more and broadcast callers pass through the
     * flag and page updates one at a time.
     */
    public synchronized void queryConfList(boolean wantLoadMore) {
        // Returns when called before onActivityCreated has found the views, for example when a
        // broadcast arrives early.
        if (mSwipeRefreshLayout == null) {
            return;
        }
        mSwipeRefreshLayout.setRefreshing(true);
        if (listAdapter != null && !isQuerying) {
            if (null != listAdapter.getEmptyView()) {
                listAdapter.getEmptyView().setVisibility(View.GONE);
            }
            viewConference.setVisibility(View.GONE);

            // When offline it stops the spinner, clears the data and shows errorView as the empty
            // view, leaving pageNum unchanged.
            if (!NetworkUtils.isConnected(getContext())) {
                mSwipeRefreshLayout.setRefreshing(false);
                listAdapter.setNewData(null);
                listAdapter.setEmptyView(errorView);
                listAdapter.getEmptyView().setVisibility(View.VISIBLE);
                viewConference.setVisibility(View.GONE);
                return;
            }

            /** 用于要求用户重复多次刷新 */
            refrashCount++;
            if (refrashCount >= 2) {
                isQuerying = false;
                refrashCount = 0;
            }
            //如果是加载更多则要求分页添加
            if (!wantLoadMore) {
                // A fresh query starts at page 0; load-more keeps the page that
                // onLoadMoreRequested has already advanced.
                pageNum = 0;
            }
            Logger6.logDebugTagged(TAG, "queryConfListDate is beginning");
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Runs only until the base class reports the fragment as loaded; the loading tips show
        // while the checks run and are hidden at the end either way.
        if (!isLoad()) {
            if (loadView != null)
                loadView.setVisibility(View.VISIBLE);
            if (ECDevice.isInitialized()) {
                queryConfList(false);
            }
            // Every view is null-checked here because lazyLoad can run before onActivityCreated
            // has built the adapter and views; when offline, errorView is shown as in
            // queryConfList.
            if (!VoipMiniManagerHolder.isNetworkConnected(getContext())) {
                if (listAdapter != null) {
                    listAdapter.setNewData(null);
                    listAdapter.setEmptyView(errorView);
                    if (null != listAdapter.getEmptyView()) {
                        listAdapter.getEmptyView().setVisibility(View.VISIBLE);
                    }
                    if (viewConference != null) {
                        viewConference.setVisibility(View.GONE);
                    }
                }
            }
            if (loadView != null)
                loadView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onLoadMore() {
        // Example: after the first page, pageNum goes from 0 to 1, and queryConfList(true) keeps
        // it at 1.
        pageNum++;
        queryConfList(true);
    }

    @Override
    public void onRefresh() {
        queryConfList(false);
    }

    @Override
    public void onDestroyView() {
        if (historyConfOnlineListener != null) {
            ConferenceManager.getInstance().onlineListeners.remove(historyConfOnlineListener);
            historyConfOnlineListener = null;
        }
        super.onDestroyView();
    }


    /**
     * 历史会议点击事件
     */
    public static void handleConfItemClick(ConfHistoryListFragment fragment, int position) {
        Logger6.logDebugTagged("testOnClick", "start time is " + System.currentTimeMillis());
        // recycler_data is re-read from the adapter so the position indexes what is actually
        // displayed.
        fragment.recycler_data = (List) fragment.listAdapter.getData();
        // Positions past the end are ignored; with 3 items, only positions 0 to 2 are handled.
        if (position <= fragment.recycler_data.size() - 1) {
            ConferenceItem2 conferenceItem = fragment.recycler_data.get(position);
            // Other item types do nothing on tap.
            if (conferenceItem instanceof NetConference) {
                NetConference netConference = (NetConference) conferenceItem;
                // Enterprise conferences with room info open YHCConfEntityDeatailActivity with the
                // conference object and the hide-create flag set to true; all others are routed by
                // conference id.
                if (netConference.getRoomInfo() != null && ConferenceUtils.isEntityRoomConference(netConference)) {

                    Intent intent = new Intent();
                    intent.setClass(fragment.getContext(), YHCConfEntityDeatailActivity.class);
                    intent.putExtra("newConfDetailActivity_conference_ishidecreate", true);
                    intent.putExtra("newConfDetailActivity_conference_instance", netConference);
                    fragment.startActivity(intent);
                    return;
                }

                RouterHelper.getInstance().build("/plugin_conference/ytxConferenceDetailActivity")
                        .withString("confId", netConference.getConferenceId()).navigation();
            }
        }
    }

}
