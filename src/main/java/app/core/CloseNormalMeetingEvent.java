/*
 * EventBus event, posted without data, telling subscribers that the meeting screen should close.
 * NewAVDConfActivity finishes on it.
 */
package app.core;

public final class CloseNormalMeetingEvent {

    @Override
    public String toString() {
        return "CloseNormalMeetingEvent";
    }
}
