package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.yuntongxun.plugin.common.adapter.adapterutil.ViewHolder;

/**
 * Click listener that captures an adapter, a view holder and their parent ViewGroup at
 * construction; clicks on the view it is attached to trigger no action.
 */
public final class ViewHolderClickListener implements View.OnClickListener {
    final Adapter2 adapter;
    final ViewHolder viewHolder;
    final ViewGroup parent;

    public ViewHolderClickListener(Adapter2 homeMeAdapter, ViewHolder viewHolder, ViewGroup parent) {
        adapter = homeMeAdapter;
        this.viewHolder = viewHolder;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // 点击时不做处理
    }
}
