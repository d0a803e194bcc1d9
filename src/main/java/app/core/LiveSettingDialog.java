/*
 * Bottom settings dialog of the create-live screen with two toggles: saving (recording) the live
 * and muting comments. The icons start from the flags passed in. A tap on the record toggle goes
 * to Callback.confirmRecordToggle, which may ask before turning recording off; a tap on the mute
 * toggle flips the create-live screen's mute flag. The forward row of the shared layout is hidden,
 * as a live that does not exist yet cannot be forwarded.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.yuntongxun.plugin.live2.ui.activity.createlive.CreateLiveActivity;

public final class LiveSettingDialog extends Dialog implements View.OnClickListener {

    public interface Callback {
        void confirmRecordToggle(ImageView saveLiveIv);
    }

    private final Callback callback;
    private final ImageView saveLiveIv;
    private final ImageView liveCommentIv;

    public LiveSettingDialog(Context context, int themeResId, boolean liveRecord, boolean liveMute, Callback callback) {
        super(context, themeResId);
        this.callback = callback;
        View inflate = getLayoutInflater().inflate(com.yuntongxun.plugin.live.R.layout.ytx_live_dialog_bottom_settings2, null);
        this.saveLiveIv = (ImageView) inflate.findViewById(com.yuntongxun.plugin.live.R.id.saveLiveIv);
        this.liveCommentIv = (ImageView) inflate.findViewById(com.yuntongxun.plugin.live.R.id.liveCommentIv);
        inflate.findViewById(com.yuntongxun.plugin.live.R.id.forward_rl).setVisibility(View.GONE);
        inflate.findViewById(com.yuntongxun.plugin.live.R.id.cancelTv).setOnClickListener(this);
        this.saveLiveIv.setImageResource(liveRecord ? com.yuntongxun.plugin.common.R.drawable.switch_icon_on : com.yuntongxun.plugin.common.R.drawable.switch_icon);
        // Muted shows the off icon, as CreateLiveActivity.toggleLiveMute does.
        this.liveCommentIv.setImageResource(liveMute ? com.yuntongxun.plugin.common.R.drawable.switch_icon : com.yuntongxun.plugin.common.R.drawable.switch_icon_on);
        this.saveLiveIv.setOnClickListener(this);
        this.liveCommentIv.setOnClickListener(this);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(inflate);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.yuntongxun.plugin.live.R.id.saveLiveIv) {
            if (callback != null) {
                callback.confirmRecordToggle(saveLiveIv);
            }
        } else if (id == com.yuntongxun.plugin.live.R.id.liveCommentIv) {
            if (callback instanceof CreateLiveActivity) {
                ((CreateLiveActivity) callback).toggleLiveMute(liveCommentIv);
            }
        } else if (id == com.yuntongxun.plugin.live.R.id.cancelTv) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }
}
