/*
 * Dialog built from a layout resource that closes on any touch of its content, with size and
 * gravity from the constructor and 0 meaning a default for each.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yuntongxun.plugin.R;

public final class BottomFullDialog extends Dialog {
    private int mDialogHeight;
    private int mDialogWidth;
    private int mGravity;

    public BottomFullDialog(Context context, int theme, int height, int width, int gravity) {
        super(context, theme);
        if (height == 0) {
            // Height 0 means 280 dp converted to pixels; unit 1 is TypedValue.COMPLEX_UNIT_DIP.
            mDialogHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280.0F, context.getResources().getDisplayMetrics());
        } else {
            mDialogHeight = height;
        }
        mDialogWidth = width;
        mGravity = gravity;
        View mDialogView = this.getLayoutInflater().inflate(R.layout.dialog_bottomfull, null);
        // Feature 1 is Window.FEATURE_NO_TITLE; Android requires window features to be requested
        // before setContentView, so this call comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                BottomFullDialog.this.dismiss();
                // Returning true consumes the touch after dismissing.
                return true;
            }
        });
        this.setContentView(mDialogView);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mGravity == 0) {
            // Gravity 0 falls back to 80, which is Gravity.BOTTOM.
            this.getWindow().setGravity(Gravity.BOTTOM);
        } else {
            this.getWindow().setGravity(mGravity);
        }

        this.getWindow().setBackgroundDrawableResource(17170445);
        Display mDisplay = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        if (mDialogWidth == 0) {
            // Width 0 is resolved here, once the window exists, to the full display width in
            // pixels.
            mDialogWidth = mDisplay.getWidth();
        }

        lp.width = mDialogWidth;
        lp.height = mDialogHeight;
        this.getWindow().setAttributes(lp);
    }
}
