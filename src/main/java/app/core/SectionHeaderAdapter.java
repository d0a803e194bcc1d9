/*
 * Multi-type list adapter that adds a section-header row type, -99, laid out with a layout the
 * caller supplies and bound by writing the header text. Every other view type goes to the base
 * adapter. The constructor registers both layouts, so subclasses only pass data.
 */
package app.core;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yuntongxun.plugin.live.R;

import java.util.List;

public abstract class SectionHeaderAdapter<T extends SectionEntity, VH extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, VH> {
    private final int sectionHeadResId;


    /**
     * Header rows count as fixed view types, in addition to those the base adapter already
     * reports.
     */
    public final boolean isFixedViewType(int type) {
        return super.isFixedViewType(type) || type == -99;
    }

    @Override
    public final void onBindViewHolder(VH holder, int positions) {
        Preconditions.checkParameterIsNotNull(holder, "holder");
        if (holder.getItemViewType() == -99) {
            // When the list has a header layout, the item index is one less than the adapter position. The item is
            // cast to LiveSection, so header rows must hold that type, and only header items get
            // their object written as text.
            LiveSection item = (LiveSection) this.getItem(hasHeaderLayout() ? positions - 1 : positions);
            if (item.isHeader()) {
                holder.setText(R.id.header, (String) item.getObject());
            }
        } else {
            super.onBindViewHolder(holder, positions);
        }

    }

    public final void onBindViewHolder(VH holder, int positions, List<Object> payloads) {
        Preconditions.checkParameterIsNotNull(holder, "holder");
        Preconditions.checkParameterIsNotNull(payloads, "payloads");
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, positions);
        } else {
            if (holder.getItemViewType() == -99) {
                // With payloads, a header row only has its item checked for null, and no view is
                // updated.
                SectionEntity item = this.getItem(hasHeaderLayout() ? positions - 1 : positions);
                Preconditions.checkParameterIsNotNull(item, "item");
            } else {
                super.onBindViewHolder(holder, positions, payloads);
            }

        }
    }

    public SectionHeaderAdapter(int sectionHeadResId, int layoutResId, List<T> data) {
        super(data);
        this.sectionHeadResId = sectionHeadResId;
        this.addItemType(-99, this.sectionHeadResId);
        this.addItemType(-100, layoutResId);
    }
}
