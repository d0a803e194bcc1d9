/*
 * Link from a helper back to the object it works for: the image selector's adapters reach their
 * ImageSelectorActivity through it (selected count, folder choice, camera), and the mail client's
 * services keep themselves in one. target is that object.
 */
package app.core;

public final class ImageSelectorHost {
    public final Object target;

    public ImageSelectorHost(Object target) {
        this.target = target;
    }
}
