/*
 * Static wrapper that rebases the given Resources.Theme.
 */
package app.core;

import android.content.res.Resources;

public final class ThemeHelper {
   public static void rebaseTheme(Resources.Theme theme) {
      theme.rebase();
   }
}
