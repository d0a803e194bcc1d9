/*
 * Holds int identifiers for three XML resources, assigned once in the static block; the private
 * constructor prevents instances.
 */
package com.yuntongxun.plugin.common;

public final class R$xml {
   public static int file_paths;
   public static int mimetypes;
   public static int provider_paths;

   static {
      file_paths = 2132082689;
      mimetypes = 2132082692;
      provider_paths = 2132082695;
   }

   private R$xml() {
   }
}
