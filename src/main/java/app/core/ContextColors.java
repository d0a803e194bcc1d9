/*
 * The app's name for AndroidX ContextCompat: colours, colour lists, drawables, system services
 * and receiver registration that work the same on every API level. All members are ContextCompat's.
 */
package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ContextColors extends ContextCompat {
    protected ContextColors() {
    }

    public static String getString(Context context, int stringRes) {
        return context.getString(stringRes);
    }
}
