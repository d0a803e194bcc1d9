/*
 * The number of unread messages changed: the main screen refreshes its message badge.
 */
package app.core;

public interface OnUnreadListener {
    void OnUpdateMsgUnreadCounts();
}
