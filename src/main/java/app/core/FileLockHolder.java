/*
 * Holds an exclusive lock on a file while the instance is open. The constructor opens the file for
 * writing, which truncates it, and blocks until the lock is granted. close releases the lock and
 * then closes the stream, so the class suits try-with-resources.
 */
package app.core;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;

public final class FileLockHolder implements Closeable {
    public final FileOutputStream outputStream;
    public final FileLock fileLock;

    public FileLockHolder(File file) throws IOException {
        this.outputStream = new FileOutputStream(file);
        FileLock fileLock;
        try {
            fileLock = this.outputStream.getChannel().lock();
        } catch (Throwable t) {
            this.outputStream.close();
            throw t;
        }
        if (fileLock == null) {
            this.outputStream.close();
        }
        this.fileLock = fileLock;
    }

    @Override
    public final void close() throws IOException {
        FileOutputStream outputStream = this.outputStream;
        // The finally closes the stream even when release throws.
        try {
            if (this.fileLock != null) {
                this.fileLock.release();
            }

        } finally {
            outputStream.close();
        }
    }
}
