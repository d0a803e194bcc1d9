/*
 * Wraps a RecyclerView adapter and adds a "load more" row after its rows. The row is the view set
 * with setLoadMoreView, and it shows while the load mode (getLoadMode, set by the subclass) isn't
 * 1 ("nothing more"); when it comes into view in mode 2 ("more can be loaded"), the listeners
 * are asked to load the next page. Changes of the wrapped adapter show through.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseLoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Load modes: nothing more to load, more can be loaded (others are the subclass's). */
    public static final int MODE_NONE = 1;
    public static final int MODE_LOAD = 2;

    /** View type of the load-more row; the wrapped adapter's types must differ from it. */
    static final int TYPE_LOAD_MORE = Integer.MIN_VALUE + 7;

    /** Told when the load-more row comes into view while more can be loaded. */
    public interface LoadMoreListener {
        void onResultsUpdated();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    protected final RecyclerView.Adapter mInnerAdapter;
    private View mLoadMoreView;
    private LoadMoreListener mLoadMoreListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    public BaseLoadMoreAdapter(RecyclerView.Adapter innerAdapter) {
        this.mInnerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public abstract int getLoadMode();

    /** The current load mode, as the listeners read it. */
    public int getLoadMoreState() {
        return getLoadMode();
    }

    public void setLoadMoreView(View view) {
        this.mLoadMoreView = view;
        notifyDataSetChanged();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    private boolean showsLoadMore() {
        return mLoadMoreView != null && getLoadMode() != MODE_NONE;
    }

    private boolean isLoadMoreRow(int position) {
        return showsLoadMore() && position == mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (showsLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMoreRow(position) ? TYPE_LOAD_MORE : mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            if (mLoadMoreView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mLoadMoreView.getParent()).removeView(mLoadMoreView);
            }
            return new RecyclerView.ViewHolder(mLoadMoreView) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isLoadMoreRow(position)) {
            if (getLoadMode() == MODE_LOAD) {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onResultsUpdated();
                }
                if (mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.onLoadMore();
                }
            }
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }
}
