/*
 * Base for list items that hold a department and an employee reference, a view type and a fixed
 * position. Subclasses supply a renderer and a refresh step.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

public abstract class SelectableItem {
    private static final String TAG = "RongXin.BaseContactDataItem";
    public RXDepartment department;
    public RXEmployee employee;
    public boolean init;
    public boolean isMultiSelect = false;
    public final int position;
    public int viewType;

    public abstract class ItemRenderer {
        /**
         * Fills a view made by createView from one item and three flags.
         */
        public abstract void bindView(Activity activity, ItemViewHolder viewHolder, SelectableItem selectableItem, boolean z, boolean z2, boolean z3);

        public abstract View createView(Activity activity, ViewGroup viewGroup);
    }

    public class ItemViewHolder {
    }

    public abstract void refresh();

    /**
     * The view type can change later, but the position is fixed here, and each creation is logged.
     */
    public SelectableItem(int i, int i2) {
        this.viewType = i;
        this.position = i2;
        Logger6.logInfoTagged(TAG, "Create BaseContactDataItem viewType= " + i + " | position=" + i2);
    }

    public abstract ItemRenderer createRenderer();
}
