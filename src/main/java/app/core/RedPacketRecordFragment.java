/*
 * Shows a user's red-packet records in a list that pages in more records as the user scrolls.
 * initViews builds the adapter and the scroll listener, then asks RecordLoader for the first page
 * with request type 20. Later pages use type 30. Results come back through onPacketLoaded,
 * onPacketPageLoaded and onLoadFailed. The fields loadingMore, pageIndex, offset and totalCount are
 * shared between the scroll listener and these callbacks, so that only one page request is in
 * flight at a time.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralnebex.redpacketsdk.bean.PageInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketui.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnebex.redpacketui.ui.activity.RPRecordActivity;

import java.util.ArrayList;

public class RedPacketRecordFragment extends BaseFragment4 implements RedPacketListCallback {
    public RedPacketRecordAdapter adapter;
    public LinearLayoutManager layoutManager;
    public boolean loadingMore;
    public RecordLoader presenter;
    public String userAvatar;
    public String userName;
    /**
     * pageIndex counts pages from 1, offset is the starting record index of the next request, and
     * totalCount is the page total taken from the first response.
     */
    public int pageIndex = 1;
    public int offset = 0;
    public int pageSize = 12;
    public int totalCount = 0;

    /**
     * The host activity must be an RPRecordActivity, or the cast throws. The first page puts the
     * summary item ahead of the records.
     */
    @Override
    public final void onPacketLoaded(ArrayList<RedPacketInfo> arrayList, RedPacketInfo redPacketInfo, PageInfo pageInfo) {
        showLoading(false);
        if (getActivity() != null) {
            ((RPRecordActivity) getActivity()).onFirstPageLoaded();
        }
        RedPacketRecordAdapter redPacketRecordAdapter = this.adapter;
        redPacketRecordAdapter.records.add(redPacketInfo);
        redPacketRecordAdapter.notifyItemInserted(0);
        RedPacketRecordAdapter redPacketRecordAdapter2 = this.adapter;
        redPacketRecordAdapter2.records.addAll(arrayList);
        redPacketRecordAdapter2.notifyDataSetChanged();
        // The page size and offset reported by the server replace the local ones. Scrolling then
        // adds a fixed 12 to that offset.
        this.pageSize = pageInfo.length;
        this.offset = pageInfo.offset;
        // Pages of 12 records: 30 records give totalCount 3, so scrolling can load pages 2 and 3,
        // and the check pageIndex < totalCount then stops at page 3.
        this.totalCount = (redPacketInfo.t + 11) / 12;
    }

    @Override
    public final void onPacketPageLoaded(ArrayList<RedPacketInfo> arrayList, PageInfo pageInfo) {
        this.pageSize = pageInfo.length;
        this.offset = pageInfo.offset;
        // When loadingMore is set, the last record is the footer added by the scroll listener. It
        // is removed before the new page is appended, so it is not left in the middle of the list.
        if (!this.loadingMore) {
            RedPacketRecordAdapter redPacketRecordAdapter = this.adapter;
            redPacketRecordAdapter.records.addAll(arrayList);
            redPacketRecordAdapter.notifyDataSetChanged();
        } else {
            RedPacketRecordAdapter redPacketRecordAdapter2 = this.adapter;
            int size = redPacketRecordAdapter2.records.size() - 1;
            redPacketRecordAdapter2.records.remove(size);
            redPacketRecordAdapter2.notifyItemRemoved(size);
            RedPacketRecordAdapter redPacketRecordAdapter3 = this.adapter;
            redPacketRecordAdapter3.records.addAll(arrayList);
            redPacketRecordAdapter3.notifyDataSetChanged();
        }
        this.loadingMore = false;
    }

    /**
     * As in onFirstPageLoaded, the host must be an RPRecordActivity.
     */
    @Override
    public final void onLoadFailed(String str) {
        showLoading(false);
        if (getActivity() != null) {
            ((RPRecordActivity) getActivity()).onFirstPageLoaded();
        }
        // The failure code "20" matches the first-page request type, and only it gets a retry
        // view. The message comparison below can only show the toast if the localized string
        // equals that exact text.
        if (str.equals(String.valueOf(20))) {
            if (loadTargetView != null) {
                loadTargetView.showNetError(new RecordClickListener2(this));
            }
            if (TextUtils.equals(getString(R.string.error_not_net_connect), "sign data is  null")) {
                showToast("sign data is  null");
                return;
            }
            return;
        }
        if (this.loadingMore) {
            int size = this.adapter.records.size() - 1;
            this.adapter.records.remove(size);
            this.adapter.notifyItemRemoved(size);
            this.pageIndex--;
            this.offset -= 12;
            this.loadingMore = false;
        }
        // Every other failure shows the fixed message as a toast.
        if (TextUtils.isEmpty("sign data is  null")) {
            return;
        }
        showToast("sign data is  null");
    }

    @Override
    public final View getTargetView() {
        return getView().findViewById(R.id.target_layout);
    }

    @Override
    public final void initViews(View view, Bundle bundle) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.record_list);
        recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(recyclerView.getContext());
        Context context = this.mContext;
        RedPacketRecordAdapter recordAdapter = new RedPacketRecordAdapter();
        recordAdapter.records = new ArrayList<>();
        recordAdapter.context = context;
        recordAdapter.avatarUrl = this.userAvatar;
        // An empty or null user name shows as "[unknown]". The name and avatar are copied into the
        // adapter here, so they must be set before this method runs.
        if (TextUtils.isEmpty(this.userName)) {
            recordAdapter.userName = "[unknown]";
        } else {
            recordAdapter.userName = this.userName;
        }
        this.adapter = recordAdapter;
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView scrolledView, int i, int i2) {
                // The listener returns early while a page is in flight, when the last record is
                // not the one the layout manager reports, or when the second argument is not
                // larger in magnitude than the first. For example, a(3, -5) passes because 25 > 9.
                if (RedPacketRecordFragment.this.loadingMore || RedPacketRecordFragment.this.layoutManager.findLastVisibleItemPosition() != RedPacketRecordFragment.this.adapter.records.size() - 1 || i2 * i2 <= i * i) {
                    return;
                }
                int i3 = RedPacketRecordFragment.this.pageIndex;
                RedPacketRecordFragment redPacketRecordFragment = RedPacketRecordFragment.this;
                if (i3 < redPacketRecordFragment.totalCount) {
                    redPacketRecordFragment.pageIndex++;
                    RedPacketRecordFragment redPacketRecordFragment2 = RedPacketRecordFragment.this;
                    // The offset moves by a fixed 12, so after one extra page pageIndex is 2 and
                    // offset is 12.
                    redPacketRecordFragment2.offset += 12;
                    // footer row shown while the next page is requested
                    RedPacketInfo redPacketInfo = new RedPacketInfo();
                    redPacketInfo.y = 2;
                    RedPacketRecordFragment.this.adapter.records.add(redPacketInfo);
                    RedPacketRecordAdapter redPacketRecordAdapter = RedPacketRecordFragment.this.adapter;
                    redPacketRecordAdapter.notifyItemInserted(redPacketRecordAdapter.records.size() - 1);
                    // Setting this blocks further triggers until a response or the offline path
                    // clears it.
                    RedPacketRecordFragment.this.loadingMore = true;
                    if (com.ralnebex.redpacketui.netstatus.NetUtils.isNetworkConnected(RedPacketRecordFragment.this.mContext)) {
                        RedPacketRecordFragment redPacketRecordFragment3 = RedPacketRecordFragment.this;
                        redPacketRecordFragment3.presenter.loadRecords(30, redPacketRecordFragment3.offset, redPacketRecordFragment3.pageSize);
                        return;
                    }
                    // With no network, the footer is removed at once, the page step is undone and
                    // loadingMore is cleared. No request is made.
                    RedPacketRecordFragment redPacketRecordFragment4 = RedPacketRecordFragment.this;
                    redPacketRecordFragment4.showToast(redPacketRecordFragment4.getString(R.string.no_network_connected));
                    RedPacketRecordFragment redPacketRecordFragment5 = RedPacketRecordFragment.this;
                    RedPacketRecordAdapter redPacketRecordAdapter2 = redPacketRecordFragment5.adapter;
                    int size = redPacketRecordAdapter2.records.size() - 1;
                    redPacketRecordAdapter2.records.remove(size);
                    redPacketRecordAdapter2.notifyItemRemoved(size);
                    redPacketRecordFragment5.pageIndex--;
                    redPacketRecordFragment5.offset -= 12;
                    redPacketRecordFragment5.loadingMore = false;
                }
            }
        });
        recyclerView.setAdapter(this.adapter);
        // The records are requested before the loading view is shown. Results come back through
        // this fragment as the RedPacketListCallback.
        this.presenter = new RecordLoader(this.mContext, this, 0);
        this.presenter.loadRecords(20, this.offset, this.pageSize);
        showLoading(true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rp_record_fragment;
    }

    /**
     * The arguments user_name and user_avatar are optional. When no arguments exist, both stay
     * null and initViews uses its fallback.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.userName = getArguments().getString("user_name");
            this.userAvatar = getArguments().getString("user_avatar");
        }
    }
}
