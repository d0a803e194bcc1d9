/*
 * Maps view types to layout resource ids in a SparseIntArray; getLayout returns -404 for a type
 * with no layout.
 */
package app.core;

import android.util.SparseIntArray;

/**
 * 多布局适配器
 *
 */
public abstract class MultiLayoutAdapter<T> {
    private static final int DEFAULT_VIEW_TYPE = -255;
    private SparseIntArray layouts = new SparseIntArray();
    private boolean      selfMode;
    private boolean      autoMode;

    public abstract int getViewType();

    public final int getLayout(int viewType) {
        return layouts.get(viewType, -404);
    }
}
