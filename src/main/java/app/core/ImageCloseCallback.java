/*
 * Holds a camera image and closes it when the future it listens to fails. The success path leaves
 * the image untouched.
 */
package app.core;

public final class ImageCloseCallback implements ResultCallback {
    public final androidx.camera.core.ImageProxy image;

    public ImageCloseCallback(androidx.camera.core.ImageProxy image) {
        this.image = image;
    }

    @Override
    public final void onError(Throwable destroy) {
        try {
            this.image.close();
        } catch (Throwable t) {
            // Any throwable from close is rethrown as is, even a checked one, because the generic
            // cast is unchecked at run time.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void onSuccess(Object result) {
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
