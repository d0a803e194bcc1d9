/*
 * Callback notified with an int when an item is clicked.
 */
package app.core;

public interface OnItemClickListener {
    void onItemClick(int i);
}
