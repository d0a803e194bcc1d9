/*
 * Shares a conference invitation through one of three channels chosen by SHARE_CONF_TYPE: a
 * web-page share, an SMS compose screen, or an in-app contact picker opened by route. The share
 * URL is built from a template by replacing {confId} with the conference id. That template is read
 * from preferences only when the singleton is first created, so shareConference depends on
 * getInstance having run.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.manager.inter.SHARE_CONF_TYPE;

public class ConferenceShareHelper implements ConfShareListener {
    private static String confTemplateShareUrl;
    private static ConferenceShareHelper instance;
    private String confId;
    private String confName;
    private String hostAccount;
    private String hostName;
    private String password;
    private int status;
    private String time;

    public static ConferenceShareHelper getInstance() {
        if (instance == null) {
            synchronized (ConferenceShareHelper.class) {
                if (instance == null) {
                    instance = new ConferenceShareHelper();
                    // The template is loaded only together with the first instance; the empty
                    // default produces an empty share URL.
                    confTemplateShareUrl = AppMgr.getPreferences().getString("clientAuthResp_confShare_url", "");
                }
            }
        }
        return instance;
    }

    public final void shareConference(Activity activity, ConferenceInfo conferenceInfo, SHARE_CONF_TYPE shareType) {
        String shareURL = confTemplateShareUrl.replace("{confId}", conferenceInfo.getConfId());
        switch (shareType) {
            case WEIXIN:
                ShareHelper shareHelper = ShareHelper.getInstance();
                String inviterName = conferenceInfo.getInviterName();
                // The title is the inviter's name followed by the localized invite phrase; the
                // body is the invite text, which also embeds the share URL.
                shareHelper.shareWebPage(shareURL, inviterName + activity.getString(R.string.yhc_str_invite_join_meeting), ConfInviteMessageBuilder.buildInviteText(activity, conferenceInfo, shareURL), AppConfig.appIconBitmap);
                return;
            case SMS:
                // Opens a messaging screen with the invite text prefilled under sms_body.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.putExtra("sms_body", ConfInviteMessageBuilder.buildInviteText(activity, conferenceInfo, shareURL));
                intent.setType("vnd.android-dir/mms-sms");
                activity.startActivity(intent);
                return;
            case RONGZIN:
                // These fields keep the details of the last conference shared this way and are
                // copied into the route's extras along with message type 35.
                this.confId = conferenceInfo.getConfId();
                this.confName = conferenceInfo.getConfName();
                this.status = conferenceInfo.getStatus();
                this.time = conferenceInfo.getConfStartTime();
                this.password = conferenceInfo.getPassword();
                this.hostAccount = conferenceInfo.getHostAccount();
                this.hostName = conferenceInfo.getCreaterName();
                RouterHelper.getInstance();
                RouterHelper.build("/app/ConfShareSelectContactsActivity").withString("confId", this.confId).withString("confName", this.confName).withInt("status", this.status).withString("time", this.time).withString("password", this.password).withString("hostAccount", this.hostAccount).withString("hostName", this.hostName).withString("sMsgType", "35").withTransition(0, 0).navigation();
                return;
            // Any other share type does nothing.
            default:
                return;
        }
    }
}
