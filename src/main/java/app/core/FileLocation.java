/*
 * Location of a stored file as plain public fields. Nested variants share these fields and differ
 * only in their static constructor identifier.
 */
package app.core;

public class FileLocation extends TLObject {
    public long volume_id;
    public int local_id;
    public long secret;
    public long id;
    public long access_hash;

    public static class FileLocationVariantB extends FileLocation {
        public static int constructor = 0xf5235d55;
    }

    public static class FileLocationVariantA extends FileLocation {
        public static int constructor = 0x4e45abe9;
    }
    public static class FileLocationVariantC extends FileLocation {
        public static int constructor = 0x14637196;
    }
}
