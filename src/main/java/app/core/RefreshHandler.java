/*
 * Refresh callback of the pull-to-refresh lists (CCPPullToRefreshBase): told once the header is
 * released past the threshold, to reload the list.
 */
package app.core;

public interface RefreshHandler {
    void onRefresh();
}
