/*
 * Retry click on the red-packet record list. It shows the host activity's loading view and asks
 * the presenter to load records again.
 */
package app.core;

import android.view.View;

import com.ralnebex.redpacketui.ui.activity.RPRecordActivity;

public final class RecordClickListener implements View.OnClickListener {

    public final RecordFragment owner;

    public RecordClickListener(RecordFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        RecordFragment fragment = this.owner;
        // The cast assumes the fragment is hosted in RPRecordActivity.
        RPRecordActivity activity = (RPRecordActivity) fragment.getActivity();
        // Visibility 8 means gone. The loading view is shown (0) only when it is gone, and left as
        // it is otherwise.
        if (activity.loadingView.getVisibility() == View.GONE) {
            activity.loadingView.setVisibility(View.VISIBLE);
        }
        // The load resumes from the fragment's current offset and page size.
        fragment.presenter.loadRecords(20, fragment.offset, fragment.pageSize);
    }
}
