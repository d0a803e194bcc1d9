/*
 * Sticky EventBus event posted by the calendar form's "complete" button: the form fragment
 * uploads its attachments and submits the calendar entry.
 */
package app.core;

public final class FinishEvent {
}
