/*
 * The phone's pictures and videos grouped into albums, read from the MediaStore. Each album
 * (FolderInfo) lists its items newest first with the newest as cover; the first album of each kind
 * holds all items of that kind.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class GalleryData {
    private GalleryData() {
    }

    /** One picture or video. */
    public static final class GalleryPhoto {
        public long imageId;
        public String path;
        /** Path of a ready thumbnail, or null when it is made from path. */
        public String thumbPath;
        public int orientation;
        public boolean isVideo;
        public long dateTaken;
        public long duration;
    }

    /** One album. */
    public static final class FolderInfo {
        public String bucketId;
        public String bucketName;
        public boolean isVideo;
        public GalleryPhoto coverPhoto;
        public final ArrayList<GalleryPhoto> photos = new ArrayList<>();
    }

    /** Albums of pictures (video false) or videos (video true); allName names the album of all items. */
    public static ArrayList<FolderInfo> load(Context context, boolean video, String allName) {
        ArrayList<FolderInfo> folders = new ArrayList<>();
        FolderInfo all = new FolderInfo();
        all.bucketId = "";
        all.bucketName = allName;
        all.isVideo = video;
        folders.add(all);
        LinkedHashMap<String, FolderInfo> byBucket = new LinkedHashMap<>();
        ContentResolver resolver = context.getContentResolver();
        String[] projection = video
                ? new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.ORIENTATION};
        Cursor cursor = null;
        try {
            cursor = resolver.query(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                GalleryPhoto photo = new GalleryPhoto();
                photo.imageId = cursor.getLong(0);
                photo.path = cursor.getString(1);
                photo.dateTaken = cursor.getLong(4);
                photo.isVideo = video;
                if (video) {
                    photo.duration = cursor.getLong(5);
                } else {
                    photo.orientation = cursor.getInt(5);
                }
                if (photo.path == null) {
                    continue;
                }
                String bucketId = cursor.getString(2);
                FolderInfo folder = byBucket.get(bucketId);
                if (folder == null) {
                    folder = new FolderInfo();
                    folder.bucketId = bucketId;
                    folder.bucketName = cursor.getString(3);
                    folder.isVideo = video;
                    byBucket.put(bucketId, folder);
                }
                folder.photos.add(photo);
                all.photos.add(photo);
            }
        } catch (SecurityException e) {
            Logger6.logVerboseTagged("RongXin.GalleryData", "no permission to read media: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        folders.addAll(byBucket.values());
        for (FolderInfo folder : folders) {
            folder.coverPhoto = folder.photos.isEmpty() ? new GalleryPhoto() : folder.photos.get(0);
        }
        return folders;
    }
}
