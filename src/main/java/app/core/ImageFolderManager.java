/*
 * State of the picture/video picker shared by its screens: the albums read from the phone, the
 * kind of media picked (1 pictures, 2 videos), the album shown for each kind and the items the
 * user selected, in the order of selection.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ImageFolderManager {
    public static final int MEDIA_PICTURE = 1;
    public static final int MEDIA_VIDEO = 2;

    private static ImageFolderManager instance;

    private final ArrayList<GalleryData.FolderInfo> mPictureFolders = new ArrayList<>();
    private final ArrayList<GalleryData.FolderInfo> mVideoFolders = new ArrayList<>();
    private final ArrayList<GalleryData.GalleryPhoto> mSelectedPictures = new ArrayList<>();
    private final ArrayList<GalleryData.GalleryPhoto> mSelectedVideos = new ArrayList<>();
    private int mMediaType = MEDIA_PICTURE;
    private int mPictureFolder;
    private int mVideoFolder;

    public static synchronized ImageFolderManager getInstance() {
        if (instance == null) {
            instance = new ImageFolderManager();
        }
        return instance;
    }

    /** Reads the albums again and starts a new selection. */
    public void load(Context context, int mediaType, String allPictures, String allVideos) {
        mMediaType = mediaType;
        mPictureFolders.clear();
        mVideoFolders.clear();
        mSelectedPictures.clear();
        mSelectedVideos.clear();
        mPictureFolder = 0;
        mVideoFolder = 0;
        mPictureFolders.addAll(GalleryData.load(context, false, allPictures));
        if (mediaType == MEDIA_VIDEO) {
            mVideoFolders.addAll(GalleryData.load(context, true, allVideos));
        }
    }

    public int getMediaType() {
        return mMediaType;
    }

    public void setMediaType(int mediaType) {
        this.mMediaType = mediaType;
    }

    /** The albums of the current kind. */
    public List<GalleryData.FolderInfo> getFolders() {
        return mMediaType == MEDIA_VIDEO ? mVideoFolders : mPictureFolders;
    }

    public void selectFolder(int position, boolean video) {
        if (video) {
            mVideoFolder = position;
        } else {
            mPictureFolder = position;
        }
    }

    public boolean isFolderSelected(int position, boolean video) {
        return (video ? mVideoFolder : mPictureFolder) == position;
    }

    /** The album shown now, or null when the phone has none. */
    public GalleryData.FolderInfo getCurrentFolder() {
        List<GalleryData.FolderInfo> folders = getFolders();
        int index = mMediaType == MEDIA_VIDEO ? mVideoFolder : mPictureFolder;
        return index < folders.size() ? folders.get(index) : null;
    }

    public ArrayList<GalleryData.GalleryPhoto> getSelectedPictures() {
        return mSelectedPictures;
    }

    public ArrayList<GalleryData.GalleryPhoto> getSelectedVideos() {
        return mSelectedVideos;
    }

    /** The selection of the current kind. */
    public ArrayList<GalleryData.GalleryPhoto> getSelected() {
        return mMediaType == MEDIA_VIDEO ? mSelectedVideos : mSelectedPictures;
    }

    public boolean isSelected(GalleryData.GalleryPhoto photo) {
        return getSelected().contains(photo);
    }

    /**
     * Selects the item, or unselects it when it was selected. A new item is refused when max items
     * are already selected; returns whether the item is selected afterwards.
     */
    public boolean toggle(GalleryData.GalleryPhoto photo, int max) {
        ArrayList<GalleryData.GalleryPhoto> selected = photo.isVideo ? mSelectedVideos : mSelectedPictures;
        if (selected.remove(photo)) {
            return false;
        }
        if (max > 0 && selected.size() >= max) {
            return false;
        }
        selected.add(photo);
        return true;
    }
}
