/*
 * Holds the listeners of the meeting-news module for the whole process: the one told about each new
 * meeting notice (MeetingNewsReceiver and MeetingCallback2 hand it the notice), the one told to
 * refresh the unread count, the one told when a notice was read, and the one that opens a meeting's
 * details from a notice. The app's start-up code fills them once (MeetingNewsImpl serves the first,
 * second and fourth); a null field means nobody listens and the event is dropped.
 */
package app.core;

public final class MeetingListenerHolder {

    private static final MeetingListenerHolder INSTANCE = new MeetingListenerHolder();

    public MeetingNewsCallback onMeetingNotificationListener;
    public MeetingNewsObserver onUpdateMeetingNewsUnReadCountListener;
    public ContactListener readConfListener;
    private MeetingNewsListener meetingNewsListener;

    private MeetingListenerHolder() {
    }

    public static MeetingListenerHolder getInstance() {
        return INSTANCE;
    }

    public void setMeetingNewsListener(MeetingNewsListener listener) {
        this.meetingNewsListener = listener;
    }

    public void addListener(MeetingNewsListener listener) {
        setMeetingNewsListener(listener);
    }

    public MeetingNewsListener getMeetingNewsListener() {
        return meetingNewsListener;
    }
}
