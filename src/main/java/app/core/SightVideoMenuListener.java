/*
 * Fills the sight video player's action menu with items identified by ids 1 to 3.
 */
package app.core;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.im.ui.sight.SightVideoPlayUI;

public final class SightVideoMenuListener implements ActionMenu.ActionMenuListener {
    final SightVideoPlayUI sightVideoPlayUI;

    public SightVideoMenuListener(SightVideoPlayUI ui) {
        this.sightVideoPlayUI = ui;
    }

    @Override
    public final void OnCreateActionMenu(ActionMenu menu) {
        // Forward and favorite are offered only while the player has an RxMessage; save is added
        // in every case.
        if (SightVideoPlayUI.getRxMessage(sightVideoPlayUI) != null) {
            menu.add(1, R.string.app_forward);
            menu.add(3, R.string.app_favorite);
        }

        menu.add(2, R.string.app_save);
    }
}
