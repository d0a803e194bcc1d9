/*
 * Item-click handler for the file history list. It takes the message at the clicked position from
 * the fragment's adapter and marks it read if it was received. It then opens that message's file
 * in the fragment's host activity.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

public final class ChatItemClickListener implements AdapterView.OnItemClickListener {
  final FileHistoryFragment fragment;

  public ChatItemClickListener(FileHistoryFragment fileHistoryFragment) {
    this.fragment = fileHistoryFragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    RXMessage item = FileHistoryFragment.getAdapter(this.fragment).getItem(position);
    // Only incoming messages are marked read; sent ones go straight to opening.
    if (item.getDirection() == ECMessage.Direction.RECEIVE) {
      IMChattingHelper.getInstance().readMessage(item);
    }
    FileOpenHelper fileOpenHelper = FileOpenHelper.getInstance();
    AbsRongXinActivity absRongXinActivity = (AbsRongXinActivity) this.fragment.getActivity();
    FileOpenHelper.openChatFile(absRongXinActivity, item);
  }
}
