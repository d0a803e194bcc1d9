/*
 * Base class for load-more footer views. Subclasses supply the item view and the four state views
 * found from a holder. updateStatus shows exactly one of those views, chosen by the ordinal of
 * LoadMoreStatus, and hides the other three. Every case sets all four views, so a view left
 * visible by an earlier state is always hidden again.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoadMoreViewHelper {

    // 子类可传入自定义的 layout
    public abstract View createItemView(ViewGroup parent);

    // 获取各种状态 View，供内部控制显隐
    public abstract View getCompleteView(BaseViewHolder holder);
    /**
     * The four getters must return a non-null view for any holder passed to updateStatus, because
     * it calls setVisibility on each of them.
     */
    public abstract View getEndView(BaseViewHolder holder);
    public abstract View getFailView(BaseViewHolder holder);
    public abstract View getLoadingView(BaseViewHolder holder);

    // 更新状态（按 LoadMoreStatus 的序号）
    public final void updateStatus(BaseViewHolder holder, LoadMoreStatus status) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Ordinal 0 shows the complete view, 1 the loading view, 2 the fail view and 3 the end
        // view. The mapping depends on the declaration order of LoadMoreStatus, and any other
        // ordinal leaves all visibility unchanged.
        switch (status.ordinal()) {
            case 1:
                getCompleteView(holder).setVisibility(View.GONE);
                getLoadingView(holder).setVisibility(View.VISIBLE);
                getEndView(holder).setVisibility(View.GONE);
                getFailView(holder).setVisibility(View.GONE);
                break;

            case 0:
                getCompleteView(holder).setVisibility(View.VISIBLE);
                getLoadingView(holder).setVisibility(View.GONE);
                getEndView(holder).setVisibility(View.GONE);
                getFailView(holder).setVisibility(View.GONE);
                break;

            case 3:
                getCompleteView(holder).setVisibility(View.GONE);
                getLoadingView(holder).setVisibility(View.GONE);
                getEndView(holder).setVisibility(View.VISIBLE);
                getFailView(holder).setVisibility(View.GONE);
                break;

            case 2:
                getCompleteView(holder).setVisibility(View.GONE);
                getLoadingView(holder).setVisibility(View.GONE);
                getEndView(holder).setVisibility(View.GONE);
                getFailView(holder).setVisibility(View.VISIBLE);
                break;
        }
    }
}
