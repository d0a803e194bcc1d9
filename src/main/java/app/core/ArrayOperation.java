/*
 * Carries three values beside the image and points given to the base with a fixed first argument
 * of 3: enabled, count and limit, set from attributes, dataBarcode and formatErrors.
 */
package app.core;

public final class ArrayOperation extends RedPacketCallback {
    public final boolean enabled;
    public final int count;
    public final int limit;

    public ArrayOperation(BitImage image, ImagePoint[] resultPoints, boolean attributes, int dataBarcode, int formatErrors) {
        super(3, image, resultPoints);
        this.enabled = attributes;
        this.count = dataBarcode;
        this.limit = formatErrors;
    }
}
