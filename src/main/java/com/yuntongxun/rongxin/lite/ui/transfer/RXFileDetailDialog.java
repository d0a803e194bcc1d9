/*
 * Shows a forwarded file's web page inside an RXAlertDialog hosted by a title-less activity. init
 * reads the URL from the intent extra, loads it into the WebView of the inflated layout, and
 * builds and shows the dialog. onCreate and onNewIntent both call init; onNewIntent first stores
 * the new intent and dismisses the previous dialog.
 */
package com.yuntongxun.rongxin.lite.ui.transfer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.rongxin.lite.R;

public class RXFileDetailDialog extends Activity {

    private WebView mWebView;
    private String Url;
    private RXAlertDialog mAlertDialog;

    public static RXAlertDialog getAlertDialog(RXFileDetailDialog dialog) {
        return dialog.mAlertDialog;
    }

    private void init() {
        // A missing extra gives a null URL, which is passed straight to loadUrl.
        Url = getIntent().getStringExtra("com.yuntongxun.rongxin_rawUrl");
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.ytx_retransmit_web_detail_layout, null);
        mWebView = (WebView) view.findViewById(R.id.webview);
        mWebView.loadUrl(Url);
        ImageView back_iv = (ImageView) view.findViewById(R.id.back_iv);

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss listener set in init also finishes the activity when the current
                // dialog is closed by other means.
                if (getAlertDialog(RXFileDetailDialog.this) != null && getAlertDialog(RXFileDetailDialog.this).isShowing()) {
                    getAlertDialog(RXFileDetailDialog.this).dismiss();
                    finish();
                }
            }
        });

        builder.setSubView(view);
        RXAlertDialog.AlertParams mAlertParams = builder.mAlertParams;
        mAlertParams.showButton = false;
        mAlertParams.isHasPadding = false;
        // Buttons and padding are turned off above, so the dialog shows only the web layout.
        mAlertDialog = builder.create();
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog == mAlertDialog) {
                    finish();
                }
            }
        });
        mAlertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that init loads its URL.
        setIntent(intent);
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        init();
    }


}
