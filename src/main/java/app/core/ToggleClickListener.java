/*
 * Bridges a view click to EnterpriseOutsideFragment through the page's static accessors: the
 * select-all box's checked state selects or clears all. The page stays reachable for as long as
 * this listener is.
 */
package app.core;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    final EnterpriseOutsideFragment requested;

    public ToggleClickListener(EnterpriseOutsideFragment requested) {
        this.requested = requested;
    }

    // Hands the toggle's current checked state back to the page.
    @Override
    public void onClick(View view) {
        EnterpriseOutsideFragment page = requested;
        EnterpriseOutsideFragment.selectAll(page, EnterpriseOutsideFragment.getChkAll(page).isChecked());
    }
}
