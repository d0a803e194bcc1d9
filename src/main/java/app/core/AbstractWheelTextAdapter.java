/*
 * Wheel adapter whose rows are texts: each row is inflated from one layout and the text goes into
 * the text view with the given id (the row itself when the id is 0). The row at the initially
 * selected index gets the large text size, the others the small one; the text views made so far
 * are kept (getItemViews) so the picker can re-style them as the selection moves.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class AbstractWheelTextAdapter extends BaseWheelAdapter {
    protected final Context context;
    protected final LayoutInflater inflater;
    private final int itemResourceId;
    private final int itemTextResourceId;
    private final int currentIndex;
    private final int maxTextSize;
    private final int minTextSize;
    private final ArrayList<View> itemViews = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResourceId, int itemTextResourceId, int currentIndex,
                                       int maxTextSize, int minTextSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResourceId;
        this.itemTextResourceId = itemTextResourceId;
        this.currentIndex = currentIndex;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public abstract int getItemsCount();

    public abstract String getItemText(int index);

    /** The text views of the rows made so far. */
    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    @Override
    public int getCount() {
        return getItemsCount();
    }

    /** The row of the item at index, or null outside the data; a given convertView is reused. */
    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView != null ? convertView : inflater.inflate(itemResourceId, parent, false);
        View textView = itemTextResourceId != 0 ? view.findViewById(itemTextResourceId) : view;
        if (textView instanceof TextView) {
            TextView text = (TextView) textView;
            if (!itemViews.contains(text)) {
                itemViews.add(text);
            }
            text.setText(getItemText(index));
            text.setTextSize(index == currentIndex ? maxTextSize : minTextSize);
        }
        return view;
    }
}
