/*
 * Click listener that calls ConferenceService.cancelVoiceInConference2 with 4 and null whenever it
 * is clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;

public final class ConfNewMembersClickListener implements View.OnClickListener {
	final int code;
	final ConfNewMembersActivity confNewMembersActivity;

	public ConfNewMembersClickListener(ConfNewMembersActivity confnewmembersactivity) {
	    super();
		confNewMembersActivity = confnewmembersactivity;
		// code is set only here, to 77, so the check in onClick passes on every click.
		code = 77;
		return;
	}

	public void onClick(View view) {
		if (code == 77) {
			ConferenceService.cancelVoiceInConference2(4, null);
		}
	}
}
