/*
 * Carries a media payload as raw bytes plus location, width, height, size and type; MessageVariant
 * adds only a static constructor value.
 */
package app.core;

public class MediaMessage extends SizeCalculatorHolder {

    public byte[] bytes;
    public TaskLocation location;
    public int width;
    public int height;
    public int size;
    public String type;

    public static class MessageVariant extends MediaMessage {
        public static int constructor = -374917894;
    }
}
