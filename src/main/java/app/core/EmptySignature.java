/*
 * A digest key that adds no bytes to a MessageDigest, so it changes no hash it is part of;
 * INSTANCE is the single shared object used wherever an empty key is needed.
 */
package app.core;

import java.security.MessageDigest;

public final class EmptySignature implements DigestUpdatable {
   public static final EmptySignature INSTANCE = new EmptySignature();
   
   @Override
   public final void updateDigest(MessageDigest messageDigest) {
   }
   
   @Override
   public final String toString() {
      return "EmptySignature";
   }

}
