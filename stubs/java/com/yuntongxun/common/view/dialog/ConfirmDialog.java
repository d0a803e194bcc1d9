/*
 * Stand-in for the yuntongxun common library's ConfirmDialog (com.yuntongxun.common, not served):
 * a dialog with a title, a message and two buttons. A tap on either button closes the dialog and
 * tells the listener which one it was (POSITIVE for the confirm button, NEGATIVE for cancel).
 */
package com.yuntongxun.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConfirmDialog extends Dialog {

    public interface OnDialogClickListener {
        int NEGATIVE = 0;
        int POSITIVE = 1;

        void onClick(int which);
    }

    public ConfirmDialog(Context context, String title, String message, String cancelText, String confirmText,
                         OnDialogClickListener listener) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(17);
            root.addView(titleView);
        }
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setPadding(0, pad / 2, 0, pad);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addButton(buttons, cancelText, OnDialogClickListener.NEGATIVE, listener);
        addButton(buttons, confirmText, OnDialogClickListener.POSITIVE, listener);
        setContentView(root);
    }

    private void addButton(LinearLayout parent, String text, int which, OnDialogClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }
}
