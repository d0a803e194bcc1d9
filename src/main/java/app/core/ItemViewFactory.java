/*
 * Supplies the item views of a calendar WheelView: how many items there are, the view of one item
 * (reusing convertView when given) and the filler view shown past the ends of a non-cyclic wheel.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public interface ItemViewFactory {
    int getCount();

    View getView(int index, View convertView, ViewGroup parent);

    View getHeaderView(View convertView, ViewGroup parent);
}
