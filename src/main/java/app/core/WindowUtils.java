/*
 * Static wrappers that read one rounded corner (1 is POSITION_TOP_RIGHT) from window insets and
 * set a link URI on a content-info builder.
 */
package app.core;

import android.net.Uri;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class WindowUtils {
   public static RoundedCorner getRoundedCorner(WindowInsets insets) {
      return insets.getRoundedCorner(1);
   }

   public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
      builder.setLinkUri(uri);
   }
}
