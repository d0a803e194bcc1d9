/*
 * Switches the voice chat view's hint texts on touch. On press, the cancel hint replaces the
 * normal text. On release, the normal text returns and the cancel hint is restyled and hidden.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.view.VoiceChatView;

public final class VoiceChatTouchListener implements ResultCallback5 {

    final VoiceChatView view;

    public VoiceChatTouchListener(VoiceChatView view) {
        this.view = view;
    }

    @Override
    public final void onResult(Object o) {
        // The argument is cast to MotionEvent, so any other object throws ClassCastException.
        // Actions other than down (0) and up (1), such as move, are ignored.
        switch (((MotionEvent)o).getAction()) {
            case 0:
                VoiceChatView.getPuView(this.view).setVisibility(View.INVISIBLE);
                VoiceChatView.getCancelEnterView(this.view).setVisibility(View.VISIBLE);
                break;
            case 1:
                VoiceChatView.getPuView(this.view).setVisibility(View.VISIBLE);
                // Background and text color are reset on release, so the next press starts from
                // the default style.
                VoiceChatView.getCancelEnterView(this.view).setBackgroundResource(R.drawable.shape_voice_cancel_hui);
                VoiceChatView.getCancelEnterView(this.view).setTextColor(ContextColors.getColor(VoiceChatView.getHostContext(this.view), R.color.comm_666666));
                VoiceChatView.getCancelEnterView(this.view).setVisibility(View.INVISIBLE);
                break;
        }

    }
}
