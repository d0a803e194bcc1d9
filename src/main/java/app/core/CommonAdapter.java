/*
 * Base for lists where every row uses one layout. The constructor keeps the context, an inflater,
 * the layout id and the data list. It then registers a single delegate that matches every item and
 * sends each bind to the subclass's convert.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

public abstract class CommonAdapter<T>
        extends RecyclerAdapterHelper<T>
{
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mData;
    protected LayoutInflater mInflater;

    public CommonAdapter(Context paramContext, final int paramInt, List<T> paramList, boolean paramBoolean)
    {
        super(paramContext,paramList,paramBoolean);
        this.mContext = paramContext;
        this.mInflater = LayoutInflater.from(paramContext);
        this.mLayoutId = paramInt;
        // This is the same list object passed to super, so changes made through either reference
        // are seen by both.
        this.mData = paramList;
        // Single delegate that accepts every item and forwards binding to convert()
        addDelegate(new AdapterDelegate<T>()
        {
            @Override
            public final int getItemViewType()
            {
                // The layout id is also returned as the view type.
                return paramInt;
            }

            @Override
            public final void onBindViewHolder(ViewHolder3 paramAnonymousViewHolder, Object paramAnonymousObject, int paramAnonymousInt) {}

            @Override
            public final boolean isForViewType(Object paramAnonymousObject)
            {
                // Returns true for any object, so this delegate claims every item.
                return true;
            }

            @Override
            public final void onBindItem(ViewHolder3 paramAnonymousViewHolder, T paramAnonymousT, int paramAnonymousInt)
            {
                CommonAdapter.this.convert(paramAnonymousViewHolder, paramAnonymousT, paramAnonymousInt);
            }
        });
    }

    /**
     * Called from the delegate's onBindItem with the holder, the item and its position.
     */
    public abstract void convert(ViewHolder3 paramViewHolder, T paramT, int paramInt);
}
