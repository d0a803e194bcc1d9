/*
 * RecyclerView adapter whose rows are made by delegates (AdapterDelegate): each delegate says
 * which items it shows and binds them; the adapter's view type is the delegate's place in the
 * order of adding (several delegates may share a row layout), and the delegate's own view type is
 * its row layout, inflated into a ViewHolder3. When the adapter is clickable, taps and long presses on rows go to the
 * ItemClickCallback with the row's position. CommonAdapter is the one-layout case.
 */
package app.core;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapterHelper<T> extends RecyclerView.Adapter<ViewHolder3> {

    public interface ItemClickCallback {
        void onItemClick(int position, View view);

        boolean onItemLongClick(int position);
    }

    protected final Context context;
    protected List<T> datas;
    private final boolean clickable;
    private final SparseArray<AdapterDelegate<T>> delegates = new SparseArray<>();
    public ItemClickCallback mOnItemClickListener;

    public RecyclerAdapterHelper(Context context, List<T> datas, boolean clickable) {
        this.context = context;
        this.datas = datas == null ? new ArrayList<>() : datas;
        this.clickable = clickable;
    }

    public RecyclerAdapterHelper<T> addDelegate(AdapterDelegate<T> delegate) {
        delegates.put(delegates.size(), delegate);
        return this;
    }

    public void setItemClickListener(ItemClickCallback listener) {
        mOnItemClickListener = listener;
    }

    public List<T> getDatas() {
        return datas;
    }

    @Override
    public int getItemViewType(int position) {
        T item = datas.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalStateException("No delegate for item at " + position);
    }

    @NonNull
    @Override
    public ViewHolder3 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder3 holder = ViewHolder3.createViewHolder(context, parent, delegates.get(viewType).getItemViewType());
        if (clickable) {
            holder.itemView.setOnClickListener(new ItemClickAdapterListener(this, holder));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener2(this, holder));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder3 holder, int position) {
        AdapterDelegate<T> delegate = delegates.get(holder.getItemViewType());
        if (delegate != null) {
            delegate.onBindItem(holder, datas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
