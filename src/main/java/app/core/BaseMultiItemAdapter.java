/*
 * Multi-layout list adapter of the app, on the served BaseMultiItemQuickAdapter: each item's type
 * picks the row layout registered with addItemType, rows are BaseViewHolder2 holders, and
 * subclasses bind in convert(BaseViewHolder2, Object). It keeps the calls the conference screens
 * make: bindToRecyclerView, getEmptyView, setNewData, and the expandable sections (items that are
 * Expandable): expanding one inserts its sub items right after it, collapsing removes them again,
 * and getParentPosition finds the section row of an item.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder2> {

    /** A list row that holds other rows and shows them only while it is expanded. */
    public interface Expandable {
        boolean isExpanded();

        void setExpanded(boolean expanded);

        List getSubItems();
    }

    public BaseMultiItemAdapter(List data) {
        super(data);
    }

    @Override
    protected BaseViewHolder2 createBaseViewHolder(View view) {
        return new BaseViewHolder2(view);
    }

    @Override
    protected final void convert(BaseViewHolder2 holder, MultiItemEntity item) {
        convert(holder, (Object) item);
    }

    public abstract void convert(BaseViewHolder2 holder, Object item);

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public View getEmptyView() {
        return getEmptyLayout();
    }

    public void setNewData(List data) {
        setNewInstance(data);
    }

    /**
     * Position in the data of the section row that holds item: a section gives its own position,
     * a sub item the nearest section above it, an item not in the data -1.
     */
    public int getParentPosition(Object item) {
        int position = getData().indexOf(item);
        if (position < 0) {
            return -1;
        }
        for (int i = position; i >= 0; i--) {
            if (getData().get(i) instanceof Expandable) {
                return i;
            }
        }
        return -1;
    }

    /** Returns how many rows were inserted; 0 when the row is no section or already open. */
    public int expand(int position) {
        Expandable section = expandableAt(position);
        if (section == null || section.isExpanded()) {
            return 0;
        }
        section.setExpanded(true);
        List subItems = section.getSubItems();
        int count = subItems == null ? 0 : subItems.size();
        if (count > 0) {
            List<MultiItemEntity> rows = new ArrayList<>();
            for (Object subItem : subItems) {
                rows.add((MultiItemEntity) subItem);
            }
            getData().addAll(position + 1, rows);
            notifyItemRangeInserted(position + 1 + getHeaderLayoutCount(), count);
        }
        notifyItemChanged(position + getHeaderLayoutCount());
        return count;
    }

    /** Removes the section's rows that follow it; returns how many were removed. */
    public int collapse(int position) {
        Expandable section = expandableAt(position);
        if (section == null || !section.isExpanded()) {
            return 0;
        }
        section.setExpanded(false);
        int removed = 0;
        List<MultiItemEntity> data = getData();
        while (position + 1 < data.size() && !(data.get(position + 1) instanceof Expandable)) {
            data.remove(position + 1);
            removed++;
        }
        if (removed > 0) {
            notifyItemRangeRemoved(position + 1 + getHeaderLayoutCount(), removed);
        }
        notifyItemChanged(position + getHeaderLayoutCount());
        return removed;
    }

    /** Opens every section, from the last to the first so positions stay valid. */
    public void expandAll() {
        for (int i = getData().size() - 1; i >= 0; i--) {
            expand(i);
        }
    }

    private Expandable expandableAt(int position) {
        if (position < 0 || position >= getData().size()) {
            return null;
        }
        Object item = getData().get(position);
        return item instanceof Expandable ? (Expandable) item : null;
    }
}
