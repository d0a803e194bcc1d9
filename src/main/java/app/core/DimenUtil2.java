/*
 * Dimension resources in pixels of the screen. init (a startup step) keeps the application
 * context for callers that have none at hand; every getter reads the resource through the context
 * it is given, or that one.
 */
package app.core;

import android.content.Context;

public class DimenUtil2 {

    private static Context sContext;

    private DimenUtil2() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The resource's size in whole pixels (at least 1 for a non-zero size). */
    public static int getDimensionPixelSize(int resId, Context context) {
        Context c = context != null ? context : sContext;
        return c.getResources().getDimensionPixelSize(resId);
    }

    public static int getPixelSize(int resId, Context context) {
        return getDimensionPixelSize(resId, context);
    }

    public static int getDimenPixels(int resId, Context context) {
        return getDimensionPixelSize(resId, context);
    }

    public static int getDimenPx(int resId, Context context) {
        return getDimensionPixelSize(resId, context);
    }

    public static int getDimensionPx(int resId, Context context) {
        return getDimensionPixelSize(resId, context);
    }

    public static int dpToPx(int resId, Context context) {
        return getDimensionPixelSize(resId, context);
    }

    public static int getDimen(int resId, Context context) {
        return getDimensionPixelSize(resId, context);
    }
}
