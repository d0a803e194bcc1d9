/*
 * Holder of a picture-with-text chat row (ChattingRichImageRow): the picture as an image row
 * shows it, and under it the message's text. The text travels in the user data under
 * "Rich_text", Base64-encoded; a row without text hides the text view.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public final class RichPictureViewHolder extends ImageRowViewHolder {
    public TextView richTextView;

    public RichPictureViewHolder(int rowType) {
        super(rowType);
    }

    public final void initHolder(ChattingItemContainer container, boolean isReceive) {
        initViews(container, isReceive, false);
        this.richTextView = (TextView) container.findViewById(R.id.tv_content);
    }

    public final void bindData(int position, RXMessage message, ListPageHost host) {
        bind(position, message, host);
        if (richTextView == null) {
            return;
        }
        String text = UserData.getValue(message.getUserData(), "Rich_text");
        if (!TextUtils.isEmpty(text)) {
            try {
                text = new String(Base64Util.decode(text), "utf-8");
            } catch (Exception e) {
                // Not Base64: the text is shown as it came.
            }
        }
        richTextView.setText(text);
        richTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
