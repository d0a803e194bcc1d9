/*
 * Long-click handler holding an ImageGalleryFragment that consumes every long press by returning
 * true and does nothing else.
 */
package app.core;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    final ImageGalleryFragment fragment;

    public LongClickListener(ImageGalleryFragment imageGalleryFragment) {
        fragment = imageGalleryFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
