/*
 * Binds one row per week in a month calendar list. Each row shows a nested vertical list of that
 * week's day entries, a "第N周 start - end" title, and a month header that appears only where the
 * month differs from the previous row. setTodayInfo marks one row position and a yyyy-MM-dd date.
 * When that row binds, its nested list gets a fixed height and smoothly scrolls to the first day
 * entry that DateRanges.isInRange matches against that date. The row tag records whether a visible
 * header is present, for use while scrolling.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.calendar.adapter.ChildRecycleView;
import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 月视图adapter
 */

public final class CalendarMonthAdapter extends BaseQuickAdapter {
    /**
     * Tag values stored on each row's itemView. convert sets HAS_STICKY_VIEW when a row after the
     * first shows its month header, and NONE_STICKY_VIEW when it hides it.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Adapter position of the row holding today's week. It stays -1 until setTodayInfo runs, so
     * until then no row gets the fixed height or the scroll.
     */
    private int positonOfWeekOfToday = -1;
    private String selectedDate = "";
    /**
     * The same list the base adapter was built with; convert reads the previous row from it to
     * decide whether to repeat the month header.
     */
    private List<CalendarWeekInfo> ytxCalenderRecycleViewOneBeanList;
    private Context mContext;

    public CalendarMonthAdapter(FragmentActivity context, List<CalendarWeekInfo> beanList) {
        super(R.layout.item_calendar_month_one, beanList);
        this.ytxCalenderRecycleViewOneBeanList = beanList;
        this.mContext = context;
    }

    /**
     * Only stores the two values; rows already bound keep their layout until they are bound again.
     */
    public void setTodayInfo(int itemPosition, String todayDate) {
        positonOfWeekOfToday = itemPosition;
        selectedDate = todayDate;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        CalendarWeekInfo bean = (CalendarWeekInfo) obj;
        int adapterPos = holder.getAbsoluteAdapterPosition();
        ChildRecycleView month_week_rv = holder.getView(R.id.month_week_rv);
        if (bean.getMonthBeanList() != null && bean.getMonthBeanList().size() > 0) {
            month_week_rv.setVisibility(View.VISIBLE);
            // A new week adapter and layout manager are built on every bind, so a recycled holder
            // never shows another week's days.
            CalendarWeekAdapter weekAdapter = new CalendarWeekAdapter(mContext, bean.getMonthBeanList());
            LinearLayoutManager weekManager = new LinearLayoutManager(mContext);
            month_week_rv.setLayoutManager(weekManager);
            month_week_rv.setAdapter(weekAdapter);
            if (positonOfWeekOfToday == adapterPos) {
                ViewGroup.LayoutParams layoutParams = month_week_rv.getLayoutParams();
                // Fixed height of one sixth of the screen, e.g. 1920 px / 6 = 320 px, so the day
                // list is bounded inside this row. setDisallowIntercept(true) is set only in this
                // branch and reset to false in the other.
                layoutParams.height = DensityUtils2.getScreenHeight(mContext) / 6;
                month_week_rv.setLayoutParams(layoutParams);
                month_week_rv.setDisallowIntercept(true);
                Context context = mContext;
                String date = selectedDate;
                List<YtxCalenderRecycleViewBean> monthBeanList = bean.getMonthBeanList();
                int position = -1;
                // position stays -1 when no date was given or nothing matches, and the scroll
                // below is then skipped.
                if (!StringUtils2.isEmpty(date) && monthBeanList != null) {
                    try {
                        Date simpleDate = DateUtils2.parseWithFormat(date, DateUtils2.yearFormat);
                        // Each day's start time is passed as both bounds of the range check, and
                        // the search stops at the first match. A parse failure on the date or on
                        // any start time is logged, leaves position at -1 and ends the search.
                        for (int i = 0, l = monthBeanList.size(); i < l; i++) {
                            YtxCalenderRecycleViewBean dayBean = monthBeanList.get(i);
                            Date start = DateUtils2.yearFormat.parse(dayBean.getStartTime());
                            boolean isInRange = DateRanges.isInRange(simpleDate, start, start);
                            if (isInRange) {
                                position = i;
                                break;
                            }
                        }
                    } catch (ParseException e) {
                        Logger6.logDebugTagged("=Fruit=", e.getMessage());
                    }
                }
                if (position >= 0) {
                    RecyclerView.SmoothScroller scroller = new NoSnapSmoothScroller(context);
                    scroller.setTargetPosition(position);
                    weekManager.startSmoothScroll(scroller);
                }
            } else {
                // Other rows undo the height and intercept settings, since a recycled holder may
                // last have shown the today row.
                month_week_rv.setDisallowIntercept(false);
                ViewGroup.LayoutParams layoutParams = month_week_rv.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                month_week_rv.setLayoutParams(layoutParams);
            }
        } else {
            // Hidden when the week has no day entries.
            month_week_rv.setVisibility(View.GONE);
        }
        TextView week_tv = holder.getView(R.id.week_tv);
        String startTime = bean.getWeekStartTime();
        String endTime = bean.getWeekEndTime();
        String numOfWeek = bean.getNumOfWeek();
        String startFormat = "MM月dd日";
        // 第52周可能跨年，跨年时显示年份
        boolean sameYear;
        // The length check guards substring(0, 4). Example: a week 52 whose start and end strings
        // begin with different four characters switches to the year pattern. Since endDate also
        // uses startFormat, both dates then show the year.
        if ("52".equals(numOfWeek) && !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)
                && startTime.length() > 5 && endTime.length() > 5) {
            sameYear = startTime.substring(0, 4).equals(endTime.substring(0, 4));
        } else {
            sameYear = true;
        }
        if (!sameYear) {
            startFormat = "yyyy年MM月dd日";
        }
        // Both times are parsed as yyyy-MM-dd HH:mm:ss before formatting.
        String startDate = CompositeHelper.formatDateTime(startFormat,
                DateUtils2.parseDateTime(startTime, "yyyy-MM-dd HH:mm:ss"));
        String endDate = CompositeHelper.formatDateTime(startFormat,
                DateUtils2.parseDateTime(endTime, "yyyy-MM-dd HH:mm:ss"));
        StringBuilder sb = SharedHelpers.newBuilderOf("第", numOfWeek, "周", startDate, " - ");
        sb.append(endDate);
        week_tv.setText(sb.toString());
        TextView tv_sticky_header_view = holder.getView(R.id.tv_sticky_header_view);
        View root_sticky_view = holder.getView(R.id.root_sticky_view);
        // Row 0 always shows its header because there is no previous row to compare with. It also
        // never reaches the adapterPos - 1 lookup.
        if (adapterPos == 0) {
            //第一个view，取消设置隐藏    第一个view一定要显示
            //第一项
            root_sticky_view.setVisibility(View.VISIBLE);
            tv_sticky_header_view.setText(bean.getSticky() + "月");
        } else {
            //设置第一个item设置不可见时候，size>0
            if (ytxCalenderRecycleViewOneBeanList.size() > 0) {
                //不是第一个view，判断悬浮头部是否与前一个view相等，相等的话则隐藏悬浮头部
                CalendarWeekInfo preBean = ytxCalenderRecycleViewOneBeanList.get(adapterPos - 1);
                // Row N compares its month with row N-1. A null month or a null previous bean also
                // hides the header.
                if (bean.getSticky() == null
                        || preBean == null
                        || bean.getSticky().equals(preBean.getSticky())) {
                    root_sticky_view.setVisibility(View.GONE);
                    holder.itemView.setTag(NONE_STICKY_VIEW);
                } else {
                    root_sticky_view.setVisibility(View.VISIBLE);
                    tv_sticky_header_view.setText(bean.getSticky() + "月");
                    //设置isStickyView，作用是item滚动的时候判断
                    holder.itemView.setTag(HAS_STICKY_VIEW);
                }
            } else {
                root_sticky_view.setVisibility(View.GONE);
                holder.itemView.setTag(NONE_STICKY_VIEW);
            }
        }
        // Set on every row, whether or not its header is visible.
        holder.itemView.setContentDescription(bean.getSticky() + "月");
    }
}
