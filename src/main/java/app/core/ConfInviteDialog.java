/*
 * A bottom-sheet dialog on the conference members screen that offers choosing members to invite,
 * calling a member, or cancelling. The constructor inflates the layout, wires all three buttons to
 * this dialog, and asks the conference manager for the app settings. The call row is shown only
 * when that asynchronous reply allows phone calls. Every tap runs its action, if it has one, and
 * then dismisses the dialog.
 */
package app.core;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECConferenceAppSettingInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.activity.ConfMembersActivity;

public final class ConfInviteDialog extends Dialog implements View.OnClickListener, ECConferenceManager.OnConferenceGetAppSettingListener {
    /**
     * Typed as the empty interface, but set from a ConfMembersActivity and cast back to that
     * activity in onClick.
     */
    private ConfMembersCallback callback;
    private View callMemberView;
    private TextView callMemberTv;

    public interface ConfMembersCallback {
    }

    public ConfInviteDialog(ConfMembersActivity activity, int themeResId, ConfMembersActivity callback) {
        super(activity, themeResId);
        this.callback = callback;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_bottom_conf_invite, null);
        View memberView = contentView.findViewById(R.id.callMemberView);
        this.callMemberView = memberView;
        TextView memberTv = (TextView) contentView.findViewById(R.id.callMemberTv);
        this.callMemberTv = memberTv;
        ECConferenceManager manager = ECDevice.getECConferenceManager();
        // With no manager the settings request is skipped, and the call views keep whatever
        // visibility the layout gives them.
        if (manager != null) {
            manager.conferenceGetAppSetting(this);
        }
        contentView.findViewById(R.id.chooseMemberTv).setOnClickListener(this);
        this.callMemberTv.setOnClickListener(this);
        contentView.findViewById(R.id.cancelTv).setOnClickListener(this);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView or
        // the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.chooseMemberTv) {
            ConfMembersCallback confMembersCallback = this.callback;
            if (confMembersCallback != null) {
                ((ConfMembersActivity) confMembersCallback).inviteMembers();
            }
        } else if (view.getId() == R.id.callMemberTv) {
            ConfMembersCallback activityCallback = this.callback;
            if (activityCallback != null) {
                ConfMembersActivity activity = (ConfMembersActivity) activityCallback;
                // The same activity serves as both the context and the callback of the new call
                // dialog.
                new CallMemberDialog(activity, R.style.BottomFullDialog, activity).show();
            }
        }
        // Runs for every tap, including cancel, which has no other action.
        dismiss();
    }

    @Override
    public final void onConferenceGetAppSetting(ECError reason, ECConferenceAppSettingInfo setting) {
        // Only the setting value is checked, not reason, and a null setting leaves the call row
        // unchanged.
        if (setting != null && setting.getAllowCallPhone() == 1) {
            // 0 is View.VISIBLE.
            this.callMemberView.setVisibility(View.VISIBLE);
            this.callMemberTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 80 is Gravity.BOTTOM, which pins the dialog to the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }
}
