/*
 * Chat row holder for location-share messages. initViews looks up the row's views and sets the row
 * type from the sender side. bindLocation fills the row only when the message's sMsgType is "41":
 * it sets start or end text from the parsed data and wires the host page's click and long-click
 * listeners. Colors and the icon follow the static ChattingFragment.isClickLocationTxtRow flag,
 * and any exception is logged at debug level.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.net.model.LocSLocationShareUserData;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

/**
 * 位置共享消息item显示
 */
public final class LocationShareViewHolder extends ChattingViewHolder {
  public TextView chatting_locs_desc_tv;
  public View chattingContent;
  private ImageView chatting_locs_iv;

  /**
   * Binding runs in order: build the tag, check the type, parse the data, set the text, wire the
   * listeners, and then set the colors. An exception partway leaves the earlier steps applied.
   */
  public static void bindLocation(ListPageHost hostPage, RXMessage message, int position, LocationShareViewHolder holder) {
    try {
      // The tag carries the message, the value 41 and the row position; it is set on the click
      // area below, where the host's listeners can read it from the view.
      MessageTag tag = MessageTag.create(message, 41, position);
      String userData = message.getUserData();
      String msgType = UserData.getInstance().getValue(userData, "sMsgType");
      // Only type "41" is bound; for any other value the holder's views are left exactly as they
      // were.
      if (msgType.equals("41")) {
        // UserData is a shared singleton, so it is cleared before parsing to drop fields left from
        // an earlier message.
        UserData data = UserData.getInstance();
        data.clear();
        data.parse(userData);
        LocSLocationShareUserData locData = JSON.parseObject(userData, LocSLocationShareUserData.class);
        if (locData != null) {
          // Type 1 shows the start text and type 5 the end text; other types keep whatever text
          // the view already had.
          if (locData.type == 1) {
            holder.chatting_locs_desc_tv.setText(AppContextHolder.getLocalizedContext().getString(R.string.location_share_start));
          } else if (locData.type == 5) {
            holder.chatting_locs_desc_tv.setText(AppContextHolder.getLocalizedContext().getString(R.string.location_share_end));
          }
        }
        // 点击事件
        View.OnClickListener onClickListener = hostPage.getOnClickListener();
        holder.chattingContent.setTag(tag);
        holder.chattingContent.setOnClickListener(onClickListener);
        holder.chattingContent.setOnLongClickListener(hostPage.getOnLongClickListener());
        // The flag is static, so every location-share row bound while it is set gets the same
        // color and icon.
        if (ChattingFragment.isClickLocationTxtRow) {
          holder.chatting_locs_desc_tv.setTextColor(ContextColors.getColor(AppContextHolder.getContext(), R.color.im_location_share_text_click));
          holder.chatting_locs_iv.setImageResource(R.drawable.im_location_share_click);
        } else {
          holder.chatting_locs_desc_tv.setTextColor(ContextColors.getColor(AppContextHolder.getContext(), R.color.im_location_share_text_no_click));
          holder.chatting_locs_iv.setImageResource(R.drawable.im_location_share_no_click);
        }
      }
    } catch (Exception e) {
      // Only the exception message is logged, and the row keeps whatever was bound before the
      // failure.
      Logger3.logDebugTagged(LocationShareViewHolder.class.getSimpleName(), e.getMessage());
    }
  }

  public final void initViews(ChattingItemContainer view, boolean isSelf) {
    initBaseView(view);
    chattingMaskView = view.findViewById(R.id.chatting_maskview); // 遮罩
    chattingTime = (TextView) view.findViewById(R.id.chatting_time_tv);
    chattingUser = (TextView) view.findViewById(R.id.chatting_user_tv);
    chatting_locs_desc_tv = (TextView) view.findViewById(R.id.chatting_locs_desc_tv); // 定位共享开始/结束
    chattingContent = view.findViewById(R.id.chatting_click_area); // 消息内容
    chatting_locs_iv = (ImageView) view.findViewById(R.id.chatting_locs_iv);
    // Own messages use row type 50 and others 49.
    if (isSelf) {
      type = 50;
    } else {
      type = 49;
    }
  }

  @Override
  public final ProgressBar getProgressBar() {
    // Returns the inherited progressBar, which initViews does not look up.
    return this.progressBar;
  }

  public LocationShareViewHolder(int viewType) {
    super(viewType);
  }
}
