/*
 * The "stick to top" switch of a one-to-one chat's settings: asks the SDK to pin or unpin the
 * session (the opposite of the switch's state). On success IMChattingHelper broadcasts the change
 * with type "0" (single chat), and the settings screen then flips the switch and stores it.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.contact.SinglePersonInfo;

public final class TopChatClickListener implements View.OnClickListener {
    final SinglePersonInfo info;

    public TopChatClickListener(SinglePersonInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        IMChattingHelper.getInstance().setSessionToTop2(SinglePersonInfo.getRecipients(info), "0",
                !SinglePersonInfo.getTopChat(info).isAccessoryChecked());
    }
}
