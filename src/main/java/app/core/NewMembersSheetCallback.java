/*
 * Action-sheet item handler for the new-members conference screen: any item click, whatever its
 * index, calls the activity's static hideControlBarForPosition with position 2.
 */
package app.core;

import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;

public final class NewMembersSheetCallback implements ActionSheetDialog.OnItemClickListener {
  final ConfNewMembersActivity activity;

  public NewMembersSheetCallback(ConfNewMembersActivity confNewMembersActivity) {
    this.activity = confNewMembersActivity;
  }

  @Override
  public final void onItemClick(int i) {
    ConfNewMembersActivity.hideControlBarForPosition(this.activity, 2);
  }
}
