/*
 * Holds the views of the location dialog layout (dialog_location): its linear-layout root and the
 * cancel, send-location and share-location choices, all fixed once at construction.
 */
package app.core;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogLocationBinding {

    private final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvSendLocation;
    public final TextView tvShareLocation;

    public DialogLocationBinding(LinearLayout rootView, TextView tvCancel, TextView tvSendLocation, TextView tvShareLocation) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSendLocation = tvSendLocation;
        this.tvShareLocation = tvShareLocation;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
