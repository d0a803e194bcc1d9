/*
 * Bottom dialog for conference-wide controls: toggling every member's video or voice, calling
 * offline members, or cancelling. The constructor inflates the layout, sends all four buttons to
 * onClick, and labels the video and voice buttons from the two flags. onCreate then pins the
 * window to the bottom at full width. Every click closes the dialog after acting.
 */
package app.core;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfMembersActivity;

public final class ConfControlDialog extends Dialog implements View.OnClickListener {
    private ConfControlCallback callback;

    public interface ConfControlCallback {
    }

    public ConfControlDialog(ConfMembersActivity confMembersActivity, int i, ConfMembersActivity confMembersActivity2, boolean z, boolean z2) {
        super(confMembersActivity, i);
        // The callback is cast back to ConfMembersActivity in onClick, so it must be that
        // activity.
        this.callback = confMembersActivity2;
        View inflate = getLayoutInflater().inflate(R.layout.dialog_bottom_conf_control, null);
        TextView textView = (TextView) inflate.findViewById(R.id.videoTv);
        TextView textView2 = (TextView) inflate.findViewById(R.id.voiceTv);
        textView.setOnClickListener(this);
        textView2.setOnClickListener(this);
        inflate.findViewById(R.id.callOfflineTv).setOnClickListener(this);
        inflate.findViewById(R.id.cancelTv).setOnClickListener(this);
        // z2 chooses the video label and z chooses the voice label.
        textView.setText(confMembersActivity.getString(z2 ? R.string.conf_all_member_video_on : R.string.conf_all_member_video_off));
        textView2.setText(confMembersActivity.getString(z ? R.string.conf_all_member_voice_on : R.string.conf_all_member_voice_off));
        // Feature 1 is FEATURE_NO_TITLE, which must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(inflate);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.videoTv) {
            if (this.callback != null) {
                ((ConfMembersActivity) this.callback).toggleAllVideo();
            }
        } else if (view.getId() == R.id.voiceTv) {
            if (this.callback != null) {
                ((ConfMembersActivity) this.callback).toggleAllMute();
            }
        } else if (view.getId() == R.id.callOfflineTv && this.callback != null) {
            // Adds the service's offline members again; like the other actions, it runs only when
            // a callback is present.
            ConferenceService.addMembers(ConferenceService.getNotJoinedMembers());
        }
        // Reached for every button, including cancel, so any click closes the dialog.
        dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        // 80 is Gravity.BOTTOM; a width of -1 is MATCH_PARENT and a height of -2 is WRAP_CONTENT.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }
}
