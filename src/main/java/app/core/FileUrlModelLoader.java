/*
 * Adapts File or URL models for another loader: kind 0 passes a file Uri, and any other kind
 * passes the URL wrapped in UrlModel.
 */
package app.core;

import android.net.Uri;

import java.io.File;
import java.net.URL;

public class FileUrlModelLoader implements ModelLoader2 {
    public final int kind;
    public final ModelLoader2 loader;

    public FileUrlModelLoader(ModelLoader2 loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final DataFetcher2 load(int width, int height, Object data) {
        // The model's type must match kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0: {
                File file = (File) data;
                return this.loader.load(width, height, Uri.fromFile(file));
            }
            default: {
                URL url = (URL) data;
                UrlModel glideUrl = new UrlModel(url);
                return this.loader.load(width, height, glideUrl);
            }
        }
    }
}
