/*
 * Generic handle to a sized value that is released through recycle.
 */
package app.core;

public interface RecyclableResource<Z> {
   Z get();

   int getSize();

   void recycle();
}
