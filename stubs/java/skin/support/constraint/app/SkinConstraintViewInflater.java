/*
 * Stand-in of the skin library (not served): the inflater of one widget family. The stand-in
 * keeps the platform's views (null), which read the skin through SkinCompatResources.
 */
package skin.support.constraint.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinConstraintViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
