/*
 * Stand-in of the skin library (not served): resources as the current skin has them. With a
 * built-in skin named N, a resource "x" is taken from the app's own "x_N" where that exists;
 * with the default skin (or no such resource) it is "x" itself.
 */
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

public class SkinCompatResources {
    private static final SkinCompatResources INSTANCE = new SkinCompatResources();
    private String mSkinName = "";

    public static SkinCompatResources getInstance() {
        return INSTANCE;
    }

    public void setSkinName(String name) {
        mSkinName = name == null ? "" : name;
    }

    public String getSkinName() {
        return mSkinName;
    }

    public boolean isDefaultSkin() {
        return TextUtils.isEmpty(mSkinName);
    }

    /** The id of the skin's variant of a resource, or 0 when the skin has none. */
    public int getTargetResId(Context context, int resId) {
        if (isDefaultSkin() || resId == 0) {
            return 0;
        }
        try {
            Resources res = context.getResources();
            String name = res.getResourceEntryName(resId) + "_" + mSkinName;
            String type = res.getResourceTypeName(resId);
            return res.getIdentifier(name, type, context.getPackageName());
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    private int resolve(Context context, int resId) {
        int target = getTargetResId(context, resId);
        return target != 0 ? target : resId;
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, INSTANCE.resolve(context, resId));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, INSTANCE.resolve(context, resId));
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, INSTANCE.resolve(context, resId));
    }
}
