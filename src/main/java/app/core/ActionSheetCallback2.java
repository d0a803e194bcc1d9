/*
 * Action-sheet item listener for YHCControlDeviceActivity. What it does is fixed by the kind
 * chosen at construction, not by the item clicked.
 */
package app.core;

import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class ActionSheetCallback2 implements ActionSheetDialog.OnItemClickListener {
    public final int kind;
    public final YHCControlDeviceActivity activity;

    public ActionSheetCallback2(YHCControlDeviceActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog.OnItemClickListener
    public final void onItemClick(int i) {
        int kind = this.kind;
        YHCControlDeviceActivity activity =  this.activity;
        switch (kind) {
            case 0: {
                String confId = YHCControlDeviceActivity.CONF_ID;
                activity.showConfirmDialog(2);
                return;
            }
            default: {
                String confId = YHCControlDeviceActivity.CONF_ID;
                activity.openMemberDetail(null);
                return;
            }
        }
    }
}
