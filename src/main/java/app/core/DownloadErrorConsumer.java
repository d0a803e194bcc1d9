/*
 * Failure of the watermark picture download at start-up: only logged; the start-up goes on
 * without the picture.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class DownloadErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable error) {
        Logger6.logException("LauncherRequestManger", error, "watermark picture download failed");
    }
}
