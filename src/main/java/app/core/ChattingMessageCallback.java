/*
 * Takes one message chosen for sharing, converts it with toECMessage, passes it to the chat
 * manager's collectMessages with the stored activity, and then clears the chatting helper's
 * message callback.
 */
package app.core;

import android.app.Activity;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.presentercore.presenter.ChattingPresenter;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import java.util.ArrayList;
import java.util.List;

public final class ChattingMessageCallback implements MessageShareCallback {
    final Activity context;
    final ChattingPresenter presenter;
    final List resultMessageList;

    public ChattingMessageCallback(ChattingPresenter chattingPresenter, ArrayList arrayList, Activity activity) {
        this.presenter = chattingPresenter;
        this.resultMessageList = arrayList;
        this.context = activity;
    }

    public final void shareMessage(RXMessage rXMessage) {
        // The ArrayList given to the constructor is emptied and reused on every call, so the
        // caller's list ends up holding only the latest converted message.
        this.resultMessageList.clear();
        this.resultMessageList.add(rXMessage.toECMessage());
        ImChatManager.getInstance().collectMessages(this.context, this.resultMessageList);
        IMChattingHelper.getInstance().clearOnMessageCallback();
    }
}
