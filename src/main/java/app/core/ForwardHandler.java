/*
 * One forwarding of a chat message to the contacts the user picks: keeps the MessageForwarder
 * that sends the message on to each picked id (MessageIdsCallback, MessageIdsSubscriber).
 */
package app.core;

public final class ForwardHandler {
    public final MessageForwarder forwarder;

    public ForwardHandler(MessageForwarder forwarder) {
        this.forwarder = forwarder;
    }
}
