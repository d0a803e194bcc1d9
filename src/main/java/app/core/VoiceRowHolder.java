/*
 * Holder of a voice message row (received, sent or burn-after-reading). The voice bubble shows the
 * wave animation on the side of the sender and the length in seconds, and is wider for longer
 * voices; tapping it plays the voice through the list's shared click listener (the tag carries the
 * message, kind 2 and the position).
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPAnimImageView;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public final class VoiceRowHolder extends ChattingViewHolder {
    public CCPAnimImageView voiceAnim;
    public TextView voiceLength;
    public View voiceArea;
    private boolean burn;

    public VoiceRowHolder(int rowType) {
        super(rowType);
    }

    public final void initViews(ChattingItemContainer container, boolean isReceived, boolean isBurn) {
        initBaseView(container);
        this.burn = isBurn;
        this.voiceAnim = container.findViewById(R.id.chatting_voice_anim);
        this.voiceLength = container.findViewById(R.id.chatting_voice_length);
        this.voiceArea = container.findViewById(R.id.chatting_click_area);
        if (isReceived) {
            this.type = isBurn ? 38 : 5;
        } else {
            this.uploadState = (ImageView) container.findViewById(R.id.chatting_state_iv);
            this.progressBar = (ProgressBar) container.findViewById(R.id.uploading_pb);
            this.type = isBurn ? 39 : 6;
        }
    }

    public final View getSendingProgress() {
        return progressBar;
    }

    public final void bindView(VoiceRowHolder holder, RXMessage message, int position, ListPageHost host, boolean isReceived) {
        int seconds = 0;
        if (message.getBody() instanceof ECVoiceMessageBody) {
            seconds = ((ECVoiceMessageBody) message.getBody()).getDuration();
        }
        if (holder.voiceAnim != null) {
            holder.voiceAnim.setVoiceFrom(isReceived);
        }
        if (holder.voiceLength != null) {
            holder.voiceLength.setText(seconds > 0 ? seconds + "''" : "");
        }
        View bubble = holder.voiceArea != null ? holder.voiceArea : holder.voiceAnim;
        if (bubble != null) {
            // 80dp for a short voice, growing by 3dp a second up to 200dp
            int widthDp = Math.min(200, 80 + Math.max(0, seconds) * 3);
            ViewGroup.LayoutParams lp = bubble.getLayoutParams();
            if (lp != null) {
                lp.width = DensityUtils.dp(widthDp);
                bubble.setLayoutParams(lp);
            }
            bubble.setTag(MessageTag.create(message, burn ? 36 : 2, position));
            bubble.setOnClickListener(host.getOnClickListener());
            bubble.setOnLongClickListener(host.getOnLongClickListener());
        }
    }
}
