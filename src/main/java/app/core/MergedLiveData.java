/*
 * A LiveData value fed by several source LiveData objects, each wrapped in a SourceObserver stored
 * in the sources map. The g override detaches every wrapper from its source, and h passes each
 * wrapper to its source's i method. Both walk the whole map, so they always cover every registered
 * source.
 */
package app.core;

import androidx.lifecycle.LiveData;

import java.util.Iterator;
import java.util.Map;

public class MergedLiveData<T> extends MainThreadLiveData<T> {
  public final IterableMap<LiveData<?>, SourceObserver<?>> sources;

  public MergedLiveData() {
    sources = new IterableMap<>();
  }

  @Override
  public final void g() {
    Iterator it = sources.iterator();
    while (true) {
      IterableMap.EntryIterator entries = (IterableMap.EntryIterator) it;
      if (!entries.hasNext()) {
        return;
      }
      ((SourceObserver) ((Map.Entry) entries.next()).getValue()).detach();
    }
  }

  @Override
  public final void h() {
    Iterator it = sources.iterator();
    while (true) {
      IterableMap.EntryIterator entries = (IterableMap.EntryIterator) it;
      if (!entries.hasNext()) {
        return;
      }
      SourceObserver sourceObserver = (SourceObserver) ((Map.Entry) entries.next()).getValue();
      sourceObserver.source.i(sourceObserver);
    }
  }

  public static final class SourceObserver<V> implements ResultCallback5<V> {
    public final LiveData<V> source;
    public final CallbackWrapper observer;
    public int lastVersion = -1;

    public SourceObserver(LiveData source, CallbackWrapper observer) {
      this.source = source;
      this.observer = observer;
    }

    @Override
    public final void onResult(V v) {
      // Forwards a value only when the source's g differs from the recorded lastVersion, which
      // starts at -1, and records the new g before forwarding. A repeat delivery with g unchanged
      // is dropped.
      int version = lastVersion;
      int currentVersion = source.g;
      if (version != currentVersion) {
        lastVersion = currentVersion;
        observer.onResult(v);
      }
    }

    public final void detach() {
      source.f(this);
    }
  }
}
