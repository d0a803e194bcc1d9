/*
 * Receives a conference's recording files, logs them as JSON and opens the first file's URL in an
 * outside app chosen by its MIME type.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.yuntongxun.ecsdk.ECConfRecordFile;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.view.activity.YtxConferenceDetailActivity;

import java.util.List;

public final class ConferenceRecordListener implements ECConferenceManager.OnGetConferenceRecordListener {

    final YtxConferenceDetailActivity activity;

    public ConferenceRecordListener(YtxConferenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOnGetConferenceRecord(ECError error, List<ECConfRecordFile> list) {
        LogUtil.log("获取录制文件信息:\n" + new JsonSerializer().toJson(list));
        // The outcome depends only on the list, not on error: a null or empty list, or an empty
        // first URL, does nothing, and files after the first are ignored.
        if (list != null && list.size() > 0 &&
            !StringUtils.isEmpty(list.get(0).getFileUrl())) {
            // Open the first recording with whatever app handles its MIME type
            String fileUrl = list.get(0).getFileUrl();
            String extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
            // An unknown extension gives a null type, so the intent carries the URI with no type.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(fileUrl), mimeType);
            // This throws ActivityNotFoundException if no installed app can view this URI and
            // type.
            activity.startActivity(intent);
        }
    }
}
