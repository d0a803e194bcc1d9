/*
 * Stores a WaitingToDealFragment as a ConferenceEvents.Listener and declares no methods of its
 * own.
 */
package app.core;

public final class ConferenceListenerAdapter implements ConferenceEvents.Listener {
    final WaitingToDealFragment fragment;

    public ConferenceListenerAdapter(WaitingToDealFragment waitingToDealFragment) {
        this.fragment = waitingToDealFragment;
    }
}
