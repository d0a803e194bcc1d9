/*
 * Shared constants of the picture and video picker: the extras that open the media preview (the
 * position to start at and what to preview) with the preview kinds, and the words after an album's
 * item count.
 */
package com.yuntongxun.plugin.gallery;

public final class Configs {
    /** Int extra: index of the item the preview opens at. */
    public static final String PREVIEW_POS = "preview_pos";
    /** Int extra: one of the PREVIEW_TYPE_ values. */
    public static final String PREVIEW_TYPE = "preview_type";
    /** The selected pictures. */
    public static final int PREVIEW_TYPE_PICTURE = 1;
    /** All pictures of the album. */
    public static final int PREVIEW_TYPE_PICTURE_ALL = 2;
    /** The selected videos. */
    public static final int PREVIEW_TYPE_VIDEO = 3;
    /** All videos of the album. */
    public static final int PREVIEW_TYPE_VIDEO_ALL = 4;
    /** After a picture album's count: 12 张. */
    public static final String IMAGE_ALBUM_SUFFIX = "张";
    /** After a video album's count: 3 个视频. */
    public static final String VIDEO_ALBUM_SUFFIX = "个视频";

    private Configs() {
    }
}
