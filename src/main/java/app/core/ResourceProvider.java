/*
 * Supplies a Context, an identifier, string lookup by key and a ValueEnum resource helper.
 */
package app.core;

import android.content.Context;

public interface ResourceProvider {
    Context getContext();

    String getIdentifier();

    String getString(String key);

    ValueEnum getResourceHelper();
}
