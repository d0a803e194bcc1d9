/*
 * Specialises ValueConsumer so that it receives Bitmap values.
 */
package app.core;

import android.graphics.Bitmap;

public interface BitmapConsumer extends ValueConsumer<Bitmap> {
}
