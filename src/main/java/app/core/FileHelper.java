/*
 * Small file steps of the image gallery's GIF copy: resolve a path to a file, read a file's bytes,
 * and write bytes under a name into a directory (made when missing).
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileHelper {
    private FileHelper() {
    }

    public static File resolveFile(String path) {
        return path == null ? null : new File(path);
    }

    /** The bytes of file, or null when it cannot be read (path is only logged). */
    public static byte[] readBytes(File file, String path) {
        if (file == null || !file.isFile()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return data;
        } catch (IOException e) {
            Logger6.logVerboseTagged("FileHelper", "read failed " + path + " " + e);
            return null;
        }
    }

    /** Writes data as dir/name; false when there is nothing to write or writing fails. */
    public static boolean writeToDirectory(String dir, String name, byte[] data) {
        if (dir == null || name == null || data == null) {
            return false;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(data);
            return true;
        } catch (IOException e) {
            Logger6.logVerboseTagged("FileHelper", "write failed " + name + " " + e);
            return false;
        }
    }
}
