/*
 * Wraps the favorites list adapter and puts a header row above its rows: the FavoriteHeadView
 * with the file, media and link type filters, whose taps go to the listener set here. Row
 * positions of the wrapped adapter are therefore one higher in this adapter; changes of the
 * wrapped adapter show through.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.favorite.view.FavoriteHeadView;

public final class FavoriteHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** View type of the header row; the wrapped adapter's types (layout ids) differ from it. */
    static final int TYPE_HEADER = Integer.MIN_VALUE + 11;

    private final RecyclerView.Adapter mInnerAdapter;
    private final FavoriteHeadView headView;

    public FavoriteHeadAdapter(Context context, RecyclerView.Adapter innerAdapter) {
        this.mInnerAdapter = innerAdapter;
        this.headView = new FavoriteHeadView(context);
        this.headView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }
        });
    }

    public void setOnFavoriteTypeSelectedListener(FavoriteHeadView.OnFavoriteTypeSelectedListener listener) {
        headView.setOnFavoriteTypeSelectedListener(listener);
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : mInnerAdapter.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            if (headView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headView.getParent()).removeView(headView);
            }
            return new RecyclerView.ViewHolder(headView) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - 1);
    }
}
