/*
 * Adapter item-click listener that forwards only the clicked position to ItemOwner.onItemClicked,
 * ignoring the adapter and view.
 */
package app.core;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ItemClickListener5 implements BaseQuickAdapter.OnItemClickListener {
    public final ItemOwner owner;

    public ItemClickListener5(ItemOwner itemOwner) {
        this.owner = itemOwner;
    }

    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ItemOwner.onItemClicked(this.owner, i);
    }
}
