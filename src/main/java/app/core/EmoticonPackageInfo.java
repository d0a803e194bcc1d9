/*
 * Holds one emoticon package id, set once by the constructor, with no getter.
 */
package app.core;

public final class EmoticonPackageInfo extends Object {
   private int emoPkgId;

   public EmoticonPackageInfo(int emoPkgId) {
      this.emoPkgId = emoPkgId;
   }
}
