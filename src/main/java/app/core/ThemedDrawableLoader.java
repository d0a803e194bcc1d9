/*
 * Loads a drawable for resId from targetContext, first through CommonUtils3 with the given theme
 * applied through a wrapper context. A NoClassDefFoundError clears the volatile flag, which turns
 * that path off for every later call. An IllegalStateException is rethrown when both contexts
 * share a package, and otherwise answered through ContextColors. A missing resource falls through
 * to the themed-resources lookup, which uses targetContext's own theme when none was given.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class ThemedDrawableLoader {
   public static volatile boolean vectorEnabled = true;

   public static Drawable loadVectorDrawable(Context context, Context targetContext, int resId, Resources.Theme theme) {
      try {
         if (vectorEnabled) {
            Context themedContext = targetContext;
            if (theme != null) {
               themedContext = new ThemedContextWrapper(targetContext, theme);
            }
            return CommonUtils3.getDrawable(themedContext, resId);
         }
      } catch (NoClassDefFoundError e) {
         vectorEnabled = false;
      } catch (IllegalStateException e) {
         if (context.getPackageName().equals(targetContext.getPackageName())) {
            throw e;
         }
         return ContextColors.getDrawable(targetContext, resId);
      } catch (Resources.NotFoundException e) {
         // fall back to the plain resources lookup below
      }

      if (theme == null) {
         theme = targetContext.getTheme();
      }

      Resources resources = targetContext.getResources();
      ThreadLocal<TypedValue> typedValueCache = ResourcesCompatFont.TYPED_VALUE_CACHE;
      return ((ResourcesCompatFont.ThemedLoader) null).getDrawable(resources, resId, theme);
   }
}
