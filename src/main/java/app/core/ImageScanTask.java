/*
 * Scans the device image store off the main thread and groups images by parent-folder name. The
 * grouping goes into a LinkedHashMap whose first key is a fixed string mapped to every accepted
 * image. While scanning, it publishes that growing full list to the gallery adapter. On
 * completion, it hands the map to the activity and rebuilds the folder popup with the fixed key
 * first and selected. Each step reads the activity through a weak reference and does nothing once
 * the reference is null or cleared.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.minetsh.imaging.IMGGalleryActivity;

public final class ImageScanTask extends AsyncTask {
    /**
     * Must be set before execution; it is held weakly so the scan does not keep the activity
     * alive.
     */
    public WeakReference<IMGGalleryActivity> activityRef;

    @Override
    public final Object doInBackground(Object[] params) {
        Void[] voidArr = (Void[]) params;
        WeakReference<IMGGalleryActivity> ref = this.activityRef;
        LinkedHashMap linkedHashMap = null;
        // Without a live activity, the result is null, and onPostExecute then stores null without
        // touching the adapter.
        if (ref != null && ref.get() != null) {
            Context context = (Context) ref.get();
            linkedHashMap = new LinkedHashMap();
            ContentResolver contentResolver = context.getContentResolver();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without loading pixels; the same
            // options object is overwritten for each file.
            options.inJustDecodeBounds = true;
            // Requests path and size for three MIME types, newest modified first; the query may
            // return null, in which case only the empty fixed-key list is returned.
            Cursor query = contentResolver
                    .query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_size"}, "mime_type=? or mime_type=? or mime_type=?",
                            ImageMimeTypes.imageMimeTypes, "date_modified desc"
                    );
            try {
                ArrayList arrayList = new ArrayList();
                // Inserted before any folder, so it stays first in the map's insertion order;
                // arrayList collects every accepted image across all folders.
                linkedHashMap.put("\u6240\u6709\u56fe\u7247", arrayList);
                if (query != null) {
                    while (query.moveToNext()) {
                        long size = query.getLong(query.getColumnIndex("_size"));
                        String string = query.getString(query.getColumnIndex("_data"));
                        // Rows with zero size or an empty path are skipped, and so are files that
                        // no longer exist.
                        if (size != 0 && !TextUtils.isEmpty(string)) {
                            File file = new File(string);
                            if (file.exists()) {
                                BitmapFactory.decodeFile(string, options);
                                Uri fromFile = Uri.fromFile(file);
                                ImageItem imageItem = new ImageItem();
                                imageItem.uri = fromFile;
                                imageItem.width = options.outWidth;
                                imageItem.height = options.outHeight;
                                imageItem.size = size;
                                File parentFile = file.getParentFile();
                                // Only images with an existing parent folder are kept, both in
                                // their folder list and in the full list.
                                if (parentFile != null && parentFile.exists()) {
                                    // Folders are keyed by name alone, so two directories with the
                                    // same name share one list.
                                    String name = file.getParentFile().getName();
                                    List list = (List) linkedHashMap.get(name);
                                    if (list == null) {
                                        list = new ArrayList();
                                        linkedHashMap.put(name, list);
                                    }
                                    list.add(imageItem);
                                    arrayList.add(imageItem);
                                    // From 64 items on, each further image publishes a copy of
                                    // the list, so 70 images produce 7 progress updates.
                                    if (arrayList.size() >= 64) {
                                        publishProgress(new List[]{new ArrayList(arrayList)});
                                    }
                                }
                            }
                        }
                    }
                }
            } finally {
                // Closed in finally, so the cursor is released even if a column lookup throws.
                if (query != null) {
                    query.close();
                }
            }
        }
        return linkedHashMap;
    }

    @Override
    public final void onPostExecute(Object result) {
        Map map = (Map) result;
        IMGGalleryActivity activity;
        WeakReference<IMGGalleryActivity> ref = this.activityRef;
        if (ref != null && (activity = (IMGGalleryActivity) ref.get()) != null) {
            // Stored even when null, replacing any earlier map.
            activity.h = map;
            if (map != null) {
                activity.d.d = (List) map.get("\u6240\u6709\u56fe\u7247");
                activity.d.notifyDataSetChanged();
                GalleryMenuPopup popup = activity.o2();
                ArrayList arrayList = new ArrayList(map.keySet());
                // Moves the fixed key to the front if it is not already first, so it always leads
                // the menu.
                if (!arrayList.isEmpty() && !"\u6240\u6709\u56fe\u7247".equals(arrayList.get(0))) {
                    arrayList.remove("\u6240\u6709\u56fe\u7247");
                    arrayList.add(0, "\u6240\u6709\u56fe\u7247");
                }
                // Created lazily, then cleared, so a repeated run does not append duplicate
                // entries.
                if (popup.items == null) {
                    popup.items = new ArrayList();
                }
                popup.items.clear();
                GalleryMenuPopup.GalleryItem galleryItem = null;
                for (Object next : arrayList) {
                    String str = (String) next;
                    boolean equals = "\u6240\u6709\u56fe\u7247".equals(str);
                    GalleryMenuPopup.GalleryItem galleryItem2 = new GalleryMenuPopup.GalleryItem();
                    galleryItem2.title = str;
                    galleryItem2.selected = equals;
                    // Remembers the fixed-key item for the selection pass below.
                    if ("\u6240\u6709\u56fe\u7247".equals(str)) {
                        galleryItem = galleryItem2;
                    }
                    popup.items.add(galleryItem2);
                }
                if (popup.items != null) {
                    Iterator it = popup.items.iterator();
                    while (it.hasNext()) {
                        GalleryMenuPopup.GalleryItem galleryItem3 = (GalleryMenuPopup.GalleryItem) it.next();
                        // Compared by identity, so exactly the fixed-key item ends up selected.
                        galleryItem3.selected = galleryItem3 == galleryItem;
                    }
                }
            }
        }
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        List[] listArr = (List[]) values;
        IMGGalleryActivity activity;
        WeakReference<IMGGalleryActivity> ref = this.activityRef;
        // Ignores updates after the activity is gone or when no list was passed.
        if (ref != null && (activity = (IMGGalleryActivity) ref.get()) != null && listArr != null && listArr.length > 0) {
            List list = listArr[0];
            IMGGalleryActivity.b adapter = activity.d;
            // Points the adapter at the published list and redraws it.
            adapter.d = list;
            adapter.notifyDataSetChanged();
        }
    }
}
