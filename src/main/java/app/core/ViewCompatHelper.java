/*
 * Adjusts views for platform versions. fixForQ keeps Android 10's forced dark mode off a view that
 * draws its own document content (the TBS file reader in FilePreviewActivity), so pages are not
 * recoloured; below Android 10 it does nothing.
 */
package app.core;

import android.os.Build;
import android.view.View;

public final class ViewCompatHelper {
    private ViewCompatHelper() {
    }

    public static void fixForQ(View view) {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setForceDarkAllowed(false);
        }
    }
}
