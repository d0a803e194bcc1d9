/*
 * Loader that turns a File model into data of type Data through a pluggable FileOpener. A
 * FileFactory's build wraps its opener in a FileLoader, and buildLoadData pairs an ObjectKey for
 * the file with a FileFetcher. The fetcher opens the file when loadData is called, keeps the
 * opened data so cleanup can close it, and reports a missing file through onLoadFailed. The two
 * factory subclasses fix Data to ParcelFileDescriptor or InputStream.
 */
package app.core;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import android.os.ParcelFileDescriptor;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileLoader<Data> implements ModelLoader {

    public final FileOpener<Data> opener;

    public FileLoader(FileOpener<Data> opener) {
        this.opener = opener;
    }

    /**
     * Every File is accepted; a model that is not a File fails the cast with ClassCastException.
     */
    public final boolean handles(Object o) {
        File file = (File) o;
        return true;
    }

    public interface FileOpener<Data> {
        Class<Data> getDataClass();

        Data open(File file) throws FileNotFoundException;

        void close(Data data) throws IOException;
    }


    public static final class FileFetcher<Data> implements DataFetcher<Data> {
        public final File file;
        public final FileOpener<Data> opener;
        /**
         * Assigned only after a successful open, so after a failed load it stays null and cleanup
         * has nothing to close.
         */
        public Data data;

        /**
         * Nothing to cancel, since the open happens synchronously inside loadData.
         */
        public final void cancel() {
        }

        public final Class<Data> getDataClass() {
            return opener.getDataClass();
        }

        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        public final void cleanup() {
            Data data = this.data;
            if (data != null) {
                // An IOException while closing is swallowed, so cleanup never throws it.
                try {
                    opener.close(data);
                } catch (IOException iOException) {
                }
            }
        }

        public final void loadData(Priority priority, DataFetcher.DataCallback<? super Data> dataCallback) {
            try {
                // Only FileNotFoundException is caught here; a runtime exception from the opener
                // propagates to the caller.
                Data open = opener.open(file);
                data = open;
                dataCallback.onDataReady(open);
            } catch (FileNotFoundException exception) {
                // Log.d is gated by isLoggable so the message is logged only when the FileLoader
                // tag is enabled at that level.
                if (Log.isLoggable("FileLoader", 3)) {
                    Log.d("FileLoader", "Failed to open file", exception);
                }
                dataCallback.onLoadFailed(exception);
            }
        }

        public FileFetcher(File file, FileOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }
    }


    public static class FileFactory<Data> implements ModelLoaderFactory<File, Data> {

        public final FileOpener<Data> opener;

        /**
         * The registry is not consulted; each call returns a new loader over the same opener.
         */
        public final ModelLoader<File, Data> build(MultiModelLoaderFactory moduleModelLoaderRegistry) {
            return new FileLoader<>(opener);
        }

        @Override
        public final void teardown() {
            // The factory holds nothing to release.
        }

        public FileFactory(FileOpener<Data> opener) {
            this.opener = opener;
        }
    }

    public final ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, Options loadOptions) {
        File file = (File) obj;
        // The load is keyed on the File itself, and the fetcher does no work until loadData is
        // called.
        return new ModelLoader.LoadData(new ObjectKey(file), new FileFetcher<>(file, opener));
    }

    /**
     * Fixes Data to ParcelFileDescriptor; all behavior comes from the supplied opener.
     */
    public static final class FileDescriptorFactory extends FileFactory<ParcelFileDescriptor> {

        public FileDescriptorFactory(FileOpener<ParcelFileDescriptor> opener) {
            super(opener);
        }
    }

    public static final class FileStreamFactory extends FileFactory<InputStream> {

        public FileStreamFactory(FileOpener<InputStream> opener) {
            super(opener);
        }
    }
}
