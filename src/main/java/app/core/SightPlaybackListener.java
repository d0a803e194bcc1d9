/*
 * Responds to a menu request from the sight video player by showing a confirm dialog whose
 * positive and negative listeners are bound to the SightVideoPlayUI. Nothing is shown when its
 * video view has the menu disabled.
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
        ConfirmDialog dialog = new ConfirmDialog(this.this$0);
        dialog.setPositiveListener(new SightVideoMenuListener(this.this$0));
        dialog.setNegativeListener(new SightVideoCancelListener(this.this$0));
        dialog.show();
    }
}
