/*
 * Responds to a menu request from the sight video player by showing its action menu (built by
 * SightVideoMenuListener, handled by SightVideoCancelListener), bound to the SightVideoPlayUI.
 * Nothing is shown when its video view has the menu disabled.
 */
package app.core;

import com.yuntongxun.plugin.common.view.ytxvideoplayer.YtxVideoPlayer;
import com.yuntongxun.plugin.im.ui.sight.SightVideoPlayUI;

public final class SightPlaybackListener implements YtxVideoPlayer.OnMenuRequestListener {
    final SightVideoPlayUI this$0;

    public SightPlaybackListener(SightVideoPlayUI sightVideoPlayUI) {
        this.this$0 = sightVideoPlayUI;
    }

    public final void onMenuRequested() {
        if (SightVideoPlayUI.getSightVideoView(this.this$0).isMenuDisabled()) {
            return;
        }
        MenuHelper dialog = new MenuHelper(this.this$0);
        dialog.setOnCreateActionMenuListener(new SightVideoMenuListener(this.this$0));
        dialog.setOnActionMenuSelectedListener(new SightVideoCancelListener(this.this$0));
        dialog.show();
    }
}
