/*
 * View binding of the call-type dialog's layout (dialog_select_video_or_audio): the root column,
 * the audio and video call choices, cancel, and the line naming the contact.
 */
package app.core;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogSelectVideoOrAudioBinding {

    private final LinearLayout rootView;
    public final TextView tvAudioCall;
    public final TextView tvCancel;
    public final TextView tvToName;
    public final TextView tvVideoCall;

    public DialogSelectVideoOrAudioBinding(LinearLayout rootView, TextView tvAudioCall, TextView tvCancel, TextView tvToName, TextView tvVideoCall) {
        this.rootView = rootView;
        this.tvAudioCall = tvAudioCall;
        this.tvCancel = tvCancel;
        this.tvToName = tvToName;
        this.tvVideoCall = tvVideoCall;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
