/*
 * Holds the AlreadyJoinedFragment it was built with, as a ConfMemberAdapter3 select listener.
 */
package app.core;

public final class ItemLoadListener implements ConfMemberAdapter3.SelectListener {
    final AlreadyJoinedFragment fragment;
    public ItemLoadListener(AlreadyJoinedFragment fragment) {
        this.fragment = fragment;
    }
}
