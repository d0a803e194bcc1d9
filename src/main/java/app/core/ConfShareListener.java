/*
 * Shares a conference (link, SMS, or in-app) for the host app; ConferenceManager keeps the one
 * given through ConferenceConfig.
 */
package app.core;

import android.app.Activity;

import com.yuntongxun.plugin.conference.manager.inter.SHARE_CONF_TYPE;

public interface ConfShareListener {
    void shareConference(Activity activity, ConferenceInfo conferenceInfo, SHARE_CONF_TYPE shareType);
}
