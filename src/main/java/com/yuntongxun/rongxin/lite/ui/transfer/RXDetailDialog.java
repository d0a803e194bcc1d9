/*
 * Shows one forwarded chat message inside an RXAlertDialog hosted by an otherwise empty,
 * title-less activity. The message is either plain text, or an image with optional rich text.
 * onCreate and onNewIntent both call init. init reads the message from the "rxMessage" intent
 * extra, fills the preview layout, then builds and shows the dialog. The activity lives only as
 * long as the dialog: dismissing the current dialog finishes it, and onNewIntent dismisses the old dialog before
 * init, so mAlertDialog holds one dialog at a time.
 */
package com.yuntongxun.rongxin.lite.ui.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.rongxin.lite.R;

import app.core.Base64Util;

public class RXDetailDialog extends Activity {
    /**
     * The dialog currently shown; init reassigns it each time, and the back-icon listener reads it
     * through getAlertDialog.
     */
    private RXAlertDialog mAlertDialog;
    private CCPTextView mPreviewView;
    private ImageView imageView;

    public RXDetailDialog() {

    }

    /**
     * Returns the field as-is, so the result is null before init has created a dialog.
     */
    public static RXAlertDialog getAlertDialog(RXDetailDialog dialog) {
        return dialog.mAlertDialog;
    }

    public static void build(Context context, RXAlertDialog.Builder builder) {
        return;
    }

    private void init() {
        // No null check is made here; a missing extra leaves rxMessage null, and the getType call
        // below then throws.
        RXMessage rxMessage = getIntent().getParcelableExtra("rxMessage");
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.ytx_retransmit_detail_layout, null);
        mPreviewView = (CCPTextView) view.findViewById(R.id.ytx_textview);
        imageView = (ImageView) view.findViewById(R.id.ytx_imagview);
        //是RXMessageTxt
        if (rxMessage.getType() == ECMessage.Type.TXT) {
            String txt = rxMessage.getMessageText();
            mPreviewView.setText(txt);
            imageView.setVisibility(View.GONE);
        } else if (rxMessage.getType() == ECMessage.Type.IMAGE) {
            String localUrl = ((ECImageMessageBody) rxMessage.getBody()).getLocalUrl();
            com.bumptech.glide.Glide.with(this).asBitmap().load(localUrl).into(imageView);
            imageView.setVisibility(View.VISIBLE);
            if (rxMessage.getMessageType() == UserData.messagType.RICH_IMAGE) {
                // Rich images carry Base64 text under the Rich_text key of the message's user
                // data. An empty value skips decoding, and a decode failure is only logged,
                // leaving the preview text empty.
                String userData = UserData.getValue(rxMessage.getUserData(), "Rich_text");
                if (!TextUtils.isEmpty(userData)) {
                    try {
                        String php_code = new String(Base64Util.decode(userData));
                        mPreviewView.setText(php_code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        ImageView back_iv = (ImageView) view.findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only while the dialog is still showing; dismiss also fires the dismiss
                // listener below, which calls finish as well.
                if (getAlertDialog(RXDetailDialog.this) != null && getAlertDialog(RXDetailDialog.this).isShowing()) {
                    getAlertDialog(RXDetailDialog.this).dismiss();
                    finish();
                }
            }
        });

        builder.setSubView(view);
        RXAlertDialog.AlertParams mAlertParams = builder.mAlertParams;
        mAlertParams.showButton = false;
        mAlertParams.isHasPadding = false;
        // Full width with a fixed height of 1000 pixels, since LinearLayout.LayoutParams sizes are
        // in pixels.
        builder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000));
        // Dismissing the current dialog finishes the activity, so the host activity never outlives
        // its dialog.
        final RXAlertDialog[] created = new RXAlertDialog[1];
        builder.setOnDismissListener2(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (created[0] == mAlertDialog) {
                    finish();
                }
            }
        });
        mAlertDialog = builder.create();
        created[0] = mAlertDialog;
        mAlertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, which is why this precedes
        // init.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that init reads the new message rather than the one the
        // activity was created with.
        setIntent(intent);
        if (mAlertDialog != null) {
            RXAlertDialog oldDialog = mAlertDialog;
            mAlertDialog = null;
            oldDialog.dismiss();
        }
        init();
    }
}
