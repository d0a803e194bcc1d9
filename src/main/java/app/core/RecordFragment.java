/*
 * Shows a paged list of records. onCreate reads the user name and avatar from the arguments.
 * initView builds the adapter and requests the first page, and onPacketLoaded puts the summary
 * row first, then the items, and sets the page count. Scrolling to the end asks for the next page
 * and appends a placeholder row. That row is removed when the page arrives in onPacketPageLoaded,
 * when the request fails, or at once when there is no network. loadingMore stops a second page
 * request while one is pending.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralnebex.redpacketsdk.bean.PageInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.netstatus.NetUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnebex.redpacketui.ui.activity.RPRecordActivity;

import java.util.ArrayList;

public class RecordFragment extends BaseVerifyFragment implements RedPacketListCallback {

    public RedPacketRecordAdapter2 adapter;
    public String userName, userAvatar;
    /**
     * page counts from 1 and totalPages starts at 0, so scroll paging stays off until
     * onPacketLoaded sets the page count.
     */
    public int page = 1, offset = 0, pageSize = 12, totalPages = 0;
    public boolean loadingMore;
    public RecordLoader presenter;
    public LinearLayoutManager layoutManager;

    @Override
    public final void initView(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.record_list);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(recyclerView.getContext());
        RedPacketRecordAdapter2 recordAdapter = new RedPacketRecordAdapter2();
        recordAdapter.records = new ArrayList<>();
        recordAdapter.context = this.context;
        recordAdapter.avatarUrl = this.userAvatar;
        // A null or empty name is shown as "[unknown]".
        if (TextUtils.isEmpty(this.userName)) {
            recordAdapter.userName = "[unknown]";
        } else {
            recordAdapter.userName = this.userName;
        }
        adapter = recordAdapter;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView scrolledView, int dx, int dy) {
                // The loadingMore check means scrolling again while a page is loading requests
                // nothing.
                if (!loadingMore && layoutManager.findLastVisibleItemPosition() == adapter.records.size() - 1) {
                    // only react to mainly vertical scrolling
                    if (dy * dy > dx * dx) {
                        if (page < totalPages) {
                            page++;
                            // The offset steps by a fixed 12, for example 0 to 12; the next page's
                            // pageInfo then replaces it.
                            offset = offset + 12;
                            RedPacketInfo redPacketInfo = new RedPacketInfo();
                            // The placeholder row is appended last so that every removal path can
                            // find it at the final index.
                            redPacketInfo.y = 2;
                            adapter.records.add(redPacketInfo);
                            adapter.notifyItemInserted(adapter.records.size() - 1);
                            loadingMore = true;
                            boolean isConnected = NetUtils.isNetworkConnected(context);
                            if (isConnected) {
                                presenter.loadRecords(30, offset, pageSize);
                            } else {
                                showToast(getString(R.string.no_network_connected));
                                int size = adapter.records.size() - 1;
                                adapter.records.remove(size);
                                adapter.notifyItemRemoved(size);
                                RecordFragment.this.loadingMore = false;
                                page--;
                                offset = offset - 12;
                            }
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // The presenter is created here, before any scroll event can use it, and the first request
        // goes out with code 20.
        presenter = new RecordLoader(context, this, 1);
        presenter.loadRecords(20, offset, pageSize);
        // The loading view is hidden again in onPacketLoaded or onLoadFailed.
        showLoading(true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rp_record_fragment;
    }

    @Override
    public final View getTargetView() {
        return getView().findViewById(R.id.target_layout);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userName = getArguments().getString("user_name");
            userAvatar = getArguments().getString("user_avatar");
        }
    }

    @Override
    public final void onPacketPageLoaded(ArrayList<RedPacketInfo> infoList, PageInfo pageInfo) {
        // The paging values returned with the page replace the local ones.
        pageSize = pageInfo.length;
        offset = pageInfo.offset;
        if (!loadingMore) {
            adapter.records.addAll(infoList);
            adapter.notifyDataSetChanged();
        } else {
            // While a page is loading, the placeholder is the last row and is removed before the
            // new rows are added.
            int size = adapter.records.size() - 1;
            adapter.records.remove(size);
            adapter.notifyItemRemoved(size);
            adapter.records.addAll(infoList);
            adapter.notifyDataSetChanged();
            loadingMore = false;
        }
    }

    @Override
    public final void onPacketLoaded(ArrayList<RedPacketInfo> infoList, RedPacketInfo totalInfo, PageInfo pageInfo) {
        showLoading(false);
        if (getActivity() != null) {
            ((RPRecordActivity) getActivity()).dismissLoading();
        }
        // The summary row is added first, so it sits at index 0 ahead of the first page's items.
        adapter.records.add(totalInfo);
        adapter.notifyItemInserted(0);
        adapter.records.addAll(infoList);
        adapter.notifyDataSetChanged();
        pageSize = pageInfo.length;
        offset = pageInfo.offset;
        // Pages of 12 records: the summary's count of 30 gives 3 pages.
        totalPages = (totalInfo.t + 11) / 12;
    }

    @Override
    public final void onLoadFailed(String message) {
        showLoading(false);
        if (getActivity() != null) {
            ((RPRecordActivity) getActivity()).dismissLoading();
        }
        if (loadingMore) {
            int size = adapter.records.size() - 1;
            adapter.records.remove(size);
            adapter.notifyItemRemoved(size);
            page--;
            offset = offset - 12;
            loadingMore = false;
        }
        // A message of "20" shows the network error, whose tap (RecordClickListener) loads the first
        // page again; every other message leads to the same fixed toast.
        if (message.equals(String.valueOf(20))) {
            showErrorView(new RecordClickListener(this));
            if (TextUtils.equals(getString(R.string.error_not_net_connect), "sign data is  null")) {
                showToast("sign data is  null");
            }
        } else if (!TextUtils.isEmpty("sign data is  null")) {
            showToast("sign data is  null");
        }
    }

}
