/*
 * Fragment that lists recorded demand media in a single-column grid, with pull-to-refresh and
 * paged loading. onViewCreated finds the views, builds the media adapter wrapped in
 * LoadMoreChannelAdapter, and installs the refresh, load-more and click listeners. onResume and
 * onRefresh both go through loadData, which builds a page query and sends the LiveApi result to
 * DemandListCallback through DemandMediaLoadCallback. The static accessors let those separate
 * callback classes reach the list, the adapter and the empty-state views, and updateEmptyView
 * switches the empty state from the adapter's item count.
 */
package app.core;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.model.DemandMedia;

import java.util.ArrayList;
import java.util.List;

public class LiveDemandFragment extends ReceiverFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in the static block from the simple class name and exposed through getLogTag.
     */
    private static final String TAG;
    private List<DemandMedia> mDataList = new ArrayList<>();
    private LoadMoreChannelAdapter mAdapter;
    private SwipeRefreshLayout mSwipeLayout;
    private View mEmptyLayout;
    private ImageView mEmptyImg;
    private TextView mTvEmptyHint1;
    private TextView mTvEmptyHint2;

    /**
     * Last page number requested; -1 means none yet, so the pre-increment in loadData makes the
     * first request page 0.
     */
    private int pageNo =-1;

    static {
        Logger6 logger = Logger6.INSTANCE;
        TAG = LiveDemandFragment.class.getSimpleName();
    }

    /**
     * These static accessors exist so that listener and callback classes outside this fragment can
     * reach its private fields.
     */
    public static LoadMoreChannelAdapter getAdapter(LiveDemandFragment fragment) {
        return fragment.mAdapter;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static List getDataList(LiveDemandFragment fragment) {
        return fragment.mDataList;
    }

    public static SwipeRefreshLayout getSwipeLayout(LiveDemandFragment fragment) {
        return fragment.mSwipeLayout;
    }

    public static View getEmptyLayout(LiveDemandFragment fragment) {
        return fragment.mEmptyLayout;
    }

    public static ImageView getEmptyImg(LiveDemandFragment fragment) {
        return fragment.mEmptyImg;
    }

    public static TextView getTvEmptyHint1(LiveDemandFragment fragment) {
        return fragment.mTvEmptyHint1;
    }

    public static TextView getTvEmptyHint2(LiveDemandFragment fragment) {
        return fragment.mTvEmptyHint2;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_live_fragment_data;
    }

    @Override
    public final BasePresenter getPresenter() {
        // No presenter is used; data comes from the direct LiveApi call in loadData.
        return null;
    }


    /**
     * Each call asks for the page after pageNo. While mSwipeLayout is refreshing the counter is reset
     * to -1 first, so the request starts over at page 0. Example: with pageNo at 0 and the flag
     * false, page 1 is requested and pageNo becomes 1.
     */
    public final void loadData(){
        PageQuery pageQuery = new PageQuery();
        pageQuery.resetPageSize();
        pageQuery.setAscDesc();
        if (mSwipeLayout.isRefreshing())
            pageNo=-1;
        pageQuery.setPageNo(++pageNo);
        LiveUrlFetcher fetcher = LiveUrlFetcher.getInstance();
        LiveDemandLoadListener callback = new LiveDemandLoadListener(this);
        ApiClient.getService().getRecordFile("v1", "YOUR_APP_ID", pageQuery).enqueue(new DemandMediaLoadCallback(fetcher, callback));
    }



    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmptyLayout = findViewById(R.id.empty_layout);
        mEmptyImg = (ImageView) findViewById(R.id.iv_empty_img);
        mTvEmptyHint1 = (TextView) findViewById(R.id.tv_empty_msg1);
        mTvEmptyHint2 = (TextView) findViewById(R.id.tv_empty_msg2);
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        FragmentActivity activity = getActivity();
        // A GridLayoutManager with span count 1 puts every item in a single column.
        RecyclerView.LayoutManager manager = new GridLayoutManager(activity, 1);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        mSwipeLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        mSwipeLayout.setDistanceToTriggerSync(300);
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(manager);
        DemandMediaAdapter mediaAdapter = new DemandMediaAdapter(R.layout.ytx_live_item_data_demand, getActivity(), mDataList);
        // LoadMoreChannelAdapter wraps the media adapter; the wrapper is what the RecyclerView
        // shows and what updateEmptyView counts.
        mAdapter = new LoadMoreChannelAdapter(getActivity(), mediaAdapter);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30));
        mAdapter.setLoadMoreListener(new DemandLoadMoreListener(this));
        // Called once here so the empty state is set before any data has been loaded.
        updateEmptyView();
        mediaAdapter.setItemClickListener(new DemandMediaClickListener(this));

        findViewById(R.id.btn_start_live).setOnClickListener(new StartLiveClickListener(this));
    }


    public final void updateEmptyView() {
        // A null adapter, or an item count of 1 or less, shows the empty hints and image. Example:
        // a count of 1 shows them and a count of 2 hides the empty layout.
        if (mAdapter == null || mAdapter.getItemCount() <= 1) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mTvEmptyHint1.setText(R.string.ytx_live_str_no_demand_msg1);
            mTvEmptyHint2.setText(R.string.ytx_live_str_no_mine_msg2);
            mEmptyImg.setImageResource(R.drawable.ytx_live_icon_no_demand);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRefresh() {
        loadData();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // mSwipeLayout is null until onViewCreated runs, so no load starts before that. Otherwise,
        // when mSwipeLayout is not refreshing, the refresh spinner is turned on and a page is loaded.
        if (mSwipeLayout != null && !mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(true);
            loadData();
        }
    }

}
