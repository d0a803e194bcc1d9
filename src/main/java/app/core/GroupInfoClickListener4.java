/*
 * Opens the message history when clicked by casting the callback to GroupInfoActivity, so the
 * callback must be that activity; with a null callback the click does nothing.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

public final class GroupInfoClickListener4 implements View.OnClickListener {

  final GroupHeadViewHolder groupHeadViewHolder;
  final GroupInfoCallback callBack;

  public GroupInfoClickListener4(GroupHeadViewHolder groupHeadViewHolder, GroupInfoCallback callback) {
    this.groupHeadViewHolder = groupHeadViewHolder;
    this.callBack = callback;
  }

  @Override
  public void onClick(View v) {
    if (callBack != null) {
      ((GroupInfoActivity) callBack).openMessageHistory();
    }
  }
}
