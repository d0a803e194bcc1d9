/*
 * Runs one of three deferred jobs, chosen by taskKind, and each job receives the stored width and
 * height. Kind 0 reassigns the bitmap entries of the target so that every index it wants prepared
 * has one. It reuses entries held for indexes that are no longer wanted and then records a middle
 * index. Kind 1 forwards the size to SurfaceTextureHelper.b, and any other kind forwards it to
 * _SurfaceViewRenderer.a.
 */
package app.core;

import android.graphics.Bitmap;
import com.facebook.common.references.CloseableReference;

import com.yuntongxun.ecsdk.core.gl.SurfaceTextureHelper;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.webrtc._SurfaceViewRenderer;

public final class TaskRunnable4 implements Runnable {
    public final Object target;
    public final int width;
    public final int height;
    public final int taskKind;

    public TaskRunnable4(int width, int height, int taskKind, Object target) {
        this.taskKind = taskKind;
        this.target = target;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        int newIndex;
        int removeIndex;
        CloseableReference reference;
        Iterator elements;

        switch(this.taskKind) {
            case 0:
                com.facebook.fresco.animation.bitmap.preparation.ondemandanimation.b cache = (com.facebook.fresco.animation.bitmap.preparation.ondemandanimation.b) this.target;
                int width = this.width;
                int height = this.height;

                label:
                while(true) {
                    // A negative j is treated as 0 when the candidate indexes are built.
                    int baseIndex = cache.j;
                    if(baseIndex < 0) {
                        baseIndex = 0;
                    }

                    CircularIndexer indexer = cache.i;
                    int count = cache.e;
                    // getClass() only forces a NullPointerException when indexer is null;
                    // pool.getClass() below does the same for pool.
                    indexer.getClass();
                    IntRange range = RangeUtils.until(0, count);
                    int capacity = CollectionUtils.collectionSizeOrDefault(range, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    Iterator iterator = range.iterator();

                    // Builds e candidates, each one offset k from baseIndex passed through
                    // wrapIndex; for e = 4 and baseIndex 2, the inputs before wrapping are 2, 3, 4
                    // and 5.
                    while(iterator.hasNext()) {
                        list.add(Integer.valueOf(indexer.wrapIndex(((IntProgressionIterator) iterator).nextInt() + baseIndex)));
                    }

                    ArrayList list1 = new ArrayList<>();

                    elements = list.iterator();
                    // Keeps, in order, only the candidates that l contains; these indexes are the
                    // ones that need an entry.
                    while(elements.hasNext()) {
                        newIndex = ((Number) elements.next()).intValue();
                        if(cache.l.contains(newIndex)) {
                            list1.add(Integer.valueOf(newIndex));
                        }
                    }

                    Set set = kotlin.collections.CollectionsKt.toSet(list1);
                    Set set1 = ((AbstractMap) cache.f).keySet();
                    Preconditions.checkNotNullExpressionValue(set1, "<get-keys>(...)");
                    // Keys of f outside the wanted set become reuse candidates, queued in key-set
                    // order.
                    Set set2 = SetOperationsKt.minus(set1, set);
                    ArrayDeque deque = new ArrayDeque<>(set2);

                    elements = list1.iterator();
                    while(elements.hasNext()) {
                        newIndex = ((Number) elements.next()).intValue();
                        // An index that already has an entry in f needs no work.
                        if(cache.f.get(newIndex) != null) {
                            continue;
                        }
                        int j1 = cache.j;
                        removeIndex = -1;
                        // When j is not -1 and lies outside the wanted set, no further entries
                        // are moved in this pass; entries already moved in this round stay moved.
                        if(j1 != -1 && !set.contains(j1)) {
                            break;
                        }
                        // Takes the first reuse candidate; when none is left, removeIndex stays
                        // -1.
                        Integer integer = (Integer) deque.pollFirst();
                        if(integer != null) {
                            removeIndex = integer;
                        }
                        com.facebook.fresco.animation.bitmap.preparation.ondemandanimation.b.a a1 = cache.f.get(removeIndex);
                        if(a1 != null) {
                            reference = a1.a.cloneOrNull();
                        } else {
                            reference = null;
                        }
                        // A missing entry or a failed clone leads to a fresh ARGB_8888 bitmap of
                        // width by height from the pool. The new entry keeps the pooled reference,
                        // and a clone serves as the working reference.
                        if(reference == null) {
                            BitmapPoolFactory pool = cache.a_5;
                            pool.getClass();
                            DefaultCloseableReference pooled = pool.createPool(width, height, Bitmap.Config.ARGB_8888);
                            a1 = new com.facebook.fresco.animation.bitmap.preparation.ondemandanimation.b.a(pooled);
                            reference = pooled.clone();
                        }
                        // b stays set while h runs for newIndex and is cleared once the entry is
                        // stored under its new key.
                        a1.b = true;
                        try {
                            cache.h(newIndex, reference);
                            KotlinUnit unit = KotlinUnit.INSTANCE;
                        } catch(Throwable e2) {
                            try {
                                throw e2;
                            } finally {
                                BitPositionTable.closeFinally(reference, e2);
                            }
                        }

                        // Closes only the working clone; the entry itself moves from removeIndex
                        // to newIndex.
                        reference.close();
                        cache.f.remove(Integer.valueOf(removeIndex));
                        a1.b = false;
                        cache.f.put(newIndex, a1);
                    }

                    // g gets the middle wanted index: with five wanted indexes it takes position
                    // 2, and with one it takes position 0. With no wanted index it is e halved and
                    // truncated, so e = 7 gives 3.
                    if(list1.isEmpty()) {
                        newIndex = (int) (cache.e * 0.5F);
                    } else {
                        int size = list1.size();
                        newIndex = ((Number) list1.get(RangeUtils.coerceIn((int) (size * 0.5F), 0, size - 1))).intValue();
                    }

                    cache.g = newIndex;
                    // h is cleared only when a kind 0 pass completes; kinds 1 and others leave it
                    // untouched.
                    cache.h = false;
                    return;
                }

            case 1:
                SurfaceTextureHelper.b((SurfaceTextureHelper) this.target, this.width, this.height);
                break;
            default:
                _SurfaceViewRenderer.a((_SurfaceViewRenderer) this.target, this.width, this.height);
                break;
        }
    }
}
