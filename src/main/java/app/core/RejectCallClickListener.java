/*
 * Rejects the current call, shows the rejection message and closes the host activity.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.voip.R;
import com.yuntongxun.plugin.voip.VoipManager;
import com.yuntongxun.plugin.voip.VoipVideoFragment;

// Helper class for dialog click listener
public final class RejectCallClickListener implements DialogInterface.OnClickListener {
    final VoipVideoFragment fragment;

    public RejectCallClickListener(VoipVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VoipManager.getCallHelper().reject();
        this.fragment.showVoiceTip(R.string.voip_reject_call);
        // getActivity is null once the fragment is detached; finish is skipped then and also when
        // the activity is already finishing.
        boolean activityFinishing = this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing();
        if (!activityFinishing) {
            this.fragment.getActivity().finish();
        }
    }
}
