/*
 * Adapter of the rows of a moments list (the feed, a user's posts): one item view per kind of
 * moment is registered (addItemView, or addItemListener under the name the post timeline uses),
 * and each moment of the shared list is shown by the first one that takes it. The list is the
 * screen's own and is changed in place.
 */
package app.core;

import android.content.Context;

import java.util.List;

public class MomentItemRegistry<T> extends RecyclerAdapterHelper<T> {

    public MomentItemRegistry(Context context, List<T> datas, boolean clickable) {
        super(context, datas, clickable);
    }

    public MomentItemRegistry<T> addItemView(AdapterDelegate<T> itemView) {
        addDelegate(itemView);
        return this;
    }

    public MomentItemRegistry<T> addItemListener(AdapterDelegate<T> itemView) {
        addDelegate(itemView);
        return this;
    }
}
