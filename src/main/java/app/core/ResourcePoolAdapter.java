/*
 * An LRU cache that measures each entry by the getSize of its RecyclableResource. When an entry is
 * removed and a pool is attached, the resource is recycled through the pool's recycler on the main
 * thread. If a recycle is already running, the resource is posted to the recycler's handler
 * instead. With no pool, removed resources are simply dropped.
 */
package app.core;

import com.bumptech.glide.load.engine.ResourceRecycler;

public final class ResourcePoolAdapter extends LruCache3 {
  public ResourcePool pool;

  public ResourcePoolAdapter(int size) {
    super(size);
  }

  @Override public final int sizeOf(Object value) {
    return ((RecyclableResource) value).getSize();
  }

  @Override public final void entryRemoved(Object key, Object oldValue) {
    RecyclableResource resource = (RecyclableResource) oldValue;
    if (pool != null) {
      ThreadAssertions.assertMainThread();
      ResourceRecycler recycler = pool.recycler;
      ThreadAssertions.assertMainThread();
      // Recycling while already recycling is deferred to the recycler's handler.
      if (recycler.isRecycling) {
        recycler.handler.obtainMessage(1, resource).sendToTarget();
        return;
      }
      // The flag is set only for the duration of recycle, so a removal triggered from inside
      // recycle is queued rather than nested.
      recycler.isRecycling = true;
      resource.recycle();
      recycler.isRecycling = false;
    }
  }
}
