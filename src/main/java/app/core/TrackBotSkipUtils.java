/*
 * Opens a calendar attachment that is on the server: the download screen fetches it by its URL
 * under its file name and then opens it with an app that can view its type.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.yuntongxun.plugin.im.ui.calendar.response.CalendarDetailResponse;
import com.yuntongxun.plugin.workstore.utils.fileUtils.FileDownLoadActivity;

public final class TrackBotSkipUtils {
    private TrackBotSkipUtils() {
    }

    public static void TrackPdfFiles(CalendarDetailResponse.FileDtoDTO file, Activity activity) {
        if (activity == null || file == null || TextUtils.isEmpty(file.getUrl())) {
            return;
        }
        Intent intent = new Intent(activity, FileDownLoadActivity.class);
        intent.putExtra("downloadUrl", file.getUrl());
        intent.putExtra("fileName", file.getFileName());
        activity.startActivity(intent);
    }
}
