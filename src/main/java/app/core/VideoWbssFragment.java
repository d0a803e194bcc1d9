/*
 * Whiteboard of a video meeting (VideoMeetingWbssActivity, VidyoWbssActivity, WbssOperateActivity):
 * the whiteboard screen of WbssShowFragment, driven from the host's back key, home button and
 * "less" menu item, and working with the bottom toolbar: an open toolbar panel lifts the board
 * by its height, and the toolbar's file chooser returns its pick to this fragment.
 */
package app.core;

import android.view.View;

public class VideoWbssFragment extends WbssShowFragment implements BottomDataCallBack, FileSelectCallBack {

    public VideoWbssFragment() {
        super();
    }

    public VideoWbssFragment(SelectionListener2 callBack) {
        super(callBack);
    }

    /** The host's back key: the same as the board's own back button. */
    public void onBackPressed() {
        handleBackAction();
    }

    /** The action bar's home button leaves the board like back does. */
    public void onHomeSelected() {
        handleBackAction();
    }

    /** The "less" menu item puts the drawing tools away and leaves the board read-only. */
    public void onLessSelected() {
        hideControls();
    }

    @Override
    public void onMenuHeightChanged(int height) {
        View root = getView();
        if (root != null) {
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), Math.max(0, height));
        }
    }
}
