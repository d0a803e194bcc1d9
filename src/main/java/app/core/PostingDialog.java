/*
 * The "please wait" dialog of the app's screens: a spinner and a message. type 0-2 are the
 * alert style (spinner beside the text), the others the tips style (spinner above the text).
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PostingDialog extends Dialog {

    private final int mType;
    private TextView mMessageView;
    private CharSequence mMessage;

    public PostingDialog(Context context, int theme, int type) {
        super(context, theme);
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean alert = mType == 0 || mType == 1 || mType == 2;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(alert ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(getContext()));
        mMessageView = new TextView(getContext());
        mMessageView.setPadding(pad, 0, 0, 0);
        mMessageView.setText(mMessage);
        root.addView(mMessageView);
        setContentView(root);
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
        if (mMessageView != null) {
            mMessageView.setText(message);
        }
    }

    public CharSequence getMessage() {
        return mMessage;
    }
}
