/*
 * Text adapter of the conference date and time wheels (conference.util.dialog.WheelView). Each
 * item is inflated from the given layout and its text view (found by id) shows getItem(index); the
 * item at the current index starts at the larger text size, the others at the smaller one. Every
 * text view handed out is kept in getItemViews, so a screen can restyle the selected entry as the
 * wheel turns.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class AbstractWheelAdapter {

    protected final Context context;
    protected final LayoutInflater inflater;
    private final int itemResourceId;
    private final int itemTextResourceId;
    private final int currentIndex;
    private final int maxTextSize;
    private final int minTextSize;
    private final ArrayList<View> itemViews = new ArrayList<>();

    protected AbstractWheelAdapter(Context context, int itemResourceId, int itemTextResourceId, int currentIndex,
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

    /** Text of the item at index. */
    public abstract String getItem(int index);

    public String getItemText(int index) {
        return getItem(index);
    }

    /** The text views of the items built so far. */
    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    /**
     * Row view of the item at index, or null for an index outside the data. A given convertView
     * is reused.
     */
    public View getItemView(int index, View convertView, ViewGroup parent) {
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
            text.setText(getItem(index));
            text.setTextSize(index == currentIndex ? maxTextSize : minTextSize);
        }
        return view;
    }
}
