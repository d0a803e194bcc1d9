/*
 * Consumer that resends the captured RXMessage to each contact it receives, through
 * MessageForwarder.getInstance().resendToContact. The incoming object must be a String, or the
 * cast throws.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import io.reactivex.functions.Consumer;

public final class SendMessageConsumer implements Consumer<Object> {
    final ForwardResultCallback owner;
    final RXMessage message;

    public SendMessageConsumer(ForwardResultCallback owner, RXMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        String contact = (String) obj;
        MessageForwarder.getInstance().resendToContact(this.message, contact);
    }
}
