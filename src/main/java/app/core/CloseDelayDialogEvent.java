/*
 * EventBus event, posted without data, telling subscribers that the delay dialog of a meeting
 * should close. NewAVDConfActivity only logs it.
 */
package app.core;

public final class CloseDelayDialogEvent {

    @Override
    public String toString() {
        return "CloseDelayDialogEvent";
    }
}
