/*
 * End of the watermark picture download at start-up: the picture is saved on the device, and the
 * download-success broadcast tells the screens that draw the watermark (the same broadcast goes
 * out when the configuration has no watermark picture).
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class DownloadSuccessConsumer implements Consumer<Object> {

    @Override
    public void accept(Object savedPath) {
        Logger6.logDebugTagged("LauncherRequestManger", "watermark picture saved " + savedPath);
        MiscHelpers.broadcastIntent(IntentActions.DOWNLOAD_WARTER_SUCCESS);
    }
}
