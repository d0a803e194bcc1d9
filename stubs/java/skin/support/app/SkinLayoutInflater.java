/*
 * Stand-in of the skin library (not served): makes the skin-aware view for a tag of a layout, or
 * null to leave the tag to the platform.
 */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
