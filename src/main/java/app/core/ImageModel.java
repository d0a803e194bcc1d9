/*
 * Loads the device's images from MediaStore and groups them into folders for the image selector.
 * queryImages reads every image row, newest first, into Image objects. buildFolders turns that
 * list into an "all images" folder followed by one folder per parent directory name.
 * MediaStoreObserver starts a background load on ImageLoadTask2 whenever the media store reports a
 * change, but only if storage permission is granted. The static fields hold the shared folder list
 * and the observer's registration state.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import cn.selrovel.imageselector.entry.Image;
import cn.selrovel.library.R;

import java.io.File;
import java.util.ArrayList;

public final class ImageModel {
    public static ArrayList<ImageFolder> images;
    public static boolean observerRegistered;
    public static MediaStoreObserver observer;

    public interface Listener {
    }

    public static final class MediaStoreObserver extends ContentObserver {
        public Context context;

        @Override
        public final void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            Context observedContext = this.context;
            // A result of 0 means the permission is granted. Without it no reload is started,
            // because the query would fail.
            if (ContextColors.checkSelfPermission(observedContext, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                // The reload runs on a new thread so the observer's handler thread is not blocked
                // by the media query.
                new Thread(new ImageLoadTask2(observedContext, true, null)).start();
            }
        }

        public MediaStoreObserver(Handler handler) {
            super(handler);
        }
    }

    public static ArrayList queryImages(Context context) {
        ArrayList imageList;
        Class<ImageModel> cls = ImageModel.class;
        // Locks on the class, so concurrent loads, such as one per media change, run one at a time
        // instead of querying in parallel.
        synchronized (cls) {
            long queryStart = System.currentTimeMillis();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Sorting by date_added descending puts the newest images first. This order carries
            // through to every folder built from the list.
            Cursor query = context.getContentResolver().query(uri, new String[]{"_data", "_display_name", "date_added", "_id", "mime_type"}, null, null, "date_added DESC ");
            imageList = new ArrayList();
            String tag = "ImageModel";
            Log.d(tag, "query time:" + (System.currentTimeMillis() - queryStart));
            long parseStart = System.currentTimeMillis();
            String idColumn = "_id";
            // If the resolver returns a null cursor, the result is an empty list rather than an
            // error.
            if (query != null) {
                while (query.moveToNext()) {
                    long id = query.getLong(query.getColumnIndex(idColumn));
                    String dataColumn = "_data";
                    String path = query.getString(query.getColumnIndex(dataColumn));
                    String nameColumn = "_display_name";
                    String displayName = query.getString(query.getColumnIndex(nameColumn));
                    String dateColumn = "date_added";
                    long dateAdded = query.getLong(query.getColumnIndex(dateColumn));
                    String mimeColumn = "mime_type";
                    String mimeType = query.getString(query.getColumnIndex(mimeColumn));
                    // The content URI is built from the row id; for example, id 42 gives the
                    // external images URI with "/42" appended.
                    Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(id)).build();
                    Image image = new Image();
                    image.path = path;
                    image.dateAdded = dateAdded;
                    image.name = displayName;
                    image.mimeType = mimeType;
                    image.uri = contentUri;
                    imageList.add(image);
                }
                query.close();
            }
            ArrayList result = imageList;
            Log.d(tag, "parser time:" + (System.currentTimeMillis() - parseStart));
            StringBuilder sb = new StringBuilder();
            sb.append("images.size:");
            sb.append(result.size());
            Logger5.info(tag, sb.toString());
        }
        return imageList;
    }

    /**
     * Builds the folder list from an image list. The first folder always uses the given list
     * itself (not a copy) under the localized "all images" label. Each image is then also added to
     * a folder named after its parent directory.
     */
    public static ArrayList buildFolders(Context context, ArrayList<Image> list) {
        ArrayList folders = new ArrayList();
        String allImagesLabel = context.getString(R.string.selrovel_selector_all_image);
        ImageFolder allFolder = new ImageFolder(0);
        allFolder.name = allImagesLabel;
        allFolder.images = list;
        folders.add(allFolder);
        if (!list.isEmpty()) {
            int size = list.size();
            int i = 0;
            while (i < size) {
                String path = list.get(i).path;
                String dirName = "";
                if (path != null && path.length() > 0) {
                    // The directory name is the second-to-last path segment. For example,
                    // "/storage/emulated/0/DCIM/Camera/a.jpg" gives "Camera". A path without a
                    // separator gives a single segment, so the image appears only in the first
                    // folder.
                    String[] split = path.split(File.separator);
                    if (split.length >= 2) {
                        dirName = split[split.length - 2];
                    }
                }
                if (dirName != null && dirName.length() > 0) {
                    String folderName = dirName;
                    ImageFolder folder = null;
                    if (!folders.isEmpty()) {
                        int folderCount = folders.size();
                        int j = 0;
                        while (j < folderCount) {
                            ImageFolder candidate = (ImageFolder) folders.get(j);
                            // Folders are matched by name only, so two directories with the same
                            // final name, in different parents, share one folder. The search is
                            // linear, so the total work grows with images × folders.
                            if (folderName.equals(candidate.name)) {
                                folder = candidate;
                                break;
                            }
                            j++;
                        }
                    }
                    if (folder == null) {
                        folder = new ImageFolder(0);
                        folder.name = folderName;
                        folders.add(folder);
                    }
                    Image image = list.get(i);
                    if (image != null) {
                        String imagePath = image.path;
                        if (imagePath != null && imagePath.length() > 0) {
                            // New folders start with a null image list, which is created on first
                            // use.
                            if (folder.images == null) {
                                folder.images = new ArrayList();
                            }
                            folder.images.add(image);
                        }
                    }
                }
                i++;
            }
        }
        return folders;
    }
}
