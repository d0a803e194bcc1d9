/*
 * Binds live chat messages into list rows as HTML text. convert escapes the content and nickname,
 * chooses which labels show from the message type and whether the sender is the host, and puts a
 * colored nickname prefix in front of the white message body.
 */
package app.core;

import android.text.Html;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yuntongxun.plugin.live.R;

import java.util.ArrayList;

public final class LiveMessageAdapter extends BaseListAdapter2 {


    public LiveMessageAdapter(int layoutResId, ArrayList<LiveMessageItem> data, String hostUserId) {
        super(layoutResId, data);
        mHostUserId = hostUserId;
    }

    private String mHostUserId;



   public static String wrapWithColor(String msg, String colorStr) {
      return CompositeHelper.concatFive("<font color=", colorStr, ">", msg, "</font>");
   }

   /**
    * Escaping before the font tags are added stops markup typed by users from being read as HTML
    * by Html.fromHtml; null stays null.
    */
   private static String escapeText(String text) {
      return text == null ? null : Html.escapeHtml(text);
   }

   @Override
   public final void convert(BaseViewHolder holder, Object item) {
      LiveMessageItem message = (LiveMessageItem) item;
      String content = escapeText(message.getContent());
      String nickName = escapeText(message.getNickName());
      String userId = message.getUserId();
      String coloredContent = wrapWithColor(content, "#FFFFFF");
      int type = message.getType();
      boolean gone = true;
      String prefix;
      // Type 1 shows the system label, hides the host label and uses no nickname prefix.
      if (type == 1) {
         holder.setGone(R.id.host_tv, gone);
         holder.setVisible(R.id.system_tv, gone);
         prefix = "";
      } else if (userId.equals(this.mHostUserId)) {
         holder.setGone(R.id.system_tv, gone);
         // For the host, the host label shows for every type except 3.
         if (type != 3) {
            gone = false;
         }

         holder.setGone(R.id.host_tv, gone);
         nickName = wrapWithColor(nickName, "#4281FF");
         // Types 2 and 3 join nickname and text with a space, and every other type with ": ".
         // Example: a host message of type 0 renders the blue nickname, a colon, then the white
         // content.
         if (type != 2 && type != 3) {
            prefix = MiscUtils.concat(nickName, ": ");
         } else {
            prefix = MiscUtils.concat(nickName, " ");
         }
      } else {
         holder.setGone(R.id.system_tv, gone);
         holder.setGone(R.id.host_tv, gone);
         nickName = wrapWithColor(nickName, "#FFCB66");
         if (type != 2 && type != 3) {
            prefix = MiscUtils.concat(nickName, ": ");
         } else {
            prefix = MiscUtils.concat(nickName, " ");
         }
      }

      holder.setText(R.id.live_message_tv, Html.fromHtml(prefix + coloredContent));
   }

}
