/*
 * A click listener that forwards a tap to ConfAbstractsManager.onAbstractClick with the manager,
 * the row's view holder and the ConfAbstractBean it was built for; the clicked View is ignored.
 */
package app.core;

import android.view.View;

public final class ConfAbstractClickListener implements View.OnClickListener {
    final ConfAbstractsManager manager;
    final ConfAbstractBean confAbstract;
    final BaseViewHolder2 helper;

    public ConfAbstractClickListener(ConfAbstractsManager confAbstractsManager, BaseViewHolder2 baseViewHolder, ConfAbstractBean confAbstract) {
        this.manager = confAbstractsManager;
        this.helper = baseViewHolder;
        this.confAbstract = confAbstract;
    }

    @Override
    public void onClick(View view) {
        ConfAbstractsManager.onAbstractClick(this.manager, this.helper, this.confAbstract);
    }
}
