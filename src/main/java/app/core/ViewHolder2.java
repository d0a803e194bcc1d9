/*
 * Caches a list row's inflated view and its child views, so both are reused when the list recycles
 * the row.
 */
package app.core;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewHolder2 {

    private SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;
    private Context mContext;


    /**
     * A null convertView inflates layoutId into a new holder kept as the view's tag. A recycled
     * view must carry that tag, and only its position is updated.
     */
    public static ViewHolder2 get(Context context, int position, View convertView,
                                  ViewGroup parent, int layoutId) {
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            holder.mPosition = position;
            holder.mViews = new SparseArray<>();
            holder.mContext = context;
            holder.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder.mConvertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
            holder.mPosition = position;
        }
        return holder;
    }

    public final View getConvertView() {
        return mConvertView;
    }

    public final <T extends View> T getView(int viewId) {

        // Each id hits findViewById once and is then served from mViews. Because of the unchecked
        // cast, a wrong T fails where the caller assigns the result.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
