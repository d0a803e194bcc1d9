/*
 * Stand-in of the skin library (not served): shared checks of the skin-aware views.
 */
package skin.support.widget;

public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    /** The id, or INVALID_ID for ids of the platform (android.R) that no skin replaces. */
    public static int checkResourceId(int resId) {
        return (resId >>> 24) == 0x01 ? INVALID_ID : resId;
    }

    public abstract void applySkin();
}
