/*
 * Base class whose registerComponents does nothing unless a subclass overrides it.
 */
package app.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class GlideComponents {
    public void registerComponents(Context context, Glide glide, Registry register) {
    }
}
