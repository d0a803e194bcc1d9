/*
 * Checkable item with an integer id, self-typed so its check-change listener receives the concrete
 * item type.
 */
package app.core;

import android.widget.Checkable;

public interface CheckableItem<T extends CheckableItem<T>> extends Checkable {
    int getId();

    void setInternalOnCheckedChangeListener(OnCheckedChangeListener<T> onCheckedChangeListener);

    public interface OnCheckedChangeListener<T> {
    }
}
