/*
 * Keeps decoder entries grouped in named buckets, in the order the buckets were first seen, and
 * answers which resource classes can be produced from a given input class. Both methods
 * synchronize on this object, so registering and searching can happen on different threads.
 */
package app.core;

import java.util.ArrayList;
import com.bumptech.glide.load.ResourceDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MultiTypeRegistry {
   /**
    * Keeps bucket names in first-seen order, without duplicates; findTypes walks buckets in this
    * order.
    */
   public final ArrayList keys = new ArrayList();
   public final HashMap map = new HashMap();

   /**
    * The returned list is the live list in the map, so entries added to it are seen by later
    * findTypes calls.
    */
   public final synchronized List<Entry<?, ?>> getOrCreateEntries(String bucket) {
      if (!this.keys.contains(bucket)) {
         this.keys.add(bucket);
      }

      List entries;
      if ((entries = (List)this.map.get(bucket)) == null) {
         entries = new ArrayList();
         this.map.put(bucket, entries);
      }

      return entries;
   }

   /**
    * Collects, in bucket order and then entry order, each distinct resourceClass of an entry that
    * accepts inputClass and can be assigned to the requested resourceClass; if nothing matches,
    * the list is empty.
    */
   public final synchronized ArrayList findTypes(Class inputClass, Class resourceClass) {
      ArrayList res = new ArrayList();
      Iterator keyIterator = this.keys.iterator();

      while(keyIterator.hasNext()) {
         Object keyObject = keyIterator.next();
         String key = (String)keyObject;
         List list;
         if ((list = (List)this.map.get(key)) != null) {
            Iterator entryIterator = list.iterator();

            label42:
            while(true) {
               boolean matches;
               Entry entry;
               do {
                  do {
                     if (!entryIterator.hasNext()) {
                        break label42;
                     }

                     entry = (Entry)entryIterator.next();
                  } while(!entry.inputClass.isAssignableFrom(inputClass));

                  matches = false;
                  // The entry's output must be a subtype of the requested resource class.
                  if (resourceClass.isAssignableFrom(entry.resourceClass)) {
                     matches = true;
                  }
               } while(!matches);

               // The same resource class from several entries is listed once.
               if (!res.contains(entry.resourceClass)) {
                  res.add(entry.resourceClass);
               }
            }
         }
      }

      return res;
   }

   public static final class Entry<T, R> {
      public final Class<T> inputClass;
      public final Class<R> resourceClass;
      public final ResourceDecoder<T, R> decoder;

      public Entry(Class<T> inputClass, Class<R> resourceClass, ResourceDecoder<T, R> decoder) {
         this.inputClass = inputClass;
         this.resourceClass = resourceClass;
         this.decoder = decoder;
      }
   }
}
