/*
 * Row holder of the app's RecyclerView adapters that bind rows through AdapterDelegate items
 * (moments, favourites, merged messages, media lists): keeps the row's view and finds its child
 * views by id once, caching them.
 */
package app.core;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder3 extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder3(View itemView) {
        super(itemView);
        this.convertView = itemView;
    }

    public static ViewHolder3 createViewHolder(Context context, ViewGroup parent, int layoutId) {
        return new ViewHolder3(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public View getItemView() {
        return itemView;
    }
}
