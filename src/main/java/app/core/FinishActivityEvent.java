/*
 * Event (EventBus) that asks the open contact pages to close, e.g. once a chat with the contact
 * has been opened from them.
 */
package app.core;

public final class FinishActivityEvent {
}
