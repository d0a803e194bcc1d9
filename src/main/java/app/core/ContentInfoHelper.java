/*
 * Static wrappers around two framework calls: creating a ContentInfo.Builder from a clip and
 * source, and reading the top-left rounded corner from window insets.
 */
package app.core;

import android.content.ClipData;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class ContentInfoHelper {
  public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
    return new ContentInfo.Builder(clip, source);
  }

  public static RoundedCorner getTopLeftRoundedCorner(WindowInsets rootWindowInsets) {
    return rootWindowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
  }
}
