/*
 * Handles taps on a calendar event's attachment list. Images open in the gallery viewer. Other
 * files open from the app storage directory if a non-empty copy exists there; otherwise the
 * download screen starts. A null list or a position past its end is ignored.
 */
package app.core;

import android.content.Intent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.view.View;

import com.yuntongxun.plugin.gallery.picture.PictureInfo;
import com.yuntongxun.plugin.im.ui.calendar.response.CalendarDetailResponse;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarDetailActivity;
import com.yuntongxun.plugin.im.ui.file.FileDownLoadActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class CalendarFileClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    final YtxCalendarDetailActivity activity;

    public CalendarFileClickListener(YtxCalendarDetailActivity ytxCalendarDetailActivity) {
        this.activity = ytxCalendarDetailActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        String url;
        if (YtxCalendarDetailActivity.getAppendixArr(this.activity) != null && YtxCalendarDetailActivity.getAppendixArr(this.activity).size() > i) {
            String fileKey = ((CalendarDetailResponse.FileDtoDTO) YtxCalendarDetailActivity.getAppendixArr(this.activity).get(i)).getFileKey();
            // Lowercasing and removing every "_thum" comes before the extension test, so
            // "Photo_thum.PNG" becomes "photo.png" and is treated as an image.
            String lowerCase = fileKey.toLowerCase(Locale.ROOT).replace("_thum", "");
            if (lowerCase.endsWith("jpg") || lowerCase.endsWith("jpeg") || lowerCase.endsWith("png") || lowerCase.endsWith("gif")) {
                String imagePath = ((CalendarDetailResponse.FileDtoDTO) YtxCalendarDetailActivity.getAppendixArr(this.activity).get(i)).getFileKey().replace("_thum", "");
                ArrayList arrayList = new ArrayList();
                url = imagePath;
                // The same key serves as both the path and the URL of the single picture, shown at
                // position 0.
                arrayList.add(new PictureInfo(imagePath, url, "localImage", 0, ""));
                RouterHelper.getInstance().getClass();
                RouterHelper.build("/1_plugin_gallery/ViewPictureActivity").withParcelableArrayList("extra_selected_pictures", arrayList).withInt("extra_position", 0).navigation();
                return;
            }
            // Only the last name component is kept, so "dir/report.pdf" maps to "report.pdf"
            // inside the storage directory.
            String fileName = new File(((CalendarDetailResponse.FileDtoDTO) YtxCalendarDetailActivity.getAppendixArr(this.activity).get(i)).getFileName()).getName();
            File path = AppStorage.getDirectory();
            Objects.requireNonNull(path);
            String absolutePath = path.getAbsolutePath();
            String localPath = absolutePath + "/" + fileName;
            fileName.substring(Math.max(0, fileName.lastIndexOf(".")));
            File file = new File(localPath);
            // If the canonical location falls outside the storage directory, the tap does nothing.
            if (!isInside(path, file)) {
                return;
            }
            // A missing or zero-length local copy starts a download of the key with "_thum"
            // removed, saved under the same file name.
            if (!file.exists() || file.length() <= 0) {
                Intent intent = new Intent(this.activity, FileDownLoadActivity.class);
                intent.putExtra("fileName", fileName);
                url = fileKey.replace("_thum", "");
                intent.putExtra("url", url);
                this.activity.startActivity(intent);
                return;
            }
            FileOpenHelper.getInstance().getClass();
            FileOpenHelper.previewFile(this.activity, localPath, fileName);
        }
    }

    /**
     * Canonical paths resolve ".." and links before the prefix test. The added separator stops a
     * sibling such as "files2" from matching the base "files". An IOException counts as outside.
     */
    private static boolean isInside(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }
}
