/*
 * Buttons of ConfNewMembersActivity's member control bar, which acts on the members selected in the
 * first tab (AlreadyJoinedFragment). Each action hands its batch code to
 * ConfNewMembersActivity.hideControlBarForPosition, which runs it through the tab's
 * isItemSelectable and hides the bar once it was sent. The codes follow the labels that
 * ConfMemberControlBar.setControlType gives the buttons:
 *  - action 1: allow to speak (78) for the raised-hands section (18), dismiss speaker (80) for the
 *    speakers (17), roll call (77) for the other members (19);
 *  - action 2, shown only for raised hands: refuse (79);
 *  - action 3: kick out (256).
 * Select all selects every member of the section the bar is for. More offers the remaining batch
 * codes of the tab (mute 2, unmute 3, camera off 12, camera on 13) in an action sheet; this
 * reading of "more" rests on those codes having no other button.
 */
package app.core;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;
import com.yuntongxun.plugin.conference.view.ui.ConfMemberControlBar;

public final class ControlMemberClickListener implements ConfMemberControlBar.MemberControlCallback {
    final ConfNewMembersActivity activity;

    public ControlMemberClickListener(ConfNewMembersActivity activity) {
        this.activity = activity;
    }

    private int controlType() {
        ConfMemberControlBar bar = ConfNewMembersActivity.getControlBar(activity);
        return bar == null ? 0 : bar.getControlType();
    }

    @Override
    public void onAction1Click() {
        switch (controlType()) {
            case 18:
                ConfNewMembersActivity.hideControlBarForPosition(activity, 78);
                break;
            case 17:
                ConfNewMembersActivity.hideControlBarForPosition(activity, 80);
                break;
            case 19:
                ConfNewMembersActivity.hideControlBarForPosition(activity, 77);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAction2Click() {
        ConfNewMembersActivity.hideControlBarForPosition(activity, 79);
    }

    @Override
    public void onAction3Click() {
        ConfNewMembersActivity.hideControlBarForPosition(activity, 256);
    }

    @Override
    public void onSelectAllClick() {
        ConfMembersBase fragment = activity.getChildFragment(0);
        if (fragment != null) {
            fragment.onSelectionChanged(controlType(), true);
        }
    }

    @Override
    public void onMoreClick() {
        ActionSheetDialog sheet = new ActionSheetDialog(activity);
        sheet.createDialog();
        addItem(sheet, R.string.yhc_mute_str, 2);
        addItem(sheet, R.string.yhc_not_mute_str, 3);
        addItem(sheet, R.string.yhc_close_camera_str, 12);
        addItem(sheet, R.string.yhc_open_camera_str, 13);
        sheet.setCancelable();
        sheet.setCanceledOnTouchOutside();
        sheet.show();
    }

    private void addItem(ActionSheetDialog sheet, int label, final int code) {
        sheet.addSheetItem(activity.getString(label), ActionSheetDialog.SheetItemColor.Black, true,
                position -> ConfNewMembersActivity.hideControlBarForPosition(activity, code));
    }
}
