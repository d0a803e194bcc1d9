/*
 * Callback run when an image closes. Under the owner's lock it decrements the owner's counter b,
 * and when field c is true and b has reached zero it closes the owner.
 */
package app.core;

public final class ImageCloseListener implements androidx.camera.core.h.a {
    public final androidx.camera.core.q refCountedImage;

    public ImageCloseListener(androidx.camera.core.q refCountedImage) {
        this.refCountedImage = refCountedImage;
    }

    // Drops one outstanding reference and closes the owner once it is closed and none remain
    @Override
    public final void e(androidx.camera.core.h image) {
        androidx.camera.core.q owner = this.refCountedImage;
        // Holding owner.a makes the decrement and the check one step with respect to other holders
        // of that lock.
        synchronized (owner.a) {
            int i = owner.b - 1;
            owner.b = i;
            if (owner.c && i == 0) {
                owner.close();
            }
        }
    }
}
