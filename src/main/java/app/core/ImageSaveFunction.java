/*
 * Function that downloads an image url to a file through Glide, blocking until the file is ready,
 * then saves it to the gallery under the given name. It returns the save result, or Boolean.FALSE
 * on any failure.
 */
package app.core;

import android.content.Context;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import io.reactivex.functions.Function;

import java.io.File;

public final class ImageSaveFunction implements Function<Object, Object> {
    public final String sourceUrl;
    public final Context context;
    public final String fileName;
    public final boolean useDiskCache;

    public ImageSaveFunction(Context context, String name, String url, boolean cache) {
        this.useDiskCache = cache;
        this.context = context;
        this.fileName = name;
        this.sourceUrl = url;
    }

    @Override
    public final Object apply(Object urlObj) {
        String fullPath;
        String name = (String) urlObj;
        String saveName = this.fileName;
        String savedLog = this.sourceUrl;
        // The constructor flag decides whether the download may use Glide's disk cache.
        com.bumptech.glide.request.RequestOptions cacheHint = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(this.useDiskCache ? DiskCacheStrategy2.CACHE_ENABLED : DiskCacheStrategy2.CACHE_DISABLED);
        com.bumptech.glide.RequestBuilder<File> rb = com.bumptech.glide.Glide.with(this.context).downloadOnly().apply(cacheHint).load(name);
        // Target.SIZE_ORIGINAL (Integer.MIN_VALUE) for both width and height requests the
        // original size.
        FutureTarget<File> gt = rb.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            // get blocks the calling thread until the download finishes or fails.
            fullPath = gt.get().getAbsolutePath();
            return DemoUtils.saveToGallery(this.context, fullPath, saveName);
        } catch (Exception ex1) {
            Logger6.logDebugTagged("ECDemo.DemoUtils", "Download/Save error for " + savedLog + ": " + ex1.getMessage());
            // Errors from either the download or the save are logged with the source url and
            // returned as false, not thrown.
            return Boolean.FALSE;
        } finally {
            // The future is released through Glide in every outcome.
            com.bumptech.glide.Glide.with(this.context).clear(gt);
        }
    }

}
