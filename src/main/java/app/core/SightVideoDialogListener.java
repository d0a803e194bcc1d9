/*
 * Dialog click handler that, whichever button is pressed, makes the owning sight video player
 * screen download its sight video.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.im.ui.sight.SightVideoPlayUI;

public final class SightVideoDialogListener implements android.content.DialogInterface.OnClickListener {
    final SightVideoPlayUI owner;

    public SightVideoDialogListener(SightVideoPlayUI ui) {
        this.owner = ui;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SightVideoPlayUI ui = this.owner;
        String tag = SightVideoPlayUI.TAG;
        ui.startDownload();
    }
}
