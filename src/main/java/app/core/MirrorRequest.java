/*
 * Start-screen-mirroring request whose string form is the JSON of its fields, Base64-encoded.
 */
package app.core;

import android.util.Base64;

public final class MirrorRequest {
   private final String request = "StartScreenMirroring";
   private final String msgId;

   public MirrorRequest(String msgId) {
      this.msgId = msgId;
   }

   @Override
   public final String toString() {
      // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks.
      return Base64.encodeToString((new JsonSerializer()).toJson(this).getBytes(), 2);
   }
}
