/*
 * Keeps a conference setting opposite to the free-speak item. Checking this setting unchecks free
 * speak, and clearing it checks free speak, both through setItemCheckedIfVisible.
 */
package app.core;

import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.view.activity.ReStartConfActivity;

public final class ReStartConfSettingListener implements ConfSettingItem.CheckChangeListener {
   final ReStartConfActivity activity;

   public ReStartConfSettingListener(ReStartConfActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckChanged(boolean checked) {
      if (checked) {
         ReStartConfActivity.setItemCheckedIfVisible(ReStartConfActivity.getFreeSpeak(this.activity), false);
      } else {
         ReStartConfActivity.setItemCheckedIfVisible(ReStartConfActivity.getFreeSpeak(this.activity), true);
      }

   }
}
