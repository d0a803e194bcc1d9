/*
 * List adapter over a database cursor. Subclasses open their cursor in initCursor (through
 * setCursor) and reload it in notifyChange; getItem(Object, Cursor) turns the cursor's current row
 * into an item, starting from the prototype given to the constructor. Items are cached per
 * position until the cursor is replaced or closed. Before the first getCount or getItem the cursor
 * is opened through initCursor.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.widget.BaseAdapter;

import java.util.HashMap;

public abstract class BaseCursorProvider<T> extends BaseAdapter {
    protected Context mContext;
    /** Listener told about cursor changes; its kind is decided by the subclass that sets it. */
    protected Object mOnCursorChangeListener;
    protected Object mPrototype;
    private Cursor mCursor;
    private final HashMap<Integer, Object> mCache = new HashMap<>();

    public BaseCursorProvider(Context context, Object prototype) {
        this.mContext = context;
        this.mPrototype = prototype;
    }

    /** Builds the item of the cursor's current row; item is a reusable instance or null. */
    public abstract Object getItem(Object item, Cursor cursor);

    /** Opens the first cursor, normally through notifyChange and setCursor. */
    public abstract void initCursor();

    /** Reloads the cursor after the data changed. */
    public abstract void notifyChange(String key, boolean force);

    /** Reloads the cursor with no key. */
    public void notifyChange() {
        notifyChange("", false);
    }

    public void setOnCursorChangeListener(Object listener) {
        this.mOnCursorChangeListener = listener;
    }

    public void setCursor(Cursor cursor) {
        if (mCursor != null && mCursor != cursor && !mCursor.isClosed()) {
            mCursor.close();
        }
        mCursor = cursor;
        mCache.clear();
        notifyDataSetChanged();
    }

    public Cursor getCursor() {
        if (mCursor == null) {
            initCursor();
        }
        return mCursor;
    }

    public void closeCursor() {
        if (mCursor != null && !mCursor.isClosed()) {
            mCursor.close();
        }
        mCursor = null;
        mCache.clear();
    }

    @Override
    public int getCount() {
        Cursor cursor = getCursor();
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    @Override
    public Object getItem(int position) {
        Object cached = mCache.get(position);
        if (cached != null) {
            return cached;
        }
        Cursor cursor = getCursor();
        if (cursor == null || cursor.isClosed() || position < 0 || !cursor.moveToPosition(position)) {
            return null;
        }
        Object item = getItem(null, cursor);
        mCache.put(position, item);
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }
}
