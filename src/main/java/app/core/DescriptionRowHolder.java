/*
 * Holder of a plain text chat row (received or sent). initViews finds the common row views and
 * the text view; bindView shows the message text (emoji included), or the summary of a message
 * that is not text (a kind without a row of its own), at the chat text size, and tags
 * the text view with the message and position so the list's shared click and long-click listeners
 * (context menu: copy, forward, revoke, ...) know which message they act on.
 */
package app.core;

import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public class DescriptionRowHolder extends ChattingViewHolder {
    protected CCPTextView descTextView;

    public DescriptionRowHolder(int rowType) {
        super(rowType);
    }

    public final void initViews(ChattingItemContainer container, boolean isReceived) {
        initBaseView(container);
        this.descTextView = container.findViewById(R.id.chatting_content_itv);
        if (isReceived) {
            this.type = 7;
        } else {
            this.uploadState = (ImageView) container.findViewById(R.id.chatting_state_iv);
            this.progressBar = (ProgressBar) container.findViewById(R.id.uploading_pb);
            this.type = 8;
        }
    }

    public CCPTextView getDescTextView() {
        return descTextView;
    }

    public final void bindView(int position, RXMessage message, ListPageHost host) {
        String text = message.getType() == ECMessage.Type.TXT ? message.getMessageText() : message.getConversationSummary();
        descTextView.setText(text == null ? "" : text);
        descTextView.setMovementMethod(LinkMovementMethod.getInstance());
        applyTextStyle(descTextView.getContext(), descTextView);
        descTextView.setTag(MessageTag.create(message, 19, position));
        descTextView.setOnClickListener(host.getOnClickListener());
        descTextView.setOnLongClickListener(host.getOnLongClickListener());
    }
}
