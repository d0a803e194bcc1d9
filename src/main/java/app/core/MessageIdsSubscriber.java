/*
 * For each emitted id, points the shared message's session and receiver at that id and hands it to
 * the forwarder. The same message object is overwritten for every id in turn.
 */
package app.core;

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
		idsCallback.message.setSession(id);
		idsCallback.message.setReceiver(id);
        MessageIdsCallback owner = this.callback;
        MessageForwarder.processOutgoing(owner.outer.forwarder, owner.message);
	}
}
