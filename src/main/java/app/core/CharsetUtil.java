/*
 * Reads the platform default charset name once, at class load. The flag is true when that name
 * equals "SJIS" or "EUC_JP", ignoring case.
 */
package app.core;

import java.nio.charset.Charset;

public final class CharsetUtil {
   public static final String DEFAULT_CHARSET = Charset.defaultCharset().name();
   public static final boolean IS_SHIFT_JIS_CHARSET;

   static {
      boolean japaneseCharset;
      if(!"SJIS".equalsIgnoreCase(DEFAULT_CHARSET) && !"EUC_JP".equalsIgnoreCase(DEFAULT_CHARSET)) {
         japaneseCharset = false;
      } else {
         japaneseCharset = true;
      }

      IS_SHIFT_JIS_CHARSET = japaneseCharset;
   }
}
