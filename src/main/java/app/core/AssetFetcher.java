/*
 * Opens an asset either as a ParcelFileDescriptor when mode is 0 or as an InputStream otherwise,
 * and closes it the matching way. close casts its argument by mode, so it must receive what
 * loadResource returned under the same mode.
 */
package app.core;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.AssetPathFetcher;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFetcher extends AssetPathFetcher {
    // 0：以文件描述符读取，其他：以输入流读取
    public final int mode;

    @Override
    public final void close(Object ob) throws IOException {
        switch (mode) {
            case 0:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) ob;
                parcelFileDescriptor.close();
                break;
            default:
                InputStream inputStream = (InputStream) ob;
                inputStream.close();
        }
    }

    @Override
    public final Object loadResource(AssetManager assetManager, String str) throws IOException {
        switch (this.mode) {
            case 0:
                // openFd works only for assets stored uncompressed in the package; a compressed
                // asset makes it throw an IOException.
                return assetManager.openFd(str).getParcelFileDescriptor();
            default:
                return assetManager.open(str);
        }
    }

    public AssetFetcher(AssetManager assetManager, String str, int i) {
        super(assetManager, str);
        this.mode = i;
    }

    @Override
    public final Class getDataClass() {
        // Mode 0 opens a file descriptor, every other mode an input stream.
        return this.mode == 0 ? ParcelFileDescriptor.class : InputStream.class;
    }
}
