/*
 * Upload button of the document library (shown outside a meeting): opens the file centre in the
 * mode the meeting screens pick documents with (key_from_wbss), for request 42 as the whiteboard's
 * local-file pick. The centre hands the chosen file's path back under "plugin_select_file_result".
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.DocumentLibraryActivity;
import com.yuntongxun.plugin.im.ui.file.FileCentreActivity;

public final class UploadClickListener implements View.OnClickListener {
    final DocumentLibraryActivity activity;

    public UploadClickListener(DocumentLibraryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FileCentreActivity.class);
        intent.putExtra(FileCentreActivity.KEY_FROM_WBSS, true);
        activity.startActivityForResult(intent, 42);
    }
}
