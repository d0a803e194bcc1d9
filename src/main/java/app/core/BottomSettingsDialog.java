/*
 * Dialog for a live broadcast with toggles for saving the live and for comments, a forward row and
 * a cancel button. The constructor inflates the layout, sets each toggle's icon from the flags
 * passed in, and routes every click to onClick. onClick forwards toggles to the LiveActivity
 * callback, opens the info dialog or dismisses. onCreate then pins the window to the bottom of the
 * screen at full width.
 */
package app.core;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yuntongxun.plugin.live2.ui.activity.live.LiveActivity;

public final class BottomSettingsDialog extends Dialog implements View.OnClickListener {

    private Callback2 callback;
    private ImageView liveCommentIv;
    private RelativeLayout forwardRl;
    private ImageView saveLiveIv;

    public BottomSettingsDialog(LiveActivity liveActivity, int themeResId, boolean commentsClosed, boolean saveEnabled, LiveActivity callback) {
        super(liveActivity, themeResId);
        this.callback = callback;
        View inflate = getLayoutInflater().inflate(com.yuntongxun.plugin.live.R.layout.ytx_live_dialog_bottom_settings2, null);
        this.saveLiveIv = (ImageView) inflate.findViewById(com.yuntongxun.plugin.live.R.id.saveLiveIv);
        this.liveCommentIv = (ImageView) inflate.findViewById(com.yuntongxun.plugin.live.R.id.liveCommentIv);
        this.forwardRl = (RelativeLayout) inflate.findViewById(com.yuntongxun.plugin.live.R.id.forward_rl);
        inflate.findViewById(com.yuntongxun.plugin.live.R.id.cancelTv).setOnClickListener(this);
        // The two toggles read their flags in opposite senses: saving shows on when enabled, while
        // comments show off when closed.
        this.saveLiveIv.setImageResource(saveEnabled ? com.yuntongxun.plugin.common.R.drawable.switch_icon_on : com.yuntongxun.plugin.common.R.drawable.switch_icon);
        this.liveCommentIv.setImageResource(commentsClosed ? com.yuntongxun.plugin.common.R.drawable.switch_icon : com.yuntongxun.plugin.common.R.drawable.switch_icon_on);
        this.saveLiveIv.setOnClickListener(this);
        this.liveCommentIv.setOnClickListener(this);
        this.forwardRl.setOnClickListener(this);
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView, or
        // Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(inflate);
    }

    @Override
    public void onClick(View view) {
        // Toggle clicks pass the icon view so the activity can flip it, and they do nothing when
        // no callback was given.
        if (view.getId() == com.yuntongxun.plugin.live.R.id.saveLiveIv) {
            Callback2 listener = this.callback;
            if (listener != null) {
                // The constructor only accepts a LiveActivity as the callback, so this cast holds.
                LiveActivity liveActivity = (LiveActivity) listener;
                liveActivity.toggleRecording(this.saveLiveIv);
                return;
            }
            return;
        }
        if (view.getId() == com.yuntongxun.plugin.live.R.id.liveCommentIv) {
            Callback2 listener2 = this.callback;
            if (listener2 != null) {
                ((LiveActivity) listener2).toggleMute(this.liveCommentIv);
                return;
            }
            return;
        }
        if (view.getId() == com.yuntongxun.plugin.live.R.id.cancelTv) {
            dismiss();
            return;
        }
        // Forwarding opens the live info dialog first and then dismisses this one.
        if (view.getId() == com.yuntongxun.plugin.live.R.id.forward_rl) {
            ((LiveActivity) this.callback).showBottomLiveInfoDialog();
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 80 is Gravity.BOTTOM, width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the
        // dialog spans the full width at the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }


    public interface Callback2 {
    }
}
