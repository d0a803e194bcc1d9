/*
 * Runs a title-less Activity that shows a code-entry form inside an RXAlertDialog. The Activity
 * never sets its own content; its window exists only to host the dialog. onCreate and onNewIntent
 * both build the dialog through showSunCodeDialog. The back and submit handlers, onNewIntent and
 * the dismiss listener all share mAlertDialog. Any dismissal of the dialog finishes the Activity,
 * except the one onNewIntent makes to replace it.
 */
package com.yuntongxun.plugin.common.common.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.common.R;

import app.core.SunFlowerManager;

public class RXSunCodeDialog extends Activity {
    private ImageView imageView;
    /**
     * Holds the dialog being shown. The click handlers dismiss it only when it is non-null and
     * showing, and onNewIntent clears it before building a replacement.
     */
    private RXAlertDialog mAlertDialog;
    private SunFlowerManager.SunFlowerCodeListener sunFlowerCodeListener;


    public final void showSunCodeDialog() {
        String mRecipients = getIntent().getStringExtra("mRecipients");


        RXAlertDialog.Builder h1 = new RXAlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.ytx_sun_dialog, null);
        final ImageView backView = view.findViewById(R.id.back_iv);
        Button submitBtn = view.findViewById(R.id.submit_btn);
        final EditText editText = view.findViewById(R.id.yzm_et);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                    finish();
                }
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.getText().toString();
                SunFlowerManager.getInstance();
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                    finish();
                }
            }
        });
        // The inflated layout replaces the builder's own content. Its back and submit views are
        // the only controls, because the built-in buttons and padding are turned off next.
        h1.mAlertParams.subView = view;
        h1.mAlertParams.showButton = false;
        h1.mAlertParams.isHasPadding = false;
        // The LayoutParams constructor takes pixels, so the dialog content is exactly 1000 px tall
        // on every screen density, and as wide as its parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000);
        h1.mAlertParams.LayoutParams = params;
        // Tying finish to dismissal means the Activity does not outlive its dialog, whatever
        // closed it.
        h1.mAlertParams.onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RXSunCodeDialog.this.finish();
            }
        };

        mAlertDialog = h1.create();
        mAlertDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any content is attached to the window, so it comes before the
        // dialog is built.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        showSunCodeDialog();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets getIntent in showSunCodeDialog read the new extras
        // rather than the ones that first started the Activity.
        setIntent(intent);
        if (mAlertDialog != null) {
            mAlertDialog.setOnDismissListener(null);
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }

        showSunCodeDialog();
    }
}
