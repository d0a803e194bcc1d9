/*
 * Bridges a view click to ToggleSettingPage through the page's static accessors. The page stays
 * reachable for as long as this listener is.
 */
package app.core;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    final ToggleSettingPage requested;

    public ToggleClickListener(ToggleSettingPage requested) {
        this.requested = requested;
    }

    // Hands the toggle's current checked state back to the page.
    @Override
    public void onClick(View view) {
        ToggleSettingPage page = requested;
        ToggleSettingPage.setToggleState(page, ToggleSettingPage.getToggle(page).isChecked());
    }
}
