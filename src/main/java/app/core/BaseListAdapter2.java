/*
 * Single-layout list adapter on the served BaseQuickAdapter with the library's own BaseViewHolder
 * rows (departments of a profile, emotion states, files, calendar entries, live messages).
 * Subclasses give the row layout and fill each row in convert; setData replaces the shown list.
 */
package app.core;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter2 extends BaseQuickAdapter<Object, BaseViewHolder> {

    public BaseListAdapter2(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /** Shows the given items in place of the current ones (null shows none). */
    public void setData(Collection<?> list) {
        setList((Collection) list);
    }
}
