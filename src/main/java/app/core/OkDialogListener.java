/*
 * OK on the grid conference's prompt that turning the video on ends the stream-saving mode: the
 * service's provincialMode goes back to 0 (off). The camera toggle itself has already run when
 * the prompt was shown, so nothing else happens here.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.GridConferenceActivity;

public final class OkDialogListener implements View.OnClickListener {
    final GridConferenceActivity activity;

    public OkDialogListener(GridConferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConferenceService.getInstance().provincialMode = 0;
    }
}
