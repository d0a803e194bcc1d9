/*
 * The choice made in the sight video player's menu (SightVideoMenuListener): forward (id 1) lets
 * the user pick the chats the played message goes to, save (id 2) stores the video in the gallery,
 * downloading it first when it is still remote, and favorite (id 3) adds the message to the
 * favorites. Forward and favorite need the played message and do nothing without it.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.sight.SightVideoPlayUI;

public final class SightVideoCancelListener implements ActionMenu.ActionMenuItemSelectedListener {
    final SightVideoPlayUI sightVideoPlayUI;

    public SightVideoCancelListener(SightVideoPlayUI ui) {
        this.sightVideoPlayUI = ui;
    }

    @Override
    public void OnActionMenuSelected(MenuItem item, int position) {
        RXMessage message = SightVideoPlayUI.getRxMessage(sightVideoPlayUI);
        switch (item.getItemId()) {
            case 1:
                if (message != null) {
                    MessageForwarder.getInstance().resendToSessions(sightVideoPlayUI, message, null);
                }
                break;
            case 2:
                DemoUtils.downloadAndSaveMedia(sightVideoPlayUI.getApplicationContext(),
                        SightVideoPlayUI.getSightUrl(sightVideoPlayUI));
                break;
            case 3:
                if (message != null) {
                    ImChatManager.getInstance().collectMessage(sightVideoPlayUI, message.toECMessage());
                }
                break;
            default:
        }
    }
}
