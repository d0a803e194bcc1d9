/*
 * Row holder of the app's list adapters (BaseQuickAdapter2, BaseMultiItemAdapter). Besides the
 * served holder's setters it keeps the child-click registration the adapters' convert methods
 * use: addOnClickListener makes each view report its clicks to the adapter's item-child click
 * listener, with the row's position in the adapter's data (header rows not counted).
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseViewHolder2 extends BaseViewHolder {

    public BaseViewHolder2(View view) {
        super(view);
    }

    /**
     * Views missing from the row are skipped. A click while the row is detached (no position)
     * reports nothing.
     */
    public BaseViewHolder2 addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            View view = getViewOrNull(viewId);
            if (view == null) {
                continue;
            }
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecyclerView.Adapter<?> adapter = getBindingAdapter();
                    if (!(adapter instanceof BaseQuickAdapter)) {
                        return;
                    }
                    BaseQuickAdapter<?, ?> quickAdapter = (BaseQuickAdapter<?, ?>) adapter;
                    int position = getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    OnItemChildClickListener listener = quickAdapter.getOnItemChildClickListener();
                    if (listener != null) {
                        listener.onItemChildClick(quickAdapter, v, position - quickAdapter.getHeaderLayoutCount());
                    }
                }
            });
        }
        return this;
    }
}
