/*
 * Builds conference invitations and app-promotion texts and passes them to the device's SMS or
 * email apps through Android intents, using one lazily created shared instance. The promotion
 * methods add the download link to a fixed recommendation text. shareSMS assembles an invitation
 * from a ConferenceInfo and sends it through the private SMS helper.
 */
package com.yuntongxun.rongxin.lite.rsconf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.yuntongxun.plugin.R;

import app.core.AppContextHolder;
import app.core.ConferenceInfo;
import app.core.ConferenceUtils;

public class ShareUtil {
    private static ShareUtil instance;
    public static final String SHARE_TP = "http://conference.example" ;
     /**
      * shareSMS appends the conference id directly after this, so confId 123 becomes
      * "...join.html?confId=123".
      */
     String url = "http://conference.example/conference-portal-site/webConf/join.html?confId=";
    public static final String SHARE_URL = SHARE_TP ;
    //下载地址
    public static final String DOWN_URL = "http://conference.example/conference-portal-site/webConf/down.html";

    private String body = "我正在使用网络会议app，一款非常好用的会议产品，真心推荐给你使用，立即下载网络会议app，以后开会就用它。";
    private ShareUtil(){

    }
    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized ShareUtil getInstance(){
        if( instance == null )
            instance = new ShareUtil();

        return instance;
    }

    /**
     * Takes already finished text; the sms_body extra carries it, and the mms-sms type targets
     * messaging apps.
     */
    private  void sendSMS(Activity activity,String content) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("sms_body", content);
        intent.setType("vnd.android-dir/mms-sms");
        activity.startActivity(intent);
    }
    public void sendSMS(Activity activity){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("sms_body", body+DOWN_URL);
        intent.setType("vnd.android-dir/mms-sms");
        activity.startActivity(intent);
    }

    public void sendEmail(Activity activity){
        // ACTION_SENDTO with a mailto URI targets email handlers; the subject comes from localized
        // resources.
        Intent data=new Intent(Intent.ACTION_SENDTO);
        data.setData(Uri.parse("mailto:example@gmail.com"));
        data.putExtra(Intent.EXTRA_SUBJECT, AppContextHolder.getLocalizedContext().getResources().getString(R.string.yhc_str_network_meeting));
        data.putExtra(Intent.EXTRA_TEXT, body + DOWN_URL);
        activity.startActivity(data);
    }

    /**
     * conferenceInfo must be non-null, since its getters are called without a check.
     */
    public void shareSMS(Activity activity, ConferenceInfo conferenceInfo){
        boolean teleNumsExist = false;
        // The phone-number line is added only for a non-null, non-empty list; otherwise that part
        // of the text is empty.
        if(conferenceInfo.getTelNums() != null && conferenceInfo.getTelNums().size() > 0) {
            teleNumsExist = true;
        }

        String shareContent = "【网络会议】" + conferenceInfo.getInviterName() +
                "邀请您参加会议\n" +
                "会议名字为：" + conferenceInfo.getConfName() +
                "\n开始时间为：" + conferenceInfo.getConfStartTime() +
                "\n会议号为：" + conferenceInfo.getConfId() + "\n" +
                (teleNumsExist ? "参会电话号码：" + ConferenceUtils.joinWithComma(conferenceInfo.getTelNums()) + "\n" : "") +
                "点击" + url + conferenceInfo.getConfId() +"直接进入。";
        sendSMS(activity, shareContent);
    }
}
