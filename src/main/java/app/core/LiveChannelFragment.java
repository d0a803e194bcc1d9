/*
 * Shows a paged grid of channels for one of three tabs picked by the type argument: living,
 * on-demand or the current user's own. onActivityCreated binds the views and connects
 * pull-to-refresh and load-more to loadData, and onResume starts the first load. loadData builds
 * query parameters from mType and the page counter and sends them through LiveApiClient with a
 * ChannelListCallback. A failed request switches the empty layout to a network-error message, and
 * updateEmptyInfo shows or hides that layout from the adapter's item count.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.model.Channel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"ValidFragment"})
public class LiveChannelFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    // Tab kinds stored in mType; they choose the query status, the column count and the
    // empty-state texts.
    public static final int TYPE_DEMAND = 2;
    public static final int TYPE_LIVING = 1;
    public static final int TYPE_MINE = 3;
    private static final String TAG = LiveChannelFragment.class.getSimpleName();
    private LoadMoreChannelAdapter mAdapter;
    private ImageView mEmptyImg;
    private View mEmptyLayout;
    private SwipeRefreshLayout mSwipeLayout;
    private TextView mTvEmptyHint1;
    private TextView mTvEmptyHint2;
    private List<Channel> mDataList = new ArrayList();
    private int mType = 0;
    // Last page requested; it starts at -1 so the pre-increment in loadData asks for page 0 first.
    private int pageNo = -1;

    // Stores the tab kind under the key type, which onActivityCreated reads back, so these
    // arguments must be set before the fragment is attached.
    public static LiveChannelFragment newInstance(int i) {
        LiveChannelFragment liveChannelFragment = new LiveChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        liveChannelFragment.setArguments(bundle);
        return liveChannelFragment;
    }

    /** Static accessors through which the list callback and the listeners reach the state. */
    public static String getLogTag() {
        return TAG;
    }

    public static int getType(LiveChannelFragment fragment) {
        return fragment.mType;
    }

    public static LoadMoreChannelAdapter getAdapter(LiveChannelFragment fragment) {
        return fragment.mAdapter;
    }

    public static List<Channel> getChannelList(LiveChannelFragment fragment) {
        return fragment.mDataList;
    }

    public static List<Channel> getDataList(LiveChannelFragment fragment) {
        return fragment.mDataList;
    }

    public static SwipeRefreshLayout getRefreshLayout(LiveChannelFragment fragment) {
        return fragment.mSwipeLayout;
    }

    @Override
    public final void onRefresh() {
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_live_fragment_data;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    // Type 1 sends status LIVEING, types 2 and 3 send ALL, and type 3 also filters by the value
    // from AppMgr.getUserId(); any other type sends no status or uid.
    public void loadData() {
        QueryParams queryParams = new QueryParams();
        int i = this.mType;
        if (i == 1) {
            queryParams.setStatus("LIVEING");
        } else if (i == 2) {
            queryParams.setStatus("ALL");
        } else if (i == 3) {
            queryParams.setStatus("ALL");
            queryParams.setUid(AppMgr.getUserId());
        }
        queryParams.setDefaultPageSize();
        queryParams.setAscending();
        // While the swipe layout is refreshing the counter drops back to -1, so the next line
        // asks for page 0; otherwise it advances, e.g. from page 0 to page 1 on a load-more.
        if (this.mSwipeLayout.isRefreshing()) {
            this.pageNo = -1;
        }
        queryParams.setPageNo(++this.pageNo);
        LiveUrlFetcher liveUrlFetcher = LiveUrlFetcher.getInstance();
        LoadCallback listener = new LoadCallback(this);
        ChannelListCallback callback = new ChannelListCallback(liveUrlFetcher, this.mType == 3, listener);
        ApiClient.getService().queryChannels("v1", "YOUR_APP_ID", queryParams).enqueue(callback);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.mType = getArguments().getInt("type");
        this.mDataList.clear();
        this.mEmptyLayout = findViewById(R.id.empty_layout);
        this.mEmptyImg = (ImageView) findViewById(R.id.iv_empty_img);
        this.mTvEmptyHint1 = (TextView) findViewById(R.id.tv_empty_msg1);
        this.mTvEmptyHint2 = (TextView) findViewById(R.id.tv_empty_msg2);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        int i = this.mType;
        // Type 2 gets one column; every other type gets two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), i == 2 ? 1 : 2);
        this.mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        this.mSwipeLayout.setColorSchemeColors(-16776961, -16711936, -256, -65536);
        this.mSwipeLayout.setDistanceToTriggerSync(300);
        this.mSwipeLayout.setProgressBackgroundColorSchemeColor(-1);
        this.mSwipeLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        ChannelListAdapter channelListAdapter = new ChannelListAdapter(R.layout.ytx_live_item_data, getActivity(), this.mDataList);
        this.mAdapter = new LoadMoreChannelAdapter(getActivity(), channelListAdapter);
        recyclerView.setAdapter(this.mAdapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30));
        // Reaching the end of the list calls loadData, which moves on to the next page unless f is
        // set.
        this.mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                LiveChannelFragment.this.loadData();
            }
        });
        updateEmptyInfo();
        channelListAdapter.setItemClickListener(new ChannelItemListener(this));
        findViewById(R.id.btn_start_live).setOnClickListener(new CreateLiveClickListener2(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        SwipeRefreshLayout swipeRefreshLayout = this.mSwipeLayout;
        if (swipeRefreshLayout == null || swipeRefreshLayout.isRefreshing()) {
            return;
        }
        this.mSwipeLayout.setRefreshing(true);
        loadData();
    }

    // Returns with a debug log while the adapter is unbound. A count above 1 hides the empty
    // layout (8 is View.GONE), while 0 or 1 shows it; the second hint is the same for every tab.
    public void updateEmptyInfo() {
        LoadMoreChannelAdapter loadMoreChannelAdapter = this.mAdapter;
        if (loadMoreChannelAdapter == null) {
            Logger6.logDebugTagged(TAG, "mAdapter is null.");
            return;
        }
        Logger6.logInfoTagged(TAG, "updateEmptyInfo adapter count:" + loadMoreChannelAdapter.getItemCount() + ",mType:" + this.mType);
        if (this.mAdapter.getItemCount() > 1) {
            this.mEmptyLayout.setVisibility(View.GONE);
        } else {
            this.mEmptyLayout.setVisibility(View.VISIBLE);
        }
        this.mTvEmptyHint2.setText(R.string.ytx_live_str_no_mine_msg2);
        int i = this.mType;
        if (i == 1) {
            this.mTvEmptyHint1.setText(R.string.ytx_live_str_no_live_msg1);
            this.mEmptyImg.setImageResource(R.drawable.ytx_live_icon_no_live);
        } else if (i == 2) {
            this.mTvEmptyHint1.setText(R.string.ytx_live_str_no_demand_msg1);
            this.mEmptyImg.setImageResource(R.drawable.ytx_live_icon_no_demand);
        } else if (i == 3) {
            this.mTvEmptyHint1.setText(R.string.ytx_live_str_no_mine_msg1);
            this.mEmptyImg.setImageResource(R.drawable.ytx_live_icon_no_mine);
        }
    }

    /**
     * Receives the outcome of a channel page request (ChannelListCallback). A failure stops a
     * running refresh and empties the list, then switches the empty layout to the network-error
     * message.
     */
    public static final class LoadCallback implements LiveUrlFetcher.LiveStateListener {
        final LiveChannelFragment fragment;

        LoadCallback(LiveChannelFragment fragment) {
            this.fragment = fragment;
        }

        public void onLoadFailed() {
            fragment.pageNo--;
            if (fragment.mSwipeLayout.isRefreshing()) {
                fragment.mSwipeLayout.setRefreshing(false);
                fragment.mDataList.clear();
                fragment.mAdapter.setLoadMode(1);
                fragment.mAdapter.notifyDataSetChanged();
            }
            fragment.mEmptyLayout.setVisibility(View.VISIBLE);
            fragment.mEmptyImg.setImageResource(R.drawable.ytx_live_icon_nowifi);
            fragment.mTvEmptyHint1.setText(R.string.ytx_live_str_network_error1);
            fragment.mTvEmptyHint2.setText(R.string.ytx_live_str_network_error2);
        }
    }
}
