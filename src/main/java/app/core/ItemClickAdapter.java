/*
 * Delegate-based RecyclerView adapter whose rows report taps and long presses to an
 * ItemClickCallback (favourites, call records). It is the adapter of RecyclerAdapterHelper under the
 * name these callers use: rows, delegates, holders (ViewHolder3) and the callback type
 * (ItemClickAdapter.ItemClickCallback) all come from there.
 */
package app.core;

import android.content.Context;

import java.util.List;

public abstract class ItemClickAdapter<T> extends RecyclerAdapterHelper<T> {

    public ItemClickAdapter(Context context, List<T> datas, boolean clickable) {
        super(context, datas, clickable);
    }
}
