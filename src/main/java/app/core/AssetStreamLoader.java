/*
 * Opens an asset in one of two forms chosen by kind: 0 gives a ParcelFileDescriptor through
 * openFd, and any other value gives a plain InputStream.
 */
package app.core;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamLoader extends AssetFetcher2 {
    public final int kind;
    public AssetStreamLoader(AssetManager assetManager, String path, int kind) {
        super(assetManager, path);
        this.kind = kind;
    }

    @Override
    public final void close(Object data) throws IOException {
        // The cast must match the object openData returned for the same kind; mixing loaders
        // causes a ClassCastException.
        switch (this.kind) {
            case 0:
                ((ParcelFileDescriptor) data).close();
                return;
            default:
                ((InputStream) data).close();
                return;
        }
    }

    @Override
    public final Object openData(AssetManager assetManager, String path) throws IOException {
        switch (this.kind) {
            case 0:
                // openFd needs the asset to be stored uncompressed in the package; a compressed
                // asset makes it throw.
                return assetManager.openFd(path).getParcelFileDescriptor();
            default:
                return assetManager.open(path);
        }
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ParcelFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }
}
