/*
 * A list row that groups other rows under it (the conference summary and history section
 * headers): its children, shown while it is expanded, and its level in the list. The conference
 * adapters (BaseMultiItemAdapter) expand and collapse it as an Expandable. The children list
 * exists from the start, empty until rows are added.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public abstract class ConfMemberGroup<T> implements BaseMultiItemAdapter.Expandable {

    protected boolean mExpandable = false;
    protected List<T> mSubItems = new ArrayList<>();

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    public List<T> getChildren() {
        return mSubItems;
    }

    public void addChild(T child) {
        mSubItems.add(child);
    }

    /** Depth of the row in the list: 0 for a top header, 1 for a group under it. */
    public abstract int getLevel();
}
