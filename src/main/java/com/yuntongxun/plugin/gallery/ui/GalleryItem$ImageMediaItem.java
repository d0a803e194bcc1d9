/*
 * Parcelable image entry whose comparison treats every pair of items as equal.
 */
package com.yuntongxun.plugin.gallery.ui;

import android.os.Parcel;

public class GalleryItem$ImageMediaItem extends GalleryItem$MediaItem
{
    @Override
    public final int compareTo(GalleryItem$MediaItem o)
    {
        return 0;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    /**
     * Writes original path, thumbnail path, id, date and MIME type in that order; whatever reads
     * the parcel must read in the same order.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(mOrignalPath);
        dest.writeString(mThumbPath);
        dest.writeLong(origId);
        dest.writeLong(addDate);
        dest.writeString(mMimeType);
    }
}
