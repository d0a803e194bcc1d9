/*
 * Click callback of a span in a system row of the chat (ChattingSystemRow), built with a kind, the
 * row's context and the message. Kind 0 is the name in "X recalled a message": a tap opens the
 * profile of the recalled message's sender, the person the text names (as MultiCallback kind 0 does
 * for member names). Other kinds do nothing.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public final class MessageCallback implements Releasable {
    public final int kind;
    public final Context context;
    public final RXMessage message;

    public MessageCallback(int kind, Context context, RXMessage message) {
        this.kind = kind;
        this.context = context;
        this.message = message;
    }

    @Override
    public void release() {
        switch (this.kind) {
            case 0:
                ImBindHelper.onAvatarClicked(this.context, this.message.getSender());
                break;
            default:
                break;
        }
    }
}
