/*
 * Reads the current configuration and action bar theme. It sorts the screen into a small size
 * category and gives an action bar height that is capped when tabs are not embedded.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.appcompat.R;

public final class ResourceHelper {
    public Context context;

    public static ResourceHelper create(Context context) {
        ResourceHelper resourceHelper = new ResourceHelper();
        resourceHelper.context = context;
        return resourceHelper;
    }

    /**
     * Returns 5 for large screens and 4 for medium ones. Small screens get 3, or 2 when they are
     * under 360dp wide.
     */
    public final int getScreenSizeCategory() {
        Configuration configuration = this.context.getResources().getConfiguration();
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        // Example: a 411x731dp screen passes every bound here and passes the 411 < 500 test below,
        // so 411 >= 360 gives 3. A 600x960dp screen passes here, fails 600 < 500 and gets 4.
        if (configuration.smallestScreenWidthDp <= 600 && screenWidthDp <= 600
                && (screenWidthDp <= 960 || screenHeightDp <= 720) && (screenWidthDp <= 720 || screenHeightDp <= 960)) {
            if (screenWidthDp < 500 && (screenWidthDp <= 640 || screenHeightDp <= 480)
                    && (screenWidthDp <= 480 || screenHeightDp <= 640)) {
                return screenWidthDp >= 360 ? 3 : 2;
            }
            return 4;
        }
        return 5;
    }

    public final int getActionBarHeight() {
        Context context = this.context;
        // Reads the height from the actionBarStyle theme attribute. If it is missing, it falls
        // back to 0.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        int layoutDimension = obtainStyledAttributes.getLayoutDimension(R.styleable.ActionBar_height, 0);
        Resources resources = context.getResources();
        if (!context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs)) {
            // When tabs are not embedded, the height is clamped to the stacked maximum dimension.
            layoutDimension = Math.min(layoutDimension, resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
        }
        // The TypedArray is recycled only after both reads, because the framework requires it to
        // be returned.
        obtainStyledAttributes.recycle();
        return layoutDimension;
    }
}
