/*
 * Row click of a summary in ConfAbstractsManager's edit mode, with the manager, view holder and
 * ConfAbstractBean captured at construction, so each item's listener carries its own data: it
 * toggles the row's checkbox when the row shows one (the manager's listener on the checkbox then
 * reports the change).
 */
package app.core;

import android.view.View;
import android.widget.CheckBox;

import com.yuntongxun.plugin.R;

public final class HelperClickListener implements View.OnClickListener {
    final BaseViewHolder2 helper;
    final ConfAbstractsManager manager;
    final ConfAbstractBean confAbstract;

    public HelperClickListener(ConfAbstractsManager confAbstractsManager, BaseViewHolder2 baseViewHolder2, ConfAbstractBean confAbstract) {
        this.manager = confAbstractsManager;
        this.helper = baseViewHolder2;
        this.confAbstract = confAbstract;
    }

    @Override
    public void onClick(View view) {
        CheckBox checkBox = this.helper.getViewOrNull(R.id.checkbox);
        if (checkBox != null && checkBox.getVisibility() == View.VISIBLE) {
            checkBox.toggle();
        }
    }
}
