/*
 * Deletes the picture currently shown in a MomentPictureGalleryPagerActivity's pager when clicked.
 * The current item moves from the picture list to the delete list. Then either the gallery is
 * refreshed or, once no pictures remain, returnDeletedPictures is called. All state lives in the
 * activity and is reached through its static accessors.
 */
package com.yuntongxun.plugin.circle;

import android.view.View;

public final class MomentPictureSelectListener implements View.OnClickListener {
        final MomentPictureGalleryPagerActivity galleryActivity;

        public MomentPictureSelectListener(MomentPictureGalleryPagerActivity activity) {
            this.galleryActivity = activity;
        }

        @Override
        public void onClick(View v) {
            // With no adapter the click does nothing, and the deleted list is not returned either.
            if(MomentPictureGalleryPagerActivity.getAdapter(galleryActivity) == null) {
                return;
            } else {
                if (MomentPictureGalleryPagerActivity.getMomentPictureInfoList(galleryActivity) != null && MomentPictureGalleryPagerActivity.getMomentPictureInfoList(this.galleryActivity).size() > 0) {
                    // The pager's current index picks the item. For example, with three pictures
                    // and the pager on index 2, the third picture moves to the delete list and two
                    // remain.
                    MomentPictureInfo momentPictureInfo = (MomentPictureInfo) MomentPictureGalleryPagerActivity.getMomentPictureInfoList(this.galleryActivity).get(MomentPictureGalleryPagerActivity.getPager(galleryActivity).getCurrentItem());
                    MomentPictureGalleryPagerActivity.getDeletePictureList(galleryActivity).add(momentPictureInfo);
                    MomentPictureGalleryPagerActivity.getMomentPictureInfoList(galleryActivity).remove(momentPictureInfo);
                    // With one picture left, removing it leaves size 0, so the gallery returns the
                    // delete list instead of refreshing an empty pager.
                    if (MomentPictureGalleryPagerActivity.getMomentPictureInfoList(galleryActivity).size() <= 0) {
                        this.galleryActivity.returnDeletedPictures();
                    } else {
                        MomentPictureGalleryPagerActivity.getAdapter(galleryActivity).notifyDataSetChanged();
                        this.galleryActivity.updateIndicator(MomentPictureGalleryPagerActivity.getPager(galleryActivity).getCurrentItem());
                    }
                } else {
                    // A null or empty list also ends the gallery, with nothing added to the delete
                    // list.
                    this.galleryActivity.returnDeletedPictures();
                }

            }
        }
    }
