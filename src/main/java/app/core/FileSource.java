/*
 * File source that reports its path and opens it as an input stream.
 */
package app.core;

import java.io.FileInputStream;
import java.io.IOException;

public interface FileSource {
    String getPath();
    FileInputStream open() throws IOException;
}
