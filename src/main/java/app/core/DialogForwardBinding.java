/*
 * View binding of the forward dialog's layout (dialog_forward): the root row and its three
 * choices, cancel, combined and one by one.
 */
package app.core;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogForwardBinding {

    private final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvCombine;
    public final TextView tvOneByOne;

    public DialogForwardBinding(LinearLayout rootView, TextView tvCancel, TextView tvCombine, TextView tvOneByOne) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvCombine = tvCombine;
        this.tvOneByOne = tvOneByOne;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
