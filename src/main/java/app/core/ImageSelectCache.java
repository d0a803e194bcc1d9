/*
 * Picks the folder for selected images and returns its path with a separator and "image_select"
 * appended.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public final class ImageSelectCache {

   public static String getImageSelectDir(Context context) {
      File dir;
      // External storage is used when it is mounted or not removable: the pictures folder under
      // scoped storage (Android 10 and later), the external cache otherwise. Anything else falls back to the internal
      // cache.
      if ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
         } else {
            dir = context.getExternalCacheDir();
         }
      } else {
         dir = context.getCacheDir();
      }
      if (dir == null) {
         dir = context.getCacheDir();
      }

      return SharedHelpers.appendTwoStrings(CompositeHelper.newBuilderWith(dir.getPath()), File.separator, "image_select");
   }
}
