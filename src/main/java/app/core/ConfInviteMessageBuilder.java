/*
 * Builds a conference invitation as newline-separated lines: app name and inviter, then conference
 * name, start time and id. It adds an optional password line and optional dial-in numbers, and
 * ends with a direct-access line carrying the share address. The password comes from a static
 * NetConference that setNetConference must set first.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetConference;

public class ConfInviteMessageBuilder {
   /**
    * Shared by all calls; if never set, buildInviteText throws NullPointerException at the
    * password check.
    */
   private static NetConference netConference;

   public static String buildInviteText(Context context, ConferenceInfo confInfo, String shareAddress) {
      StringBuilder sb = new StringBuilder();
      sb.append("\u3010").append(AppConfig.APP_NAME).append("\u3011")
              .append(confInfo.getInviterName());
      sb.append(context.getString(R.string.yhc_str_invite_join_meeting));
      sb.append("\n");
      sb.append(context.getString(R.string.yhc_str_conf_name))
              .append(confInfo.getConfName());
      sb.append("\n");
      sb.append(context.getString(R.string.yhc_str_conf_start_time))
              .append(confInfo.getConfStartTime());
      sb.append("\n");
      sb.append(context.getString(R.string.yhc_str_conf_id))
              .append(confInfo.getConfId());
      sb.append("\n");

      if (!StringUtils2.isEmpty(netConference.getPassword())) {
         sb.append(context.getString(R.string.yhc_str_meeting_password))
                 .append(netConference.getPassword()).append("\n");
      }

      // Numbers appear only when the list is non-null and non-empty and SHOW_SHARE_TEL is on.
      if (confInfo.getTelNums() != null && confInfo.getTelNums().size() > 0 &&
              ConferenceConstants.SHOW_SHARE_TEL) {
         sb.append(context.getString(R.string.yhc_str_conf_phone))
                 .append(ConferenceUtils.joinWithComma(confInfo.getTelNums()))
                 .append("\n");
      }

      // The last line has no trailing newline.
      sb.append(context.getString(R.string.yhc_str_conf_direct_access, shareAddress));
      return sb.toString();
   }

   public static void setNetConference(NetConference conference) {
      netConference = conference;
   }
}
