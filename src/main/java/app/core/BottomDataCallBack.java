/*
 * The whiteboard screen under the bottom toolbar: told the height of the toolbar panel now open
 * (0 when none is), so the board can make room for it.
 */
package app.core;

public interface BottomDataCallBack {
    void onMenuHeightChanged(int height);
}
