/*
 * Told by the group manager list that the remove button of a manager row was tapped; the screen
 * asks for confirmation before removing that manager.
 */
package app.core;

public interface OnRemoveManagerClickListener {
    void showDeleteManagerDialog(int position);
}
