/*
 * Collects dialog settings in a BottomDialogParams object through setters. createAndShow then
 * builds a BottomFullDialog from them, sets its content view and shows it.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.yuntongxun.plugin.R;

public final class BottomDialogBuilder {
    private Context mContext;
    private BottomDialogParams mParams = new BottomDialogParams();

    public static class BottomDialogParams {
        public int mDialogGravity;
        public int mDialogHeight;
        public int mDialogWidth;
        private View mView;
        private int dialogStyleRes;
        public boolean touchOutSideCancel = true;

        public static int getDialogStyleRes(BottomDialogParams params) {
            return params.dialogStyleRes;
        }

        public static View getView(BottomDialogParams params) {
            return params.mView;
        }

        public static void setView(BottomDialogParams params, View view) {
            params.mView = view;
        }
    }

    public BottomDialogBuilder(Context context) {
        this.mContext = context;
    }

    public final BottomFullDialog createAndShow() {
        // Without a content view nothing is created and null is returned, so setView must come
        // first and callers must handle null.
        if (BottomDialogParams.getView(this.mParams) == null) {
            return null;
        }
        // A style resource of 0 or less, which is the default since nothing here sets it, falls
        // back to R.style.BottomFullDialog. Height, width and gravity pass through unchanged, and
        // are 0 when never set.
        BottomFullDialog d = BottomDialogParams.getDialogStyleRes(this.mParams) <= 0 ? new BottomFullDialog(this.mContext, R.style.BottomFullDialog, this.mParams.mDialogHeight, this.mParams.mDialogWidth, this.mParams.mDialogGravity) : new BottomFullDialog(this.mContext, BottomDialogParams.getDialogStyleRes(this.mParams), this.mParams.mDialogHeight, this.mParams.mDialogWidth, this.mParams.mDialogGravity);
        // One flag, true by default, controls both general cancelability and touch-outside cancel.
        d.setCancelable(this.mParams.touchOutSideCancel);
        d.setCanceledOnTouchOutside(this.mParams.touchOutSideCancel);
        d.setContentView(BottomDialogParams.getView(this.mParams));
        d.show();
        return d;
    }

    public final void setGravityCenter() {
        // Stores 17 as the gravity handed to the dialog constructor.
        this.mParams.mDialogGravity = 17;
    }

    public final void setDialogHeight(int height) {
        this.mParams.mDialogHeight = height;
    }

    public final void setDialogWidth(int width) {
        this.mParams.mDialogWidth = width;
    }

    public final void setTouchOutSideCancel(boolean cancel) {
        this.mParams.touchOutSideCancel = cancel;
    }

    public final void setView(View view) {
        BottomDialogParams.setView(this.mParams, view);
    }
}
