/*
 * Click handler that deletes summaries when the activity's file list is non-empty, and otherwise
 * shows a "select a file" error toast.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.activity.ConfAllSummaryActivity;

public final class FileSelectClickListener implements View.OnClickListener {

	final ConfAllSummaryActivity activity;

	public FileSelectClickListener(ConfAllSummaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null list and an empty list are both treated as nothing selected.
		if (ConfAllSummaryActivity.getFileInfosList(activity) != null && ConfAllSummaryActivity.getFileInfosList(activity).size() != 0) {
			ConfAllSummaryActivity.deleteSelectedSummaries(activity);
		} else {
			ToastUtil.showError(activity.getString(R.string.yhc_str_select_file), 0);
		}
	}
}
