/*
 * Removes the picture on the pager's current page from the viewer's list and records its uri in
 * the delete list. It does nothing without an adapter, and it finishes with the delete result when
 * the list is empty either before or after the removal. Otherwise it refreshes the adapter and
 * then the indicator for the pager's current position.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.view.View;

public final class PictureRemoveClickListener implements View.OnClickListener {

    final PictureGalleryPagerActivity activity;

    public PictureRemoveClickListener(PictureGalleryPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PictureGalleryPagerActivity.getPictureAdapter(activity)== null) {
            return;
        }
        if (PictureGalleryPagerActivity.getMomentPictureInfoList(activity) == null || PictureGalleryPagerActivity.getMomentPictureInfoList(activity).size() <= 0) {
            activity.finishWithDeleteResult();
            return;
        }
        int position = PictureGalleryPagerActivity.getPager(activity).getCurrentItem();
        // Removal is by value, so it deletes the first equal uri, which is the one shown unless
        // the same uri appears earlier in the list.
        String uri = PictureGalleryPagerActivity.getMomentPictureInfoList(activity).get(position);
        PictureGalleryPagerActivity.getDeletePictureList(activity).add(uri);
        PictureGalleryPagerActivity.getMomentPictureInfoList(activity).remove(uri);
        if (PictureGalleryPagerActivity.getMomentPictureInfoList(activity).size() <= 0) {
            activity.finishWithDeleteResult();
            return;
        }
        PictureGalleryPagerActivity.getPictureAdapter(activity).notifyDataSetChanged();
        activity.updateIndicator(PictureGalleryPagerActivity.getPager(activity).getCurrentItem());
    }
}
