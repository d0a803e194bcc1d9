/*
 * Pages a list of member names through a RecyclerView, one page per item, with up to nine names on
 * each page. getItemCount works out the page count and the last page's remainder from dataList and
 * stores both in fields. getItemViewType reads those fields to pick a single-view first page in
 * video mode, a four-cell page when the last page holds 3 or 4 names, or the nine-cell default.
 * onBindViewHolder fills each page's cells through configureMemberView and bindMemberItem. A click
 * on a cell removes its name and rebinds every page.
 */
package app.core;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.ui.AVDSurfaceFrameLayout;
import com.yuntongxun.plugin.conference.view.widget.YtxMemberItemView;

import java.util.ArrayList;
import java.util.List;

public final class ConfMemberAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Member names in display order; dataList index i is bound by data page i / 9 (page position
     * i / 9 + 1 in video mode), in slot i % 9. It starts empty, and a cell click removes its entry,
     * after which the page count is
     * recomputed.
     */
    List<String> dataList;
    AVDSurfaceFrameLayout.FrameClickListener mFrameClickListener;
    private Context mContext;
    /**
     * Set to 0 in the constructor and never changed by this class; configureMemberView passes it
     * to every cell.
     */
    private int topBarHeight;
    /**
     * Page count, rewritten on every getItemCount call: the full pages, plus one for a partial
     * last page, plus one in video mode.
     */
    private int PAGE_CRITICAL_VALUE = 0; // 页数
    private final int PAGE_ITEM_COUNT = 9; // 每页子项个数
    /**
     * Remainder dataList.size() % 9, from 0 to 8; 0 means the last page is full or the list is
     * empty. getItemViewType and the last-page trimming in onBindViewHolder read it, so it is only
     * current after getItemCount has run.
     */
    private int LAST_PAGE_ITEM_COUNT = 0; // 最后一页的个数
    /**
     * View type values: 16 * 0x2000 is 131072, and the other two add 3 and 4. None equals 0, the
     * type the default page gets from super.getItemViewType, so each layout keeps its own pool of
     * recycled holders.
     */
    private final int PAGE_ITEM_0 = 16 * 0x2000;// 首页（单人画面）
    private final int PAGE_ITEM_3 = 3 + 16 * 0x2000;// 三项布局页面
    private final int PAGE_ITEM_4 = 4 + 16 * 0x2000;// 四项布局页面（最后一页余量为3或4条）
    private final LayoutInflater mInflater;
    /**
     * Private and never written after initialization, so video mode is always on here. It adds the
     * first page, selects the single-view first page and changes how cells are configured and
     * bound.
     */
    private boolean isVideo = true;
    private static final String TAG = "类 NewAVDConfAdapter 方法:";

    /**
     * Starts with an empty list; with isVideo set, getItemCount then reports one page, which is
     * the single-view page.
     */
    public ConfMemberAdapter4(Context context) {
        this.mContext = context;
        this.topBarHeight = 0;
        this.dataList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Dispatches on the holder class that onCreateViewHolder built for this position's view type.
     * Every multi-cell branch binds the list range from page * 9 up to (page + 1) * 9, where page
     * is the position less one in video mode, clipped to the list size. It then routes each index
     * to a cell by its slot, index % 9.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AppLog.log(TAG + " 刷新  position:"+position);
        // The first page gets no data binding; its view stays as inflated.
        if (holder instanceof Page0Holder) {

        } else if (holder instanceof DefaultPageHolder) {
            AppLog.log(TAG + " 刷新  Holder");
            DefaultPageHolder defaultPageHolder = (DefaultPageHolder) holder;
            // Example: with 22 names, data page 2 gives start 18 and end 27, clipped to 22, so
            // indices 18 to 21 are bound. A position whose start is past the list size binds
            // nothing, because the loop never runs.
            final int start = (isVideo ? position - 1 : position) * PAGE_ITEM_COUNT;
            int end = start + PAGE_ITEM_COUNT;
            if (end > dataList.size()) {
                //最后一页的子项个数小于 9
                end = dataList.size();
            }
            AppLog.log(TAG + "结束为止end:" + end);

            // Each pass places one name; the branch for its slot makes the needed rows visible and
            // binds that cell.
            for (int i = start; i < end; i++) {

                // Slot within the page, from 0 to 8; because start is a multiple of 9, the first
                // index bound always lands in slot 0.
                int child = i % PAGE_ITEM_COUNT;
                final String textValue = dataList.get(i);
                AppLog.log(TAG + "数据设置 textValue:" + textValue + "  页面pageIndex:" + position + "  数据位置position:" + i);
                // The page click listener and the configuration of all nine cells are redone for
                // every bound index, and the last listener set stays on the page.
                defaultPageHolder.itemView.setOnClickListener(new DefaultPageClickListener(this));
                // Every cell is configured with item size 3, including cells that the trimming
                // below hides; the smaller layouts use 2.
                configureMemberView(defaultPageHolder.getMember1(), 3);
                configureMemberView(defaultPageHolder.getMember2(), 3);
                configureMemberView(defaultPageHolder.getMember3(), 3);
                configureMemberView(defaultPageHolder.getMember4(), 3);
                configureMemberView(defaultPageHolder.getMember5(), 3);
                configureMemberView(defaultPageHolder.getMember6(), 3);
                configureMemberView(defaultPageHolder.getMember7(), 3);
                configureMemberView(defaultPageHolder.getMember8(), 3);
                configureMemberView(defaultPageHolder.getMember9(), 3);
                // The branches imply three rows of three: slots 0 to 2 need row 1, slots 3 to 5
                // need rows 1 and 2, and slots 6 to 8 need all three rows. Rows are shown again
                // before binding because a recycled holder may still carry rows hidden by an
                // earlier last-page trim.
                if (child == 0) {
                    if (defaultPageHolder.getMemberParent1().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent1().setVisibility(View.VISIBLE);
                    }
                    bindMemberItem(i, textValue, defaultPageHolder.getMember1());
                } else if (child == 1) {
                    if (defaultPageHolder.getMemberParent1().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent1().setVisibility(View.VISIBLE);
                    }
                    bindMemberItem(i, textValue, defaultPageHolder.getMember2());
                } else if (child == 2) {
                    if (defaultPageHolder.getMemberParent1().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent1().setVisibility(View.VISIBLE);
                    }
                    bindMemberItem(i, textValue, defaultPageHolder.getMember3());
                } else if (child == 3) {
                    if (defaultPageHolder.getMemberParent1().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent1().setVisibility(View.VISIBLE);
                    }
                    if (defaultPageHolder.getMemberParent2().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent2().setVisibility(View.VISIBLE);
                    }
                    bindMemberItem(i, textValue, defaultPageHolder.getMember4());
                } else if (child == 4) {
                    if (defaultPageHolder.getMemberParent1().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent1().setVisibility(View.VISIBLE);
                    }
                    if (defaultPageHolder.getMemberParent2().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent2().setVisibility(View.VISIBLE);
                    }
                    bindMemberItem(i, textValue, defaultPageHolder.getMember5());
                } else if (child == 5) {
                    if (defaultPageHolder.getMemberParent1().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent1().setVisibility(View.VISIBLE);
                    }
                    if (defaultPageHolder.getMemberParent2().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent2().setVisibility(View.VISIBLE);
                    }
                    bindMemberItem(i, textValue, defaultPageHolder.getMember6());
                } else if (child == 6) {
                    if (defaultPageHolder.getMemberParent1().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent1().setVisibility(View.VISIBLE);
                    }
                    if (defaultPageHolder.getMemberParent2().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent2().setVisibility(View.VISIBLE);
                    }
                    if (defaultPageHolder.getMemberParent3().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent3().setVisibility(View.VISIBLE);
                    }
                    bindMemberItem(i, textValue, defaultPageHolder.getMember7());
                } else if (child == 7) {
                    if (defaultPageHolder.getMemberParent1().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent1().setVisibility(View.VISIBLE);
                    }
                    if (defaultPageHolder.getMemberParent2().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent2().setVisibility(View.VISIBLE);
                    }
                    if (defaultPageHolder.getMemberParent3().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent3().setVisibility(View.VISIBLE);
                    }
                    bindMemberItem(i, textValue, defaultPageHolder.getMember8());
                } else if (child == 8) {
                    if (defaultPageHolder.getMemberParent1().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent1().setVisibility(View.VISIBLE);
                    }
                    if (defaultPageHolder.getMemberParent2().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent2().setVisibility(View.VISIBLE);
                    }
                    if (defaultPageHolder.getMemberParent3().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent3().setVisibility(View.VISIBLE);
                    }
                    bindMemberItem(i, textValue, defaultPageHolder.getMember9());
                }
                // Only the final page is trimmed: cells from slot LAST_PAGE_ITEM_COUNT onward are
                // hidden, and a row goes when none of its cells hold data. The check runs after
                // every bound index. bindMemberItem only reshows the cell it fills, which is
                // always below the remainder, so later passes do not undo the trim. A remainder of
                // 0 matches no branch, and the full page stays visible.
                if (position == getItemCount() - 1) {
                    AppLog.log(TAG + "设置隐藏  余量(LAST_PAGE_ITEM_COUNT):" + LAST_PAGE_ITEM_COUNT + "  总数：" + dataList.size());
                    // Example: 17 names give remainder 8, so slot 8 (member 9) is the only empty
                    // cell.
                    if (LAST_PAGE_ITEM_COUNT == 8) {
                        defaultPageHolder.getMember9().setVisibility(View.GONE);
                    }
                    if (LAST_PAGE_ITEM_COUNT == 7) {
                        defaultPageHolder.getMember9().setVisibility(View.GONE);
                        defaultPageHolder.getMember8().setVisibility(View.GONE);
                    }
                    // With remainder 6 the third row holds no data, so the whole row is hidden
                    // along with its three cells.
                    if (LAST_PAGE_ITEM_COUNT == 6) {
                        defaultPageHolder.getMemberParent3().setVisibility(View.GONE);
                        defaultPageHolder.getMember9().setVisibility(View.GONE);
                        defaultPageHolder.getMember8().setVisibility(View.GONE);
                        defaultPageHolder.getMember7().setVisibility(View.GONE);
                    }
                    if (LAST_PAGE_ITEM_COUNT == 5) {
                        defaultPageHolder.getMemberParent3().setVisibility(View.GONE);
                        defaultPageHolder.getMember9().setVisibility(View.GONE);
                        defaultPageHolder.getMember8().setVisibility(View.GONE);
                        defaultPageHolder.getMember7().setVisibility(View.GONE);
                        defaultPageHolder.getMember6().setVisibility(View.GONE);
                    }
                    if (LAST_PAGE_ITEM_COUNT == 4) {
                        defaultPageHolder.getMemberParent3().setVisibility(View.GONE);
                        defaultPageHolder.getMember9().setVisibility(View.GONE);
                        defaultPageHolder.getMember8().setVisibility(View.GONE);
                        defaultPageHolder.getMember7().setVisibility(View.GONE);
                        defaultPageHolder.getMember6().setVisibility(View.GONE);
                        defaultPageHolder.getMember5().setVisibility(View.GONE);
                    }
                    // From remainder 3 downward the second row is empty as well and is hidden.
                    if (LAST_PAGE_ITEM_COUNT == 3) {
                        defaultPageHolder.getMemberParent3().setVisibility(View.GONE);
                        defaultPageHolder.getMemberParent2().setVisibility(View.GONE);
                        defaultPageHolder.getMember9().setVisibility(View.GONE);
                        defaultPageHolder.getMember8().setVisibility(View.GONE);
                        defaultPageHolder.getMember7().setVisibility(View.GONE);
                        defaultPageHolder.getMember6().setVisibility(View.GONE);
                        defaultPageHolder.getMember5().setVisibility(View.GONE);
                        defaultPageHolder.getMember4().setVisibility(View.GONE);
                    }
                    if (LAST_PAGE_ITEM_COUNT == 2) {
                        defaultPageHolder.getMemberParent3().setVisibility(View.GONE);
                        defaultPageHolder.getMemberParent2().setVisibility(View.GONE);
                        defaultPageHolder.getMember9().setVisibility(View.GONE);
                        defaultPageHolder.getMember8().setVisibility(View.GONE);
                        defaultPageHolder.getMember7().setVisibility(View.GONE);
                        defaultPageHolder.getMember6().setVisibility(View.GONE);
                        defaultPageHolder.getMember5().setVisibility(View.GONE);
                        defaultPageHolder.getMember4().setVisibility(View.GONE);
                        defaultPageHolder.getMember3().setVisibility(View.GONE);
                    }
                    if (LAST_PAGE_ITEM_COUNT == 1) {
                        defaultPageHolder.getMemberParent3().setVisibility(View.GONE);
                        defaultPageHolder.getMemberParent2().setVisibility(View.GONE);
                        defaultPageHolder.getMember9().setVisibility(View.GONE);
                        defaultPageHolder.getMember8().setVisibility(View.GONE);
                        defaultPageHolder.getMember7().setVisibility(View.GONE);
                        defaultPageHolder.getMember6().setVisibility(View.GONE);
                        defaultPageHolder.getMember5().setVisibility(View.GONE);
                        defaultPageHolder.getMember4().setVisibility(View.GONE);
                        defaultPageHolder.getMember3().setVisibility(View.GONE);
                        defaultPageHolder.getMember2().setVisibility(View.GONE);
                    }
                }
            }

        } else if (holder instanceof Page4Holder) {
            AppLog.log(TAG + " 刷新  Holder2");
            Page4Holder defaultPageHolder = (Page4Holder) holder;
            final int start = (isVideo ? position - 1 : position) * PAGE_ITEM_COUNT;
            int end = start + PAGE_ITEM_COUNT;
            if (end > dataList.size()) {
                //最后一页的子项个数小于 9
                end = dataList.size();
            }
            AppLog.log(TAG + "结束为止end:" + end);

            for (int i = start; i < end; i++) {

                int child = i % PAGE_ITEM_COUNT;
                final String textValue = dataList.get(i);
                AppLog.log(TAG + "Holder2数据设置 textValue:" + textValue + "  页面pageIndex:" + position + "  数据位置position:" + i);
                defaultPageHolder.itemView.setOnClickListener(new DefaultPageClickListener(this));
                // Item size 2 for the four-cell layout.
                configureMemberView(defaultPageHolder.getMember1(), 2);
                configureMemberView(defaultPageHolder.getMember2(), 2);
                configureMemberView(defaultPageHolder.getMember3(), 2);
                configureMemberView(defaultPageHolder.getMember4(), 2);
                // Slots 0 and 1 sit in the first row, slots 2 and 3 in the second.
                if (child == 0) {
                    if (defaultPageHolder.getMemberParent1().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent1().setVisibility(View.VISIBLE);
                    }
                    bindMemberItem(i, textValue, defaultPageHolder.getMember1());
                } else if (child == 1) {
                    if (defaultPageHolder.getMemberParent1().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent1().setVisibility(View.VISIBLE);
                    }
                    bindMemberItem(i, textValue, defaultPageHolder.getMember2());
                } else if (child == 2) {
                    if (defaultPageHolder.getMemberParent1().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent1().setVisibility(View.VISIBLE);
                    }
                    if (defaultPageHolder.getMemberParent2().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent2().setVisibility(View.VISIBLE);
                    }
                    // With 3 names, slot 2 is the last one bound, so the fourth cell is hidden
                    // here. Reading the remainder instead of the position is enough, because this
                    // layout only appears on the last page.
                    if (LAST_PAGE_ITEM_COUNT == 3) {
                        defaultPageHolder.getMember4().setVisibility(View.GONE);
                    }
                    bindMemberItem(i, textValue, defaultPageHolder.getMember3());
                } else if (child == 3) {
                    if (defaultPageHolder.getMemberParent1().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent1().setVisibility(View.VISIBLE);
                    }
                    if (defaultPageHolder.getMemberParent2().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent2().setVisibility(View.VISIBLE);
                    }
                    // A recycled holder may have its fourth cell hidden from a 3-name page, so
                    // that cell is shown again before a fourth name is bound.
                    if (defaultPageHolder.getMember4().getVisibility() == View.GONE) {
                        defaultPageHolder.getMember4().setVisibility(View.VISIBLE);
                    }
                    bindMemberItem(i, textValue, defaultPageHolder.getMember4());
                }

            }

        } else if (holder instanceof Page3Holder) {
            AppLog.log(TAG + " 刷新  Holder3");
            Page3Holder defaultPageHolder = (Page3Holder) holder;
            final int start = (isVideo ? position - 1 : position) * PAGE_ITEM_COUNT;
            int end = start + PAGE_ITEM_COUNT;
            if (end > dataList.size()) {
                //最后一页的子项个数小于 9
                end = dataList.size();
            }
            AppLog.log(TAG + "Holder3 结束为止end:" + end);

            // Same range and slot rules as above; only slots 0 to 2 have a cell here.
            for (int i = start; i < end; i++) {

                int child = i % PAGE_ITEM_COUNT;
                final String textValue = dataList.get(i);
                AppLog.log(TAG + "Holder3数据设置 textValue:" + textValue + "  页面pageIndex:" + position + "  数据位置position:" + i);
                defaultPageHolder.itemView.setOnClickListener(new DefaultPageClickListener(this));
                configureMemberView(defaultPageHolder.getMember1(), 2);
                configureMemberView(defaultPageHolder.getMember2(), 2);
                configureMemberView(defaultPageHolder.getMember3(), 2);
                if (child == 0) {
                    if (defaultPageHolder.getMemberParent1().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent1().setVisibility(View.VISIBLE);
                    }
                    bindMemberItem(i, textValue, defaultPageHolder.getMember1());
                } else if (child == 1) {
                    if (defaultPageHolder.getMemberParent1().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent1().setVisibility(View.VISIBLE);
                    }
                    bindMemberItem(i, textValue, defaultPageHolder.getMember2());
                } else if (child == 2) {
                    if (defaultPageHolder.getMemberParent1().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent1().setVisibility(View.VISIBLE);
                    }
                    if (defaultPageHolder.getMemberParent2().getVisibility() == View.GONE) {
                        defaultPageHolder.getMemberParent2().setVisibility(View.VISIBLE);
                    }
                    bindMemberItem(i, textValue, defaultPageHolder.getMember3());
                }

            }

        }
    }

    /**
     * Picks the layout for each page. Example with video on and 21 names: 2 full pages with
     * remainder 3, plus the partial page, plus the first page, make 4 pages. Position 0 gets the
     * single-view type, position 3 the four-cell type, and positions 1 and 2 the default.
     */
    @Override
    public final int getItemViewType(int position) {
        Log.e("==TTT==>", "执行 getItemViewType  余量：" + LAST_PAGE_ITEM_COUNT + " position:" + position);

        if (isVideo && position == 0) {//单人画面在首页
            return PAGE_ITEM_0;
        } else if (position == getItemCount() - 1) {//最后一页
            if (LAST_PAGE_ITEM_COUNT == 3) {
                return PAGE_ITEM_4;
            } else if (LAST_PAGE_ITEM_COUNT == 4) {
                return PAGE_ITEM_4;
            }
        }
        // The base adapter returns 0 here, which onCreateViewHolder maps to the nine-cell layout.
        return super.getItemViewType(position);
    }

    /**
     * Inflates the layout for a view type without attaching it to the parent, leaving that to
     * RecyclerView. Every type other than the first-page, four-cell and three-cell values,
     * including 0, gets the nine-cell layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == PAGE_ITEM_0) {
            return new Page0Holder(mInflater.inflate(R.layout.conf_member_page_0_item, parent, false));
        } else if (viewType == PAGE_ITEM_4) {
            return new Page4Holder(mInflater.inflate(R.layout.conf_member_page_4_item, parent, false));
        } else if (viewType == PAGE_ITEM_3) {
            return new Page3Holder(mInflater.inflate(R.layout.conf_member_page_3_item, parent, false));
        } else {
            return new DefaultPageHolder(mInflater.inflate(R.layout.conf_member_page_item, parent, false));
        }
    }

    /**
     * Derives the page count from dataList and refreshes PAGE_CRITICAL_VALUE and
     * LAST_PAGE_ITEM_COUNT as a side effect; getItemViewType and onBindViewHolder rely on both.
     * Example: 22 names give 2 full pages and remainder 4, so 3 pages, plus 1 in video mode for 4.
     * An empty list gives 0 pages, or 1 in video mode.
     */
    @Override
    public final int getItemCount() {
        Log.e("==TTT==>", "执行 getItemCount");
        // The int division already drops the fraction, so Math.floor receives a whole number.
        PAGE_CRITICAL_VALUE = (int) Math.floor(dataList.size() / PAGE_ITEM_COUNT);
        LAST_PAGE_ITEM_COUNT = dataList.size() % PAGE_ITEM_COUNT;

        if (LAST_PAGE_ITEM_COUNT > 0) {
            PAGE_CRITICAL_VALUE++;
        }
        // The extra page is position 0, which getItemViewType gives the single-view type.
        if (isVideo) {//如果是单人则多添加一页
            PAGE_CRITICAL_VALUE++;
        }
        AppLog.log("后 size :" + PAGE_CRITICAL_VALUE + "  余量：" + LAST_PAGE_ITEM_COUNT);
        return PAGE_CRITICAL_VALUE;
    }

    /**
     * 首页
     */
    public final static class Page0Holder extends RecyclerView.ViewHolder {

        private final YtxMemberItemView mConfSurfaceView;

        public Page0Holder(View view) {
            super(view);
            mConfSurfaceView = (YtxMemberItemView) view.findViewById(R.id.conf_surface_view);
        }
    }

    /**
     * 默认
     */
    public final static class DefaultPageHolder extends RecyclerView.ViewHolder {

        private final YtxMemberItemView mConfMember1;
        private final YtxMemberItemView mConfMember2;
        private final YtxMemberItemView mConfMember3;
        private final YtxMemberItemView mConfMember4;
        private final YtxMemberItemView mConfMember5;
        private final YtxMemberItemView mConfMember6;
        private final YtxMemberItemView mConfMember7;
        private final YtxMemberItemView mConfMember8;
        private final YtxMemberItemView mConfMember9;

        private final LinearLayout mConfMemberParent1;
        private final LinearLayout mConfMemberParent2;
        private final LinearLayout mConfMemberParent3;

        /**
         * Each lookup is cast to the expected type, so a view of another type under one of these
         * ids makes construction throw ClassCastException.
         */
        public DefaultPageHolder(View view) {
            super(view);
            mConfMember1 = (YtxMemberItemView) view.findViewById(R.id.conf_member1);
            mConfMember2 = (YtxMemberItemView) view.findViewById(R.id.conf_member2);
            mConfMember3 = (YtxMemberItemView) view.findViewById(R.id.conf_member3);
            mConfMember4 = (YtxMemberItemView) view.findViewById(R.id.conf_member4);
            mConfMember5 = (YtxMemberItemView) view.findViewById(R.id.conf_member5);
            mConfMember6 = (YtxMemberItemView) view.findViewById(R.id.conf_member6);
            mConfMember7 = (YtxMemberItemView) view.findViewById(R.id.conf_member7);
            mConfMember8 = (YtxMemberItemView) view.findViewById(R.id.conf_member8);
            mConfMember9 = (YtxMemberItemView) view.findViewById(R.id.conf_member9);
            mConfMemberParent1 = (LinearLayout) view.findViewById(R.id.conf_member_parent1);
            mConfMemberParent2 = (LinearLayout) view.findViewById(R.id.conf_member_parent2);
            mConfMemberParent3 = (LinearLayout) view.findViewById(R.id.conf_member_parent3);
        }

        public YtxMemberItemView getMember1() {
            return mConfMember1;
        }

        public YtxMemberItemView getMember2() {
            return mConfMember2;
        }

        public YtxMemberItemView getMember3() {
            return mConfMember3;
        }

        public YtxMemberItemView getMember4() {
            return mConfMember4;
        }

        public YtxMemberItemView getMember5() {
            return mConfMember5;
        }

        public YtxMemberItemView getMember6() {
            return mConfMember6;
        }

        public YtxMemberItemView getMember7() {
            return mConfMember7;
        }

        public YtxMemberItemView getMember8() {
            return mConfMember8;
        }

        public YtxMemberItemView getMember9() {
            return mConfMember9;
        }

        public LinearLayout getMemberParent1() {
            return mConfMemberParent1;
        }

        public LinearLayout getMemberParent2() {
            return mConfMemberParent2;
        }

        public LinearLayout getMemberParent3() {
            return mConfMemberParent3;
        }
    }

    /**
     * 最后一页
     */
    public final static class Page4Holder extends RecyclerView.ViewHolder {

        private final YtxMemberItemView mConfMember1;
        private final YtxMemberItemView mConfMember2;
        private final YtxMemberItemView mConfMember3;
        private final YtxMemberItemView mConfMember4;

        private final LinearLayout mConfMemberParent1;
        private final LinearLayout mConfMemberParent2;

        public Page4Holder(View view) {
            super(view);
            mConfMember1 = (YtxMemberItemView) view.findViewById(R.id.conf_member1);
            mConfMember2 = (YtxMemberItemView) view.findViewById(R.id.conf_member2);
            mConfMember3 = (YtxMemberItemView) view.findViewById(R.id.conf_member3);
            mConfMember4 = (YtxMemberItemView) view.findViewById(R.id.conf_member4);
            mConfMemberParent1 = (LinearLayout) view.findViewById(R.id.conf_member_parent1);
            mConfMemberParent2 = (LinearLayout) view.findViewById(R.id.conf_member_parent2);
        }

        public YtxMemberItemView getMember1() {
            return mConfMember1;
        }

        public YtxMemberItemView getMember2() {
            return mConfMember2;
        }

        public YtxMemberItemView getMember3() {
            return mConfMember3;
        }

        public YtxMemberItemView getMember4() {
            return mConfMember4;
        }

        public LinearLayout getMemberParent1() {
            return mConfMemberParent1;
        }

        public LinearLayout getMemberParent2() {
            return mConfMemberParent2;
        }

    }
    /**
     * Static accessor that gives the cell click listener in bindMemberItem the adapter's Context
     * for its Toast.
     */
    private static Context getContext(ConfMemberAdapter4 confMemberAdapter4) {
        return confMemberAdapter4.mContext;
    }

    /**
     * Forwards the item size, topBarHeight and the isVideo flag, as the third argument, to the
     * cell's applyLayoutMode; the two branches differ only in that flag.
     */
    public final void configureMemberView(YtxMemberItemView itemView, int itemSize) {
        if (isVideo) itemView.applyLayoutMode(itemSize, this.topBarHeight, true);
        else itemView.applyLayoutMode(itemSize, this.topBarHeight, false);
    }

    /**
     * Fills one cell with a name and its absolute dataList index, and installs a click listener
     * that removes that name.
     */
    public final void bindMemberItem(final int position, final String textValue, YtxMemberItemView itemView) {
        // A recycled cell may still be GONE from a last-page trim, so it is made visible before
        // use.
        if (itemView.getVisibility() == View.GONE) {
            itemView.setVisibility(View.VISIBLE);
        }
        if (isVideo) {
            // In video mode setNetMeetingMemberToVideo is called with null before the name is set;
            // otherwise only the name is set.
            itemView.setNetMeetingMemberToVideo(null);
            itemView.setConfMemberName(textValue);
        } else {
            itemView.setConfMemberName(textValue);
        }
        // Stores the absolute index, not the slot, so index 20 is stored as 20 even though it sits
        // in slot 2 of its page.
        itemView.setCurPosition(position);
        itemView.setItemViewClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Shows the captured index as a short toast.
                Toast.makeText(ConfMemberAdapter4.getContext(ConfMemberAdapter4.this), position + "", Toast.LENGTH_SHORT).show();
                int pos = position;
                // The index is the one captured at bind time. After the removal,
                // notifyDataSetChanged rebinds every page, getItemCount recomputes the pages, and
                // each cell captures its shifted index. The size check keeps a click from removing
                // anything from an empty list.
                if (dataList.size() > 0) {
                    dataList.remove(pos);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 最后一页
     */
    public final static class Page3Holder extends RecyclerView.ViewHolder {

        private final YtxMemberItemView mConfMember1;
        private final YtxMemberItemView mConfMember2;
        private final YtxMemberItemView mConfMember3;

        private final LinearLayout mConfMemberParent1;
        private final LinearLayout mConfMemberParent2;

        /**
         * Same lookups and casts as the four-cell holder, without the fourth cell.
         */
        public Page3Holder(View view) {
            super(view);
            mConfMember1 = (YtxMemberItemView) view.findViewById(R.id.conf_member1);
            mConfMember2 = (YtxMemberItemView) view.findViewById(R.id.conf_member2);
            mConfMember3 = (YtxMemberItemView) view.findViewById(R.id.conf_member3);
            mConfMemberParent1 = (LinearLayout) view.findViewById(R.id.conf_member_parent1);
            mConfMemberParent2 = (LinearLayout) view.findViewById(R.id.conf_member_parent2);
        }

        public YtxMemberItemView getMember1() {
            return mConfMember1;
        }

        public YtxMemberItemView getMember2() {
            return mConfMember2;
        }

        public YtxMemberItemView getMember3() {
            return mConfMember3;
        }

        public LinearLayout getMemberParent1() {
            return mConfMemberParent1;
        }

        public LinearLayout getMemberParent2() {
            return mConfMemberParent2;
        }

    }
}
