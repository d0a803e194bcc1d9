/*
 * Shows a red packet's detail followed by its paged entries in a RecyclerView, and loads further
 * pages as the user scrolls. initView reads the arguments, seeds the adapter with the detail and
 * the first page, and installs a scroll listener. That listener appends a footer item, sets
 * mLoadingMore and asks the presenter for the next page. onPageLoaded then removes the footer and
 * appends the results. mPageIndex, mPageOffset, mLoadingMore and the adapter's items list are the
 * state these steps share.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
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
import java.util.HashMap;

public class RedPacketDetailFragment extends BaseVerifyFragment implements RedPacketDetailCallback {
    public ArrayList<RedPacketInfo> detailList;
    public String directMessage;
    public LinearLayoutManager layoutManager;
    public RedPacketDetailAdapter mAdapter;
    public boolean mLoadingMore;
    /**
     * Page count (pages of 12 receivers), set in initView; the scroll listener stops
     * requesting pages once mPageIndex reaches it.
     */
    public int mMaxPage;
    /**
     * Pages count from 1, and page 1 arrives through the arguments, so the listener's first
     * increment requests page 2.
     */
    public int mPageIndex = 1;
    /**
     * Advanced by a fixed 12 per requested page, e.g. offsets 0, 12 and 24 for pages 1, 2 and 3; a
     * later page info overwrites it.
     */
    public int mPageOffset = 0;
    public int mPageSize = 12;
    public RedPacketInfo moneyDetail;
    public String toAvatar;
    public String toNickname;

    public final View createEmptyView() {
        return null;
    }

    @Override
    public final void onSignDataNull() {
        // A failed next-page request drops its footer and undoes the page step, so a later scroll
        // asks for that page again.
        if (this.mLoadingMore) {
            int size = this.mAdapter.items.size() - 1;
            this.mAdapter.items.remove(size);
            this.mAdapter.notifyItemRemoved(size);
            this.mPageIndex--;
            this.mPageOffset -= 12;
            this.mLoadingMore = false;
        }
        showToast("sign data is  null");
    }

    @Override
    public final void showMoneyDetail(RedPacketInfo redPacketInfo) {
    }

    @Override
    public final void showDetailPage(String direct, String nickName, String avatar, HashMap map) {
        // Expects the map to hold both "list" and "page"; a missing page entry throws a
        // NullPointerException on the next line.
        ArrayList arrayList = (ArrayList) map.get("list");
        PageInfo pageInfo = (PageInfo) map.get("page");
        this.mPageOffset = pageInfo.offset;
        this.mPageSize = pageInfo.length;
        // With no load pending there is no footer at the end, so the page is appended as it is.
        if (!this.mLoadingMore) {
            RedPacketDetailAdapter adapter = this.mAdapter;
            adapter.items.addAll(arrayList);
            adapter.notifyDataSetChanged();
        } else {
            // Drop the loading footer before appending the next page
            RedPacketDetailAdapter adapter2 = this.mAdapter;
            // Relies on the last item being the footer the scroll listener added; mLoadingMore
            // being true is what guarantees it is there.
            int size = adapter2.items.size() - 1;
            adapter2.items.remove(size);
            adapter2.notifyItemRemoved(size);
            RedPacketDetailAdapter adapter3 = this.mAdapter;
            adapter3.items.addAll(arrayList);
            adapter3.notifyDataSetChanged();
        }
        // Clearing the flag here lets the scroll listener request the next page again.
        this.mLoadingMore = false;
        // Only on the last page, and only when the detail's E is non-empty and its B equals
        // "rand", is an extra item with y set to 3 appended. The same check in initView covers the
        // case where the first page is already the last.
        if (!TextUtils.isEmpty(this.moneyDetail.E) && this.mPageIndex == this.mMaxPage && this.moneyDetail.B.equals("rand")) {
            RedPacketInfo redPacketInfo = new RedPacketInfo();
            redPacketInfo.y = 3;
            RedPacketDetailAdapter adapter4 = this.mAdapter;
            ArrayList<RedPacketInfo> arrayList2 = adapter4.items;
            arrayList2.add(redPacketInfo);
            adapter4.notifyItemInserted(arrayList2.size() - 1);
        }
    }

    @Override
    public final void initView(View view, Bundle bundle) {
        // Without arguments moneyDetail stays null, and the code below dereferences it, so
        // arguments carrying money_detail and detail_list are required.
        if (getArguments() != null) {
            this.moneyDetail = (RedPacketInfo) getArguments().getParcelable("money_detail");
            this.detailList = getArguments().getParcelableArrayList("detail_list");
            this.directMessage = getArguments().getString("msg_direct");
            this.toNickname = getArguments().getString("to_nickname");
            this.toAvatar = getArguments().getString("to_avatar");
            PageInfo pageInfo = (PageInfo) getArguments().getParcelable("page_info");
            // A missing page_info falls back to offset 0 and size 12, the same values as the field
            // defaults.
            this.mPageOffset = pageInfo != null ? pageInfo.offset : 0;
            this.mPageSize = pageInfo != null ? pageInfo.length : 12;
            RedPacketInfo redPacketInfo = this.moneyDetail;
            redPacketInfo.g = this.toNickname;
            redPacketInfo.i = this.toAvatar;
        }
        int i = this.moneyDetail.t;
        // Pages of 12 receivers: 30 receivers give 3 pages.
        this.mMaxPage = (i + 11) / 12;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.money_detail_list);
        recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(this.layoutManager);
        Context context = this.mContext;
        String msgDirect = this.directMessage;
        this.mAdapter = new RedPacketDetailAdapter();
        RedPacketDetailAdapter adapter = this.mAdapter;
        // The adapter's list is built by hand: the detail itself sits at index 0, followed by the
        // first page of entries from the arguments.
        adapter.items = new ArrayList<>();
        adapter.context = context;
        adapter.msgDirect = msgDirect;
        adapter.items.add(this.moneyDetail);
        RedPacketDetailAdapter adapter2 = this.mAdapter;
        adapter2.notifyItemInserted(0);
        ArrayList<RedPacketInfo> arrayList = this.detailList;
        RedPacketDetailAdapter adapter3 = this.mAdapter;
        adapter3.items.addAll(arrayList);
        adapter3.notifyDataSetChanged();
        if (!TextUtils.isEmpty(this.moneyDetail.E) && this.mPageIndex == this.mMaxPage && this.moneyDetail.B.equals("rand")) {
            RedPacketInfo redPacketInfo2 = new RedPacketInfo();
            redPacketInfo2.y = 3;
            RedPacketDetailAdapter adapter4 = this.mAdapter;
            ArrayList<RedPacketInfo> arrayList2 = adapter4.items;
            arrayList2.add(redPacketInfo2);
            adapter4.notifyItemInserted(arrayList2.size() - 1);
        }
        recyclerView.setAdapter(this.mAdapter);
        final RedPacketSender presenter = new RedPacketSender(this.mContext, this);
        // Loads the next page when scrolled vertically to the last item
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public final void onScrolled(RecyclerView scrolledView, int dx, int dy) {
                // Proceeds only if no load is pending, the layout manager's Q() equals the last
                // index, and more pages remain. The second argument's square must also exceed the
                // first's, comparing magnitudes regardless of sign: (3, -10) passes and (10, 3)
                // does not.
                if (RedPacketDetailFragment.this.mLoadingMore || RedPacketDetailFragment.this.layoutManager.findLastVisibleItemPosition() != RedPacketDetailFragment.this.mAdapter.items.size() - 1 || dy * dy <= dx * dx || RedPacketDetailFragment.this.mPageIndex >= RedPacketDetailFragment.this.mMaxPage) {
                    return;
                }
                // Index and offset advance before the request, e.g. from page 1 at offset 0 to
                // page 2 at offset 12.
                RedPacketDetailFragment.this.mPageIndex++;
                RedPacketDetailFragment.this.mPageOffset += 12;
                RedPacketInfo redPacketInfo3 = new RedPacketInfo();
                redPacketInfo3.y = 2;
                RedPacketDetailAdapter adapter5 = RedPacketDetailFragment.this.mAdapter;
                ArrayList<RedPacketInfo> arrayList3 = adapter5.items;
                arrayList3.add(redPacketInfo3);
                adapter5.notifyItemInserted(arrayList3.size() - 1);
                RedPacketDetailFragment.this.mLoadingMore = true;
                // Without a network the footer just added is removed again, the page step is undone
                // and the flag is cleared, so a later scroll can try once more.
                if (com.ralnebex.redpacketui.netstatus.NetUtils.isNetworkConnected(RedPacketDetailFragment.this.mContext)) {
                    presenter.requestDetail(RedPacketDetailFragment.this.moneyDetail, RedPacketDetailFragment.this.mPageOffset, RedPacketDetailFragment.this.mPageSize);
                    return;
                }
                RedPacketDetailFragment redPacketDetailFragment = RedPacketDetailFragment.this;
                redPacketDetailFragment.showToast(redPacketDetailFragment.getString(R.string.no_network_connected));
                RedPacketDetailAdapter adapter6 = RedPacketDetailFragment.this.mAdapter;
                int size2 = adapter6.items.size() - 1;
                adapter6.items.remove(size2);
                adapter6.notifyItemRemoved(size2);
                RedPacketDetailFragment.this.mPageIndex--;
                RedPacketDetailFragment.this.mPageOffset -= 12;
                RedPacketDetailFragment.this.mLoadingMore = false;
            }
        });
        RecyclerViewItemClickListener recyclerViewItemClickListener = new RecyclerViewItemClickListener(this.mContext, new RecyclerViewItemClickListener.OnItemClickListener() {
            @Override
            public final void onItemClick(int i2) {
                // Only positions whose view type is 3 open the record screen, which
                // is passed the other party's nickname and avatar.
                if (RedPacketDetailFragment.this.mAdapter.getItemViewType(i2) != 3) {
                    return;
                }
                Intent intent = new Intent(RedPacketDetailFragment.this.getActivity(), (Class<?>) RPRecordActivity.class);
                intent.putExtra("user_name", RedPacketDetailFragment.this.toNickname);
                intent.putExtra("user_to_avatar", RedPacketDetailFragment.this.toAvatar);
                RedPacketDetailFragment.this.startActivity(intent);
            }
        });
        recyclerView.addOnItemTouchListener(recyclerViewItemClickListener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rp_fragment_group_packet_detail;
    }
}
