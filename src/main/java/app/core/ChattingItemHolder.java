/*
 * Holds the views of one chat row. initViews finds the shared row views and, outside select mode,
 * the upload state icon and progress bar, then sets type 19 or 18. handleLongClick tags the bubble
 * with the message and position and installs the page host's long-click listener on it.
 */
package app.core;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

import java.util.ArrayList;

public final class ChattingItemHolder extends ChattingViewHolder {
    public final void handleLongClick(int pos, RXMessage message, ListPageHost listPageHost) {
        ArrayList arrayList = new ArrayList();
        UserData userData = UserData.getInstance();
        userData.parse(message.getUserData());
        String emoji = userData.getString("SmileyEmoji");
        if (emoji != null) {
            arrayList.add(emoji);
        }
        // The tag is set before the listener, so the bubble already carries this row's message and
        // position whenever the host's listener runs on it.
        getBubbleView().setTag(MessageTag.mark(message, 10, pos));
        getBubbleView().setOnLongClickListener(listPageHost.getOnLongClickListener());
    }

    public final void initViews(ChattingItemContainer chattingItemContainer, boolean isSelectMode) {
        initBaseView(chattingItemContainer);
        this.chattingUser = (TextView) chattingItemContainer.findViewById(R.id.chatting_user_tv);
        this.checkBox = (CheckBox) chattingItemContainer.findViewById(R.id.chatting_checkbox);
        this.chattingMaskView = chattingItemContainer.findViewById(R.id.chatting_maskview);
        // In select mode, uploadState and progressBar are not looked up by this call. Code that
        // uses them must allow for type 19.
        if (isSelectMode) {
            this.type = 19;
            return;
        }
        this.uploadState = (ImageView) chattingItemContainer.findViewById(R.id.chatting_state_iv);
        this.progressBar = (ProgressBar) chattingItemContainer.findViewById(R.id.uploading_pb);
        this.type = 18;
    }

    public ChattingItemHolder(int viewType) {
        super(viewType);
    }
}
