/*
 * Models the fixed range 1..0, which has no elements. toString always prints "1..0", hashCode
 * always returns -1 because 1 > 0, and iterator always builds a LongRangeIterator over 0 and 0.
 */
package app.core;

import java.util.Iterator;

public final class LongRange implements Iterable<Long>, RangeMarker {
   // the range 1..0 is empty, so every instance is equal to every other
   @Override
   public final boolean equals(Object other) {
      return other instanceof LongRange && (1L > 0L && 1L > 0L || 0L == 0L);
   }

   @Override
   public final int hashCode() {
      return 1L > 0L ? -1 : (int)((long)31 + (0L ^ 0L >>> 32));
   }

   @Override
   public final Iterator iterator() {
      return new LongRangeIterator(0L, 0L);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(1L);
      builder.append("..");
      builder.append(0L);
      return builder.toString();
   }
}
