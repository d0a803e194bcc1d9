/*
 * Click handler for a DocumentLibraryActivity: when the activity's s2 collection is empty it shows
 * the select-file-before-sending toast, otherwise it hands the activity to y2.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.activity.DocumentLibraryActivity;

public final class DocumentSendClickListener implements View.OnClickListener {
    final DocumentLibraryActivity activity;

    public DocumentSendClickListener(DocumentLibraryActivity documentLibraryActivity) {
        this.activity = documentLibraryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Only a size of zero blocks the action; any non-empty selection goes straight to
        // createShareLink with no further check.
        if (DocumentLibraryActivity.getFileInfosList(this.activity).size() == 0) {
            ToastUtil.showMessage(this.activity.getString(R.string.yhc_str_select_file_before_sending), 0);
        } else {
            DocumentLibraryActivity.createShareLink(this.activity);
        }
    }
}
