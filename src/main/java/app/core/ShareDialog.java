/*
 * Shows a bottom dialog that offers whiteboard or local image sharing. The constructor inflates
 * the layout, wires all three buttons to this listener and removes the title. onCreate then pins
 * the window to the bottom at full width. Each click goes to the optional ShareActionListener, and
 * the dialog always closes.
 */
package app.core;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;

public final class ShareDialog extends Dialog implements View.OnClickListener {
    private ShareActionListener callback;

    public ShareDialog(ConfBaseActivity activity, int theme, ShareActionListener l) {
        super(activity, theme);
        callback = l;
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_conf_share, null);
        view.findViewById(R.id.whiteBoardTv).setOnClickListener(this);
        view.findViewById(R.id.localImageTv).setOnClickListener(this);
        view.findViewById(R.id.cancelTv).setOnClickListener(this);
        // requestWindowFeature must come before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.whiteBoardTv) {
            if (callback != null) {
                callback.onWhiteBoardClick();
            }
        } else if (v.getId() == R.id.localImageTv) {
            if (callback != null) {
                callback.onLocalImageClick();
            }
        }
        // This is reached for every button, so cancel only dismisses.
        dismiss();
    }

    /**
     * The caller implements this to handle the two share choices; if it is null, clicks only close
     * the dialog.
     */
    public interface ShareActionListener {
        void onLocalImageClick();

        void onWhiteBoardClick();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width with wrapped height makes the dialog span the bottom edge.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }


}
