/*
 * Callback that receives an adapter position together with a sibling view.
 */
package app.core;

import android.view.View;

public interface PositionViewCallback {
    void onPositionView(int position, View sibling);
}
