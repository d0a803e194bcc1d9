/*
 * Shared data for gallery media entries: ids, paths, MIME type and date added.
 */
package com.yuntongxun.plugin.gallery.ui;

import android.os.Parcelable;

public abstract class GalleryItem$MediaItem implements Parcelable, Comparable<GalleryItem$MediaItem> {
    public long origId = 0L;
    public String mOrignalPath = "";
    public String mThumbPath = "";
    public String mMimeType = "";
    public long addDate;
}
