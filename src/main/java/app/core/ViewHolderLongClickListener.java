/*
 * Long-click listener that keeps an adapter, a view holder and their parent view group; its
 * handler always returns false, so Android treats the long press as not handled.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.yuntongxun.plugin.common.adapter.adapterutil.ViewHolder;

public final class ViewHolderLongClickListener implements View.OnLongClickListener {
    final Adapter2 adapter;
    final ViewHolder viewHolder;
    final ViewGroup parent;

    public ViewHolderLongClickListener(Adapter2 adapter, ViewHolder viewHolder, ViewGroup parent) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.parent = parent;
    }

    @Override
    public final boolean onLongClick(View v) {
        return false;
    }
}
