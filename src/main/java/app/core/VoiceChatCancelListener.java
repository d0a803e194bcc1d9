/*
 * Follows the finger while the voice chat button is held: when it moves out of the button (the
 * recording will be cancelled on release) the cancel hint turns red, when it comes back the hint
 * gets its normal grey colour again.
 */
package app.core;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.view.VoiceChatView;

public final class VoiceChatCancelListener implements ResultCallback5<Boolean> {
    final VoiceChatView view;

    public VoiceChatCancelListener(VoiceChatView view) {
        this.view = view;
    }

    @Override
    public final void onResult(Boolean cancel) {
        boolean outside = cancel != null && cancel;
        VoiceChatView.getCancelEnterView(this.view).setTextColor(ContextColors.getColor(VoiceChatView.getHostContext(this.view),
                outside ? R.color.red : R.color.comm_666666));
    }
}
