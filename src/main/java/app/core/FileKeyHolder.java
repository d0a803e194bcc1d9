/*
 * A base class holding a file key that is exposed only through a getter.
 */
package app.core;

public class FileKeyHolder {
    private String fileKey;

    public final String getFileKey() {
        return this.fileKey;
    }
}
