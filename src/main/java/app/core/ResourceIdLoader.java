package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

/**
 * Turns an Integer resource id into an android.resource URI and lets the wrapped URI loader build
 * the fetcher. An unknown id gives a null fetcher instead of an exception.
 */
public class ResourceIdLoader<T> implements ModelLoader2<Integer, T> {
    public final Resources resources;
    public final ModelLoader2<Uri, T> uriLoader;

    public ResourceIdLoader(Context context, ModelLoader2<Uri, T> uriLoader) {
        this.resources = context.getResources();
        this.uriLoader = uriLoader;
    }

    @Override
    public final DataFetcher2 load(int width, int height, Object model) {
        // The model must be an Integer or this cast throws.
        Integer resourceId = (Integer) model;
        Uri uri = null;
        try {
            String dataPath = resources.getResourcePackageName(resourceId) + '/' + resources.getResourceTypeName(resourceId) + '/' + resources.getResourceEntryName(resourceId);
            uri = Uri.parse("android.resource://" + dataPath);
        } catch (Resources.NotFoundException e) {
            // The warning is written only when the ResourceLoader tag is loggable at WARN level.
            if (Log.isLoggable("ResourceLoader", Log.WARN)) {
                Log.w("ResourceLoader", "Received invalid resource id: " + resourceId, e);
            }
        }
        return uri != null ? uriLoader.load(width, height, uri) : null;
    }
}
