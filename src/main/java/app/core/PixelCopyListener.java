/*
 * Logs the outcome of a PixelCopy request: a debug line on SUCCESS, otherwise an error line with
 * the numeric result code. It does nothing else with the result.
 */
package app.core;

import android.view.PixelCopy;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    @Override
    public final void onPixelCopyFinished(int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {
            Logger3.debug("SurfaceViewImpl",
                    "PreviewView.SurfaceViewImplementation.getBitmap() " + "succeeded");
        } else {
            Logger3.error("SurfaceViewImpl",
                    "PreviewView.SurfaceViewImplementation.getBitmap() failed " + "with error " +
                            copyResult);
        }
    }
}
