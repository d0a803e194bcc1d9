/*
 * Handles a tap on an attachment in the calendar fragment's appendix list by either previewing it
 * as a picture or opening it as a file. The item's file key, with any "_thum" marker stripped,
 * decides the path. Image extensions go to the gallery viewer through Router. Other files open
 * from the app file directory when a non-empty copy exists there, and otherwise go to
 * FileDownLoadActivity first.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.yuntongxun.plugin.gallery.picture.PictureInfo;
import com.yuntongxun.plugin.im.ui.calendar.response.CalendarDetailResponse;
import com.yuntongxun.plugin.im.ui.file.FileDownLoadActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class FileItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    final CreateCalendarFragment2 fragment;

    public FileItemClickListener(CreateCalendarFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Positions past the end of the list are ignored, so a stale click after the list shrank
        // does nothing; with 2 attachments, position 2 is dropped.
        if (CreateCalendarFragment2.getAppendixArr(this.fragment) != null && CreateCalendarFragment2.getAppendixArr(this.fragment).size() > i) {
            String fileKey = ((CalendarDetailResponse.FileDtoDTO) CreateCalendarFragment2.getAppendixArr(this.fragment).get(i)).getFileKey();
            // Lower-casing in Locale.ROOT makes the extension test case-insensitive:
            // "PHOTO_THUM.JPG" becomes "photo_thum.jpg", then "photo.jpg", and counts as an image.
            String replace = fileKey.toLowerCase(Locale.ROOT).replace("_thum", "");
            if (replace.endsWith("jpg") || replace.endsWith("jpeg") || replace.endsWith("png") || replace.endsWith("gif")) {
                // The viewer gets the key in its original case with "_thum" removed, since the
                // lower-cased copy serves only for the extension test.
                String replace2 = ((CalendarDetailResponse.FileDtoDTO) CreateCalendarFragment2.getAppendixArr(this.fragment).get(i)).getFileKey().replace("_thum", "");
                ArrayList arrayList = new ArrayList();
                arrayList.add(new PictureInfo(replace2, replace2, "localImage", 0, ""));
                RouterHelper.getInstance();
                // A one-picture list is passed with position 0, so the viewer opens on that
                // picture.
                RouterHelper.build("/1_plugin_gallery/ViewPictureActivity").withParcelableArrayList("extra_selected_pictures", arrayList).withInt("extra_position", 0).navigation();
                return;
            }
            String fileName = ((CalendarDetailResponse.FileDtoDTO) CreateCalendarFragment2.getAppendixArr(this.fragment).get(i)).getFileName();
            File dir = AppStorage.getFileDir();
            Objects.requireNonNull(dir);
            // The local copy is looked for by file name directly under AppStorage's file
            // directory.
            String str = "" + dir.getAbsolutePath() + "/" + fileName;
            fileName.substring(Math.max(fileName.lastIndexOf("."), 0));
            File file = new File(str);
            // A missing or zero-length file counts as not downloaded, and the download activity
            // gets the file name plus the key without "_thum" as its url.
            if (!file.exists() || file.length() <= 0) {
                Intent intent = new Intent(this.fragment.getActivity(), FileDownLoadActivity.class);
                intent.putExtra("fileName", fileName);
                intent.putExtra("url", fileKey.replace("_thum", ""));
                this.fragment.requireActivity().startActivity(intent);
                return;
            }
            // The result of getInstance is discarded, and the file is opened through the static
            // previewFile with the full local path and the name.
            FileOpenHelper.getInstance();
            FileOpenHelper.previewFile(this.fragment.getActivity(), str, fileName);
        }
    }
}
