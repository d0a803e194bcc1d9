/*
 * Pairs a layout resource id with code that inflates the view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;

public interface ViewProvider {
    View createView(LayoutInflater inflater, View viewGroup);

    int getLayoutId();
}
