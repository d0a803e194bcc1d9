/*
 * Singleton that forwards official-account actions to the OfficialAccountCallback given to
 * setOfficialAccount. Each forwarding method does nothing while none is set. favoriteMessage
 * rewrites certain message URLs to end with the current user id before favoriting.
 * handlePushMessage decodes a Base64 msgDomain field into JSON and hands it to
 * OfficialAccountHelper.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountHelper;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountInfoActivity;
import com.yuntongxun.rongxin.lite.impl.OfficialAccountImpl;

import org.json.JSONObject;

public class OfficialAccountManager2 {
   private static OfficialAccountManager2 accountUtils;
   private String TAG = "OfficialAccountManager";
   private OfficialAccountCallback mIOfficialAccount;

   private OfficialAccountManager2() {
   }

   /**
    * Static route to getOfficialAccount; returns null until setOfficialAccount has run.
    */
   public static OfficialAccountCallback officialAccountOf(OfficialAccountManager2 manager) {
      return manager.getOfficialAccount();
   }

   public static OfficialAccountManager2 getInstance() {
      if (accountUtils == null) {
         synchronized(OfficialAccountManager2.class) {
            if (accountUtils == null) {
               accountUtils = new OfficialAccountManager2();
            }
         }
      }

      return accountUtils;
   }

   public static void setOfficialAccount(OfficialAccountImpl officialAccount) {
      getInstance().mIOfficialAccount = officialAccount;
   }

   public final void favoriteMessage(OfficialAccountMsg msg) {
      if (this.mIOfficialAccount != null) {
         String url = msg.getMsgUrl();
         // The message URL must be non-null. Only URLs containing one of these paths and not
         // containing "notsent" are rewritten. The rewrite drops everything after the last slash:
         // "x/pn/vMsgContent/12/old" becomes "x/pn/vMsgContent/12/" plus the user id plus
         // "?vType=android".
         if ((url.indexOf("/pn/vMsgContent/") != -1 || url.indexOf("/pn/msgComment/vComPage/") != -1 || url.indexOf("/pn/vMenuMsgContent/") != -1 || url.indexOf("/pn/vMsgContentMenu/") != -1) && !url.contains("notsent")) {
            url = url.substring(0, url.lastIndexOf("/") + 1);
            StringBuilder builder = CompositeHelper.newStringBuilder(url);
            builder.append(AppMgr.getUserId());
            builder.append("?vType=android");
            url = builder.toString();
         }

         this.mIOfficialAccount.favoriteOfficialAccountMsg(url, msg.getMsgTitle(), msg.getDescription(), msg.getCoverPhotoUrl(), AppMgr.getUserId());
      }

   }

   public final OfficialAccountCallback getOfficialAccount() {
      return this.mIOfficialAccount;
   }

   public final void handlePushMessage(String message) {
      SharedHelpers.logConcat("Push Message \uff1a", message, this.TAG);

      try {
         JSONObject json = new JSONObject(message);
         if (!json.isNull("msgDomain")) {
            StringBuilder builder = new StringBuilder("Push Message msgDomain\uff1a");
            // The decoded bytes become a String using the platform default charset and must form a
            // JSON object for the next step.
            String domain = new String(Base64Util.decode(json.getString("msgDomain")));
            builder.append(domain);
            Logger6.logVerboseTagged(this.TAG, builder.toString());
            JSONObject domainJson = new JSONObject(domain);
            OfficialAccountHelper.getInstance().handleReceivedMessage(AppContextHolder.getContext(), domainJson);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final void recommendAccount(OfficialAccountInfoActivity activity, OfficialAccount account) {
      // A null account, or no OfficialAccountCallback set, makes this a no-op.
      if (account != null) {
         OfficialAccountCallback officialAccount = this.mIOfficialAccount;
         if (officialAccount != null) {
            officialAccount.recommendOfficialAccount(activity, account.getPnId(), account.getPnName(), account.getPnPhotoUrl());
         }
      }

   }

   public final void updateConversation(String first, String second, String third) {
      OfficialAccountCallback officialAccount = this.mIOfficialAccount;
      if (officialAccount != null) {
         officialAccount.onUpdateConversation(first, second, third);
      }

   }
}
