/*
 * Writes a value of type T to the given file under the load options and returns whether the write
 * succeeded.
 */
package app.core;

import java.io.File;
import com.bumptech.glide.load.Options;

public interface FileEncoder<T> {
    boolean encode(T t, File file, Options loadOptions);
}
