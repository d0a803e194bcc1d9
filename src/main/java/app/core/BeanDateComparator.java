/*
 * Orders calendar day entries by their date text ("yyyy-MM-dd", so text order is date order),
 * entries without a date first. The kind picks the direction: 0 ascending, any other value
 * descending.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;

import java.util.Comparator;

public final class BeanDateComparator implements Comparator<YtxCalenderRecycleViewBean> {
    public final int kind;

    public BeanDateComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(YtxCalenderRecycleViewBean first, YtxCalenderRecycleViewBean second) {
        String a = first.getDateFormat();
        String b = second.getDateFormat();
        int order = a == null ? (b == null ? 0 : -1) : (b == null ? 1 : a.compareTo(b));
        return kind == 0 ? order : -order;
    }
}
