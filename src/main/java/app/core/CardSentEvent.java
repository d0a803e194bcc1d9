/*
 * Posted on the EventBus when a contact card was sent into a chat, so that the screens of the
 * card flow close.
 */
package app.core;

public final class CardSentEvent {
    /** When the card was sent. */
    public final long time = System.currentTimeMillis();
}
