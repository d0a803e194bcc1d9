/*
 * Action sheet item handler that guards adding conference members. When the activity's member list
 * has reached its maximum it shows an error toast; otherwise it asks the activity to dispatch the
 * member list request.
 */
package app.core;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.conference.view.activity.SeeMoreConfMemberUI;

public final class AddMemberClickListener implements ActionSheetDialog.OnItemClickListener {
    final SeeMoreConfMemberUI activity;

    public AddMemberClickListener(SeeMoreConfMemberUI seeMoreConfMemberUI) {
        this.activity = seeMoreConfMemberUI;
    }

    @Override
    public final void onItemClick(int i) {
        // ">=" blocks the add once the count equals the maximum, e.g. 50 members against a limit
        // of 50; the clicked index i is ignored.
        if (SeeMoreConfMemberUI.getMembersList(this.activity).size() >= SeeMoreConfMemberUI.getMaxMembers(this.activity)) {
            ToastUtil.showError(this.activity.getString(R.string.str_number_of_people_maximum), 0);
        } else {
            SeeMoreConfMemberUI.dispatchMemberListRequest(this.activity);
        }
    }
}
