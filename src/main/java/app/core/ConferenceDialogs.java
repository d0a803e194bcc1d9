/*
 * Callback kinds of the conference bottom dialogs.
 */
package app.core;

public final class ConferenceDialogs {
    /** Given to a dialog whose closing ends the conference (DialogCancelListener). */
    public interface EndConferenceCallback extends DialogCallBack {
    }

    private ConferenceDialogs() {
    }
}
