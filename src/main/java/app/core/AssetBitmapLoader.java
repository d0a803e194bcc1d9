/*
 * Decodes a bitmap from the app's assets using the URI path without its first character as the
 * asset name. It returns null when the path is empty or the asset cannot be opened.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

import me.minetsh.imaging.IMGEditActivity;

public final class AssetBitmapLoader extends BitmapSource {
    /**
     * Must be set before decode is called, because its assets are used to open the file.
     */
    public IMGEditActivity activity;

    public AssetBitmapLoader(Uri uri) {
        super(uri);
    }

    @Override
    public final Bitmap decode(BitmapFactory.Options opts) {
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            // For example, the path /img/a.png opens the asset img/a.png.
            String assetName = path.substring(1);
            try (InputStream in = activity.getAssets().open(assetName)) {
                return BitmapFactory.decodeStream(in, null, opts);
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }
}
