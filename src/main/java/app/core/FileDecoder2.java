/*
 * Resource decoder that accepts every source and wraps it, cast to File, in a FileResource; width,
 * height and options are not read.
 */
package app.core;

import java.io.File;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import java.io.IOException;

public final class FileDecoder2 implements ResourceDecoder {
    @Override
    public boolean handles(Object source, Options options) throws IOException {
        File file = (File) source;
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        File file = (File) source;
        return new FileResource(file);
    }
}
