/*
 * The moments were refreshed (their new-post dot can be cleared).
 */
package app.core;

public interface OnMomentRefreshListener {
    void onRefreshMomentComplete();
}
