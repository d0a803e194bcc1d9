/*
 * Tap on a row of a list, reported by the row's position.
 */
package app.core;

public interface ItemClickListener {
    void onClick(int position);
}
