/*
 * Opens the attachment tapped in a calendar detail list. Images go straight to the gallery viewer
 * by URL. Any other file is looked up by name under the app's file directory. It goes to the
 * download screen when absent or empty, to the in-app preview for common document and text types,
 * and otherwise to the system through an Intent. Each branch returns, so exactly one screen opens
 * per tap.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.yuntongxun.plugin.im.ui.calendar.response.CalendarDetailResponse;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarDetailActivity;
import com.yuntongxun.plugin.gallery.picture.PictureInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class CalendarFileClickListener2 implements com.chad.library.adapter.base.listener.OnItemClickListener {
    final YtxCalendarDetailActivity activity;

    public CalendarFileClickListener2(YtxCalendarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Taps on positions past the end of the attachment list, or when there is no list, are
        // ignored.
        if (YtxCalendarDetailActivity.getAppendixArr(activity) == null || YtxCalendarDetailActivity.getAppendixArr(activity).size() <= position)
            return;
        String fileKey = ((CalendarDetailResponse.FileDtoDTO) YtxCalendarDetailActivity.getAppendixArr(activity).get(position)).getFileKey();
        String lowerKey = fileKey.toLowerCase(Locale.ROOT);
        // Thumbnail keys carry "_thum", and removing it gives the full-size name: "Photo_thum.JPG"
        // becomes "photo.jpg" for this check, while the URL below becomes "Photo.JPG" and keeps
        // the original case.
        String normalizedKey = lowerKey.replace("_thum", "");
        if (normalizedKey.endsWith("jpg") || normalizedKey.endsWith("jpeg") || normalizedKey.endsWith("png") || normalizedKey.endsWith("gif")) {
            String imageUrl = ((CalendarDetailResponse.FileDtoDTO) YtxCalendarDetailActivity.getAppendixArr(activity).get(position)).getFileKey().replace("_thum", "");
            ArrayList pictures = new ArrayList();
            pictures.add(new PictureInfo(imageUrl, imageUrl, "localImage", 0, ""));

            RouterHelper.build("/1_plugin_gallery/ViewPictureActivity")
                    .withParcelableArrayList("extra_selected_pictures", pictures)
                    .withInt("extra_position", 0)
                    .navigation();
            return;
        }
        String fileName = ((CalendarDetailResponse.FileDtoDTO) YtxCalendarDetailActivity.getAppendixArr(activity).get(position)).getFileName();
        File directory = AppStorage.getFileDirectory();
        // Throws NullPointerException when there is no file directory, which ends the click.
        Objects.requireNonNull(directory);
        String filePath = directory.getAbsolutePath() + "/" + fileName;
        File file = new File(filePath);
        // Canonical paths resolve ".." and symbolic links, so a name such as "../x" that leads out
        // of the directory makes the tap do nothing.
        if (!isInsideDirectory(directory, file)) {
            return;
        }
        int dotIndex = fileName.lastIndexOf(".");
        String extension = dotIndex >= 0 ? fileName.substring(dotIndex) : "";
        // A missing or zero-length file counts as not yet downloaded; the download screen gets the
        // full-size key.
        if (!file.exists() || file.length() <= 0) {
            RouterHelper.build("/1_plugin_im/FileDownLoadActivity")
                    .withString("url", fileKey.replace("_thum", ""))
                    .withString("fileName", fileName)
                    .navigation();
            return;
        }

        if (!TextUtils.isEmpty(filePath) && (filePath.toLowerCase().endsWith(".doc") || filePath.toLowerCase().endsWith(".docx") || filePath.toLowerCase().endsWith(".ppt") || filePath.toLowerCase().endsWith(".pptx") || filePath.toLowerCase().endsWith(".xls") || filePath.toLowerCase().endsWith(".xlsx") || filePath.toLowerCase().endsWith(".pdf") || filePath.toLowerCase().endsWith(".txt") || filePath.toLowerCase().endsWith(".log") || filePath.toLowerCase().endsWith(".html") || filePath.toLowerCase().endsWith(".htm") || filePath.toLowerCase().endsWith(".epub"))) {
            RouterHelper.build("/1_plugin_im/FilePreviewActivity")
                    .withString("file_path", filePath)
                    .withString("file_name", fileName)
                    .navigation();
            return;
        }

        Context context = this.activity;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets the activity context start a screen in a new task; the viewer
        // reads the file through the app's file provider under the extension's MIME type.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.replace(".", "").toLowerCase(Locale.ROOT));
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), mimeType == null ? "*/*" : mimeType);
        context.startActivity(intent);
    }

    private static boolean isInsideDirectory(File directory, File file) {
        try {
            String basePath = directory.getCanonicalPath();
            String path = file.getCanonicalPath();
            // The trailing separator stops a sibling such as "/files2/a" from matching the base
            // "/files"; any IOException counts as outside.
            return path.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
