/*
 * Click listener that holds an ImageGalleryFragment; its onClick body is empty.
 */
package app.core;

import android.view.View;

public final class PanelClickListener implements View.OnClickListener {

    final ImageGalleryFragment fragment;

    public PanelClickListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
