/*
 * Positive button of the video call's not-on-Wi-Fi warning: accepts the incoming call anyway and
 * shows the waiting text on the call fragment it was built with.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.voip.R;
import com.yuntongxun.plugin.voip.VoipManager;
import com.yuntongxun.plugin.voip.VoipVideoFragment;

public final class HangUpConfirmListener implements DialogInterface.OnClickListener {
    final VoipVideoFragment outer;

    public HangUpConfirmListener(VoipVideoFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VoipManager.getCallHelper().acceptCall();
        this.outer.showVoiceText(R.string.voip_waitting);
    }
}
