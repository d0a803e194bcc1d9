/*
 * Fills an action menu from an array of resource ids, giving entry i the id i + 1. Ids therefore
 * run from 1 in array order, and an empty array adds nothing.
 */
package app.core;

import com.yuntongxun.plugin.circle.MomentDetailsActivity;

public final class ActionMenuCallback2 implements ActionMenu.ActionMenuListener {
    final MomentDetailsActivity activity;
    final int[] resIdArray;

    public ActionMenuCallback2(final MomentDetailsActivity activity, final int[] resIdArray) {
        this.activity = activity;
        this.resIdArray = resIdArray;
    }

    @Override
    public final void OnCreateActionMenu(ActionMenu menu) {
        int i = 0;

        for (int length = this.resIdArray.length; i < length; i++) {
            menu.add(i + 1, this.resIdArray[i]);
        }
    }
}
