/*
 * The empty-list listener MeetingNewsFragment hands its MeetingNewsAdapter: it only carries the
 * fragment, whose empty tip the adapter shows or hides after each refresh.
 */
package app.core;

public final class MeetingNewsListenerImpl implements MeetingNewsAdapter.EmptyMeetingNewsListener {
    final MeetingNewsFragment fragment;

    public MeetingNewsListenerImpl(MeetingNewsFragment fragment) {
        this.fragment = fragment;
    }
}
