/*
 * Switch "sticky on top" of the group info screen: stores the flipped state as the group
 * conversation's sticky flag (the screen then rebinds the row from the stored setting).
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

public final class GroupTopClickListener implements View.OnClickListener {
    final GroupInfoPresenter presenter;
    final GroupInfoCallback callBack;

    public GroupTopClickListener(GroupInfoPresenter presenter, GroupInfoCallback callBack) {
        this.presenter = presenter;
        this.callBack = callBack;
    }

    @Override
    public void onClick(View view) {
        if (this.callBack == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("checked", !presenter.mGroupTop.isAccessoryChecked());
        ((GroupInfoActivity) this.callBack).applyStickyOnTop(data);
    }
}
