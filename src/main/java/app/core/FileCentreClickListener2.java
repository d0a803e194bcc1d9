/*
 * Closes the FileCentreActivity it was built with, whichever view was clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.file.FileCentreActivity;

public final class FileCentreClickListener2 implements View.OnClickListener {
    final FileCentreActivity activity;

    public FileCentreClickListener2(FileCentreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
