/*
 * Callback that is passed the new index when an index changes.
 */
package app.core;

public interface IndexChangeListener {

    void onIndexChanged(int index);
}
