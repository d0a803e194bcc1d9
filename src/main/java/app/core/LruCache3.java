/*
 * Size-bounded cache built on an access-ordered LinkedHashMap. put stores an entry, adjusts the
 * running size by sizeOf for the new and replaced values, then evicts least recently used entries
 * until size is within maxSize. Subclasses can override sizeOf (1 per entry by default) and
 * entryRemoved to observe rejected or evicted entries.
 */
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache3<T, Y> {
   public final LinkedHashMap<T, Y> map;
   public final int maxSize;
   public int size;

   public LruCache3(int maxSize) {
      // true selects access order, so iteration starts at the least recently used entry, which is
      // the one trimToSize removes first.
      this.map = new LinkedHashMap<>(100, 0.75F, true);
      this.size = 0;
      this.maxSize = maxSize;
   }

   public int sizeOf(Y item) {
      return 1;
   }

   public void entryRemoved(T key, Y item) {
   }

   public final Y put(T key, Y item) {
      int itemSize = this.sizeOf(item);
      int maxSize = this.maxSize;
      // An item as large as the whole cache is rejected and reported through entryRemoved, leaving
      // any earlier value for the key in place. With the default sizeOf and maxSize 1, nothing is
      // ever stored.
      if (itemSize >= maxSize) {
         this.entryRemoved(key, item);
         return null;
      } else {
         LinkedHashMap<T, Y> map = this.map;
         Y previous = map.put(key, item);
         if (item != null) {
            this.size += this.sizeOf(item);
         }

         if (previous != null) {
            this.size -= this.sizeOf(previous);
         }

         this.trimToSize(maxSize);
         return previous;
      }
   }

   public final void trimToSize(int maxSize) {
      while(true) {
         int currentSize = this.size;
         // Example: maxSize 3 and four unit-size entries give size 4, so one pass removes the
         // eldest entry and the loop ends at size 3.
         if (currentSize > maxSize) {
            LinkedHashMap<T, Y> map = this.map;
            Iterator<Map.Entry<T, Y>> iterator = map.entrySet().iterator();
            Map.Entry<T, Y> entry = iterator.next();
            Y value = entry.getValue();
            this.size -= this.sizeOf(value);
            T key = entry.getKey();
            map.remove(key);
            this.entryRemoved(key, value);
         } else {
            return;
         }
      }
   }
}
