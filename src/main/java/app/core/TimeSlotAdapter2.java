/*
 * Lays out conference time slots on a horizontal list where every width and gap is a minute count
 * multiplied by scaleWidth, so each row sits at a place proportional to its time. A slot's width
 * comes from its interval, and the gap after it from the minutes between its end and the next
 * slot's start. The first row may instead take a fixed left margin. An optional checked sub-range
 * is drawn inside the slot, and its label appears only if it fits. Equality and hashing depend
 * only on the tag given through setTag.
 */
package app.core;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.util.List;


public final class TimeSlotAdapter2 extends BaseQuickAdapter2 {
    List<ConferenceItem> data;
    private float scaleWidth;
    private int tag;

    public TimeSlotAdapter2(List<ConferenceItem> list, float f) {
        super(com.yuntongxun.plugin.R.layout.yh_item_panel_list_adapter, list);
        this.data = list;
        this.scaleWidth = f;
    }

    /**
     * Only the tag decides equality, matching hashCode; the data list and scale are ignored.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TimeSlotAdapter2.class == obj.getClass() && this.tag == ((TimeSlotAdapter2) obj).tag) {
            return true;
        }
        return false;
    }

    @Override
    public final void convert(BaseViewHolder2 baseViewHolder2, Object obj) {
        ConferenceItem conferenceItem = (ConferenceItem) obj;
        View view = baseViewHolder2.getView(com.yuntongxun.plugin.R.id.test_rootview);
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        float interval = (float) conferenceItem.getInterval();
        // Example: with scaleWidth 2, a 90-minute interval gives a width of 180 px.
        layoutParams.width = (int) (this.scaleWidth * interval);
        // This is the position after the current row; it is used to read the following slot.
        int adapterPosition = baseViewHolder2.getAdapterPosition() + 1;
        ConferenceItem conferenceItem2;
        if (baseViewHolder2.getAdapterPosition() == 0) {
            // A value of -1 means no fixed left margin is set, so the row keeps its existing
            // margin.
            if (conferenceItem.getLeftMargin() != -1) {
                layoutParams.leftMargin = (int) (((float) conferenceItem.getLeftMargin()) * this.scaleWidth);
            }
        }
        if (adapterPosition < this.data.size()) {
            conferenceItem2 = this.data.get(adapterPosition);
            // If TimeHelper reports 30 minutes between this end and the next start and scaleWidth
            // is 2, the right margin is 60 px.
            layoutParams.rightMargin = (int) (this.scaleWidth * ((float) TimeHelper.diffMinutes(conferenceItem.getEndTime(), conferenceItem2.getStartTime())));
        }
        // The last row has no following slot; it takes its fixed right margin when not -1.
        if (adapterPosition == this.data.size() && conferenceItem.getRightMargin() != -1) {
            layoutParams.rightMargin = (int) (((float) conferenceItem.getRightMargin()) * this.scaleWidth);
        }
        view.setLayoutParams(layoutParams);
        // The interval is shown in hours through the xliff_num string plus a fixed hours-available
        // suffix; 90 minutes formats as 1.5.
        baseViewHolder2.setText(com.yuntongxun.plugin.R.id.test_tv, new StringBuilder().append(AppContextHolder.getLocalizedContext().getResources().getString(com.yuntongxun.plugin.common.R.string.xliff_num, new Object[]{Float.valueOf(interval / 60.0f)})).append("小时可用").toString());
        LinearLayout linearLayout = (LinearLayout) baseViewHolder2.getView(com.yuntongxun.plugin.R.id.check_view);
        if (linearLayout != null) {
            if (conferenceItem.getCheckInterval() > 0) {
                linearLayout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                layoutParams2.width = (int) (((float) conferenceItem.getCheckInterval()) * this.scaleWidth);
                // The checked block is offset from the slot's start by the minutes up to the check
                // start, scaled the same way as the widths.
                layoutParams2.leftMargin = (int) (((float) TimeHelper.diffMinutes(conferenceItem.getStartTime(), conferenceItem.getCheckStartTime())) * this.scaleWidth);
                linearLayout.setLayoutParams(layoutParams2);
                TextView textView = (TextView) baseViewHolder2.getView(com.yuntongxun.plugin.R.id.check_tv);
                textView.setText("已选" + (((float) conferenceItem.getCheckInterval()) / 60.0f) + AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.yhc_str_hour));
                Resources resources = getRecyclerView().getResources();
                // The label width is estimated as sp_5 plus sp_12 per character; the label is
                // hidden (8 is GONE) when that exceeds the block width. For example, 6 characters
                // need sp_5 + 6 × sp_12.
                if ((int) (resources.getDimension(com.yuntongxun.plugin.R.dimen.sp_5) + resources.getDimension(com.yuntongxun.plugin.R.dimen.sp_12) * ((float) textView.getText().toString().length())) <= layoutParams2.width) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }
        baseViewHolder2.addOnClickListener(com.yuntongxun.plugin.R.id.test_rootview);
    }

    @Override
    public final int hashCode() {
        return this.tag;
    }

    public final void setTag(int i) {
        this.tag = i;
    }
}
