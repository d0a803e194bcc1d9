/*
 * Forwards a click to ConfAbstractsManager.handleItemClick with the manager, view holder and
 * ConfAbstractBean captured at construction, so each item's listener carries its own data.
 */
package app.core;

import android.view.View;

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
        ConfAbstractsManager.handleItemClick(this.manager, this.helper, this.confAbstract);
    }
}
