/*
 * Row holder that finds the root, loading and empty layouts in the inflated view once, so the
 * caller can switch between them without repeating the lookups. The lookups assume the row's
 * layout uses those ids.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.R;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    /**
     * A constant of -1 that callers can compare row types against.
     */
    public static final int TYPE_FOOTER = -1;
    public View itemView;
    public LinearLayout loadingLayout;
    public RelativeLayout emptyLayout;
    public RelativeLayout rootLayout;

    public LoadingViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.rootLayout = (RelativeLayout) view.findViewById(R.id.rootLayout);
        this.loadingLayout = (LinearLayout) view.findViewById(R.id.loading_layout);
        this.emptyLayout = (RelativeLayout) view.findViewById(R.id.empty_layout);
    }
}
