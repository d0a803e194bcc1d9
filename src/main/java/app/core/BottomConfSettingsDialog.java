/*
 * Conference settings dialog pinned to the bottom of the screen, with two switch icons whose
 * images show the ConferenceService lock and whiteboard-share states at build time. A state of 1
 * shows the on icon and any other value shows the off icon. Taps on the switches go to a
 * ConfSettingsListener together with the tapped ImageView, and the cancel text dismisses the
 * dialog. Outside a conference the title shows the disabled-settings text.
 */
package app.core;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;

public final class BottomConfSettingsDialog
        extends Dialog
        implements View.OnClickListener {

    private ConfSettingsListener callback;

    private ImageView addLockIv;
    private ImageView shareLockIv;

    public BottomConfSettingsDialog(ConfBaseActivity activity,
                                    int theme,
                                    ConfSettingsListener callback) {
        super(activity, theme);

        this.callback = callback;

        // Inflated with a null parent because the dialog window becomes the parent once
        // setContentView runs.
        View parent = getLayoutInflater().inflate(com.yuntongxun.plugin.R.layout.dialog_bottom_conf_settings, null);

        addLockIv = ((ImageView) parent.findViewById(com.yuntongxun.plugin.R.id.addLockIv));
        shareLockIv = ((ImageView) parent.findViewById(com.yuntongxun.plugin.R.id.shareLockIv));

        parent.findViewById(com.yuntongxun.plugin.R.id.cancelTv).setOnClickListener(this);

        // 控制临时锁定图标显示
        if (ConferenceService.getInstance().lockState == 1) {
            addLockIv.setImageResource(com.yuntongxun.plugin.common.R.drawable.switch_icon_on);
        } else {
            addLockIv.setImageResource(com.yuntongxun.plugin.common.R.drawable.switch_icon);
        }

        // 控制共享图标显示
        if (ConferenceService.getInstance().wbShareState == 1) {
            shareLockIv.setImageResource(com.yuntongxun.plugin.common.R.drawable.switch_icon_on);
        } else {
            shareLockIv.setImageResource(com.yuntongxun.plugin.common.R.drawable.switch_icon);
        }

        // Click listeners are attached only inside a conference, so outside one the switches show
        // their state but taps do nothing.
        if (!ConferenceService.isInConference()) {
            ((TextView) parent.findViewById(com.yuntongxun.plugin.R.id.titleTv))
                    .setText(com.yuntongxun.plugin.R.string.conf_more_settings_disable);
        } else {
            addLockIv.setOnClickListener(this);
            shareLockIv.setOnClickListener(this);
        }

        // requestWindowFeature must come before setContentView; calling it after content is set
        // throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(parent);
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id. If the callback is null, switch taps are silently ignored and
        // only cancel still works.
        if (view.getId() == com.yuntongxun.plugin.R.id.addLockIv) {
            if (this.callback != null) {
                this.callback.onAddLockClicked(this.addLockIv);
            }
        } else if (view.getId() == com.yuntongxun.plugin.R.id.shareLockIv) {
            if (this.callback != null) {
                this.callback.onShareLockClicked(this.shareLockIv);
            }
        } else if (view.getId() == com.yuntongxun.plugin.R.id.cancelTv) {
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and is
        // only as tall as its content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public interface ConfSettingsListener {

        void onShareLockClicked(ImageView imageView);

        void onAddLockClicked(ImageView imageView);
    }

}
