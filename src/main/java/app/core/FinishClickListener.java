/*
 * Click listener that closes the given DocumentLibraryActivity whenever its view is clicked,
 * whichever view that is.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.DocumentLibraryActivity;

public final class FinishClickListener implements View.OnClickListener {

    final DocumentLibraryActivity activity;

    public FinishClickListener(DocumentLibraryActivity activity) {

        this.activity = activity;

    }

    @Override
    public final void onClick(View it) {
        DocumentLibraryActivity activity = this.activity;
        activity.finish();
    }
}
