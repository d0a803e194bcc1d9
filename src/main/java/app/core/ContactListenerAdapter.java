/*
 * ContactListener that only keeps a reference to its MeetingNewsFragment.
 */
package app.core;

public final class ContactListenerAdapter implements ContactListener {
    final MeetingNewsFragment fragment;

    public ContactListenerAdapter(final MeetingNewsFragment fragment) {
        this.fragment = fragment;
    }

}
