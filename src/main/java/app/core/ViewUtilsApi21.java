/*
 * Calls the View matrix methods setAnimationMatrix, transformMatrixToGlobal and
 * transformMatrixToLocal through the nested Api21Helper. If a call throws NoSuchMethodError, the
 * matching flag turns false and every later call of that method returns at once without doing
 * anything. The flags start true and nothing here sets them back.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class ViewUtilsApi21 extends ViewUtilsBase {
    /**
     * Static, so one failure turns the method off for every instance in the process.
     */
    public static boolean animationMatrixSupported = true;
    public static boolean transformToGlobalSupported = true;
    public static boolean transformToLocalSupported = true;

    @SuppressLint({"NewApi"})
    public void setAnimationMatrix(View view, Matrix matrix) {
        if (!animationMatrixSupported) {
            return;
        }
        try {
            // Only NoSuchMethodError is caught; any other error reaches the caller.
            Api21Helper.setAnimationMatrix(view, matrix);
        } catch (NoSuchMethodError unused) {
            animationMatrixSupported = false;
        }
    }

    @SuppressLint({"NewApi"})
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (!transformToGlobalSupported) {
            return;
        }

        try {
            Api21Helper.transformMatrixToGlobal(view, matrix);
        } catch (NoSuchMethodError unused) {
            transformToGlobalSupported = false;
        }
    }

    @SuppressLint({"NewApi"})
    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (!transformToLocalSupported) {
            return;
        }

        try {
            Api21Helper.transformMatrixToLocal(view, matrix);
        } catch (NoSuchMethodError unused) {
            transformToLocalSupported = false;
        }
    }

    /**
     * Thin static wrappers that call the View methods directly, with no checks.
     */
    public static final class Api21Helper {

        public static void setAnimationMatrix(View view, Matrix matrix) {
            view.setAnimationMatrix(matrix);
        }

        public static void transformMatrixToGlobal(View view, Matrix matrix) {
            view.transformMatrixToGlobal(matrix);
        }

        public static void transformMatrixToLocal(View view, Matrix matrix) {
            view.transformMatrixToLocal(matrix);
        }
    }
}
