/*
 * Shows a dialog animated with BottomDialogAnimation that offers send location, share location and
 * cancel, and reports the choice to one optional callback. initView inflates the layout, requires
 * all three text views, stores them in a DialogLocationBinding and wires each one to a click
 * listener object built with this dialog. The static click handlers pass 1 for send and 2 for
 * share to the callback and then dismiss. The callback must be set through setOnItemClickListener
 * before a tap for that tap to be reported.
 */
package app.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationPickerDialog extends BaseCenterDialog {
    public static final Companion Companion = new Companion(0);
    private DialogLocationBinding binding;
    /**
     * Optional; when it is null the send and share handlers still dismiss the dialog without
     * notifying anyone.
     */
    private Function1<? super Integer, Unit> onItemClickListener;
    /**
     * Returned by getGravity and never changed in this class.
     */
    private int gravity = Gravity.BOTTOM;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(int defaultMarker) {
            this();
        }
    }

    public LocationPickerDialog(Context context) {
        super(context, com.yuntongxun.plugin.common.R.style.CommonDialogTheme);
    }

    public static void onShareLocationClicked(LocationPickerDialog dialog) {
        Function1<? super Integer, Unit> listener = dialog.onItemClickListener;
        if (listener != null) {
            // 2 identifies the share choice to the listener; send uses 1.
            listener.invoke(2);
        }
        // Dismissal happens whether or not a listener is set.
        dialog.dismiss();
    }

    public static void onSendLocationClicked(LocationPickerDialog dialog) {
        Function1<? super Integer, Unit> listener = dialog.onItemClickListener;
        if (listener != null) {
            listener.invoke(1);
        }
        dialog.dismiss();
    }

    /**
     * Replaces any earlier listener; passing null turns notification off.
     */
    public static final void setOnItemClickListener(LocationPickerDialog dialog, Function1<? super Integer, Unit> listener) {
        dialog.onItemClickListener = listener;
    }

    @Override
    public final int getAnimationStyle() {
        return com.yuntongxun.plugin.common.R.style.BottomDialogAnimation;
    }

    @Override
    public final int getGravity() {
        return this.gravity;
    }

    @Override
    public final void initView() {
        // Inflated without a parent, so the layout is attached only through setContentView below.
        View view = getLayoutInflater().inflate(com.yuntongxun.plugin.im.R.layout.dialog_location, null, false);
        int viewId = com.yuntongxun.plugin.im.R.id.tv_cancel;
        // Each lookup runs only after the previous view was found, and viewId is updated first so it
        // always holds the id of the view being looked up.
        TextView tvCancel = (TextView) AppUtils2.findViewByIdRecursive(viewId, view);
        if (tvCancel != null) {
            viewId = com.yuntongxun.plugin.im.R.id.tv_send_location;
            TextView tvSendLocation = (TextView) AppUtils2.findViewByIdRecursive(viewId, view);
            if (tvSendLocation != null) {
                viewId = com.yuntongxun.plugin.im.R.id.tv_share_location;
                TextView tvShareLocation = (TextView) AppUtils2.findViewByIdRecursive(viewId, view);
                if (tvShareLocation != null) {
                    // The root is cast to LinearLayout, so the layout's root must be one.
                    this.binding = new DialogLocationBinding((LinearLayout) view, tvCancel, tvSendLocation, tvShareLocation);
                    setContentView(this.binding.getRoot());
                    this.binding.tvSendLocation.setOnClickListener(new ClickDispatcher(this, 9));
                    this.binding.tvShareLocation.setOnClickListener(new DelegatingClickListener(this, 11));
                    this.binding.tvCancel.setOnClickListener(new ClickRouter(this, 10));
                    return;
                }
            }
        }
        // viewId holds the id of the first view that could not be found
        String resourceName = view.getResources().getResourceName(viewId);
        // Fails at once rather than showing a dialog with missing controls.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
