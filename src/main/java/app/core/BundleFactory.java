/*
 * Builds an Android Bundle from a key, raw bytes and a string callback.
 */
package app.core;

import android.os.Bundle;

public interface BundleFactory {
    Bundle createBundle(String key, byte[] data, StringCallback callback);
}
