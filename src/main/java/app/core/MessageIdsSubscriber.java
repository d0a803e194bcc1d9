/*
 * For each emitted id, points a copy of the message's session and receiver at that id and hands it
 * to the forwarder, so every id gets its own message object.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import io.reactivex.functions.Consumer;

public final class MessageIdsSubscriber implements Consumer<Object> {
	final MessageIdsCallback callback;

	public MessageIdsSubscriber(MessageIdsCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void accept(Object value) throws Exception {
		String id = (String)value;
		MessageIdsCallback idsCallback = this.callback;
		RXMessage message = idsCallback.message.clone();
		message.setSession(id);
		message.setReceiver(id);
        MessageIdsCallback owner = this.callback;
        MessageForwarder.processOutgoing(owner.outer.forwarder, message);
	}
}
