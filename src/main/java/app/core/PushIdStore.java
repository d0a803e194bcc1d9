/*
 * Keeps one process-wide store for a push registration id, backed by the "mipush"
 * SharedPreferences file. Only the Context from the first getInstance call is used to open it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class PushIdStore {
   public static volatile PushIdStore instance;
   public SharedPreferences prefs;

   public static PushIdStore getInstance(Context context) {
      if (instance == null) {
         // Double-checked locking on the volatile field ensures only one instance is created, even
         // when threads race.
         synchronized (PushIdStore.class) {
            if (instance == null) {
               PushIdStore pushIdStore = new PushIdStore();
               pushIdStore.prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
               instance = pushIdStore;
            }
         }
      }

      return instance;
   }

   public final synchronized void saveRegId(String regId) {
      if (TextUtils.isEmpty(regId)) {
         // An empty or null id is stored as "0", so the "miid" key always holds a non-empty
         // string.
         regId = "0";
      }

      SharedPreferences.Editor editor;
      (editor = this.prefs.edit()).putString("miid", regId);
      // commit() writes synchronously on the calling thread.
      editor.commit();
   }
}
