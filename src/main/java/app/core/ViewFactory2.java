/*
 * Contract for building views by type index and for wrapping a built view inside its parent.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory2 {
    public int getViewTypeCount();

    public View getView(int viewType, View convertView, ViewGroup parentView);

    public View wrapView(View view, ViewGroup parentView);

}
