/*
 * Click listener bound to one adapter row. It forwards the click to the adapter's item listener
 * with the stored position and the clicked view.
 */
package app.core;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    private final BuildDialogAdapter adapter;
    private final int    position;

    public PositionClickListener(BuildDialogAdapter buildDialogAdapter, int i) {
        this.adapter = buildDialogAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // The adapter may have no listener set, and then the click is simply dropped.
        if (BuildDialogAdapter.getListener(adapter) != null) {
            BuildDialogAdapter.getListener(adapter).onPositionView(position, view);
        }
    }
}
