/*
 * Forwards a long-press gesture to the long-click listener registered on the given PhotoAttacher,
 * passing its image view. When no listener is set, the long press is ignored.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.yuntongxun.plugin.common.view.photoview.PhotoAttacher;

public final class PhotoLongPressListener extends GestureDetector.SimpleOnGestureListener {
    final PhotoAttacher photoView;

    public PhotoLongPressListener(PhotoAttacher view) {
        super();
        photoView = view;
    }

    @Override
    public final void onLongPress(MotionEvent motionevent)
    {
        if(PhotoAttacher.getOnLongClickListener(photoView) != null)
            PhotoAttacher.getOnLongClickListener(photoView).onLongClick(photoView.getImageView());
    }
}
