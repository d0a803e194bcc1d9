/*
 * Holds the views of a card-style chat message row. initViews looks up the description text and
 * the content container. getDescTextView finds the description view lazily if initViews has not
 * yet set it. It needs baseView to be present for that lookup.
 */
package app.core;

import android.view.View;
import android.widget.Button;

import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public final class CardMessageItem extends ChattingViewHolder {

    public CardMessageItem(int type) {
        super(type);
    }
    private CCPTextView descTextView;
    private View mContentView;

    private View mHandlerBox;

    private Button mAgreeView;
    private Button mRejectView;
    public final CCPTextView getDescTextView() {
        if (descTextView == null) {
            descTextView = (CCPTextView) baseView.findViewById(R.id.chatting_content_itv);
        }
        return descTextView;
    }
    public final void initViews(ChattingItemContainer baseView, boolean isLeft) {
        initBaseView(baseView);
        this.descTextView = (CCPTextView) baseView.findViewById(R.id.chatting_content_itv);
        mContentView = baseView.findViewById(R.id.ll_content);
    }
}
