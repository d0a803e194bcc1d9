/*
 * The disk cache strategies under the names the app's image code uses, each one of Glide's own
 * DiskCacheStrategy constants: the defaults let Glide choose (AUTOMATIC), the resource strategy
 * keeps decoded results, GIFs keep their source data, and the enabled/disabled pair switches
 * caching of both on or off.
 */
package app.core;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class DiskCacheStrategy2 {
    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy ALL = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy NONE = DiskCacheStrategy.NONE;
    public static final DiskCacheStrategy DATA = DiskCacheStrategy.DATA;
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy DEFAULT_STRATEGY = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy STRATEGY_DEFAULT = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy STRATEGY_RESOURCE = DiskCacheStrategy.RESOURCE;
    public static final DiskCacheStrategy IMAGE_STRATEGY = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy CACHE_STRATEGY = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy GIF_STRATEGY = DiskCacheStrategy.DATA;
    public static final DiskCacheStrategy CACHE_ENABLED = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy CACHE_DISABLED = DiskCacheStrategy.NONE;

    private DiskCacheStrategy2() {
    }
}
