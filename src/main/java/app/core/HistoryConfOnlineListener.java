/*
 * What the conference history list registers in ConferenceManager's online listeners: it holds the
 * history fragment, like the other screens' entries (ConfDetailHolder, ConfRoomConfListOwner).
 */
package app.core;

public final class HistoryConfOnlineListener {

    final ConfHistoryListFragment fragment;

    public HistoryConfOnlineListener(ConfHistoryListFragment fragment) {
        this.fragment = fragment;
    }
}
