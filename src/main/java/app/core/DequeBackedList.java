/*
 * Removes by index from a list that is always a TaskQueue2 underneath: remove casts itself to that
 * deque and works directly on its circular elementData, head and size. Removing the last or the
 * first element takes short paths. A middle removal shifts whichever side of the gap is shorter,
 * wrapping across the array end when needed.
 */
package app.core;

import java.util.AbstractList;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class DequeBackedList<E> extends AbstractList<E> implements List<E>, MutableListMarker {

	@Override
	public final E remove(int index) {
		TaskQueue2 deque = (TaskQueue2) this;
		int size = deque.size;
		Object obj = null;
		// Valid indexes run from 0 to size-1; anything else reaches the IndexOutOfBoundsException,
		// whose message holds both index and size.
		if (0 <= index && index < size) {
			if (index == ListsKt.lastIndex(deque)) {
				if (deque.isEmpty()) {
					throw new NoSuchElementException("ArrayDeque is empty.");
				} else {
					deque.registerModification();
					int head = deque.head;
					// A logical index maps to a physical slot as (head + index) modulo capacity.
					int last = deque.positiveMod(ListsKt.lastIndex(deque) + head);
					Object[] elements = deque.elementData;
					obj = elements[last];
					elements[last] = null;
					deque.size--;
				}
			} else if (index == 0) {
				return (E) deque.removeFirst();
			} else {
				deque.registerModification();
				int target = deque.positiveMod(index + deque.head);
				Object[] elements = deque.elementData;
				obj = elements[target];
				int currentSize = deque.size;
				// In the front half, the elements before the gap move one slot toward it and head
				// advances; with size 10 and index 3, three elements shift instead of six.
				if (index < currentSize >> 1) {
					int head = deque.head;
					if (target >= head) {
						MaxiCodeStreamParser.copyRange(head + 1, head, target, elements, elements);
					} else {
						// The gap lies physically before head, so the front wraps past the array
						// end: shift slots 0 to target, carry the last slot into slot 0, then
						// shift from head to the end.
						MaxiCodeStreamParser.copyRange(1, 0, target, elements, elements);
						Object[] wrapped = deque.elementData;
						wrapped[0] = wrapped[wrapped.length - 1];
						int wrappedHead = deque.head;
						MaxiCodeStreamParser.copyRange(wrappedHead + 1, wrappedHead, wrapped.length - 1, wrapped, wrapped);
					}
					Object[] shifted = deque.elementData;
					int oldHead = deque.head;
					shifted[oldHead] = null;
					deque.head = deque.incremented(oldHead);
				} else {
					int head = deque.head;
					int tail = deque.positiveMod(ListsKt.lastIndex(deque) + head);
					if (target <= tail) {
						Object[] shifted = deque.elementData;
						MaxiCodeStreamParser.copyRange(target, target + 1, tail + 1, shifted, shifted);
					} else {
						Object[] shifted = deque.elementData;
						MaxiCodeStreamParser.copyRange(target, target + 1, shifted.length, shifted, shifted);
						Object[] wrapped = deque.elementData;
						wrapped[wrapped.length - 1] = wrapped[0];
						MaxiCodeStreamParser.copyRange(0, 1, tail + 1, wrapped, wrapped);
					}
					// The vacated tail slot is cleared so the array keeps no stale reference.
					deque.elementData[tail] = null;
				}
				deque.size--;
			}
			return (E)obj;
		}
		throw new IndexOutOfBoundsException(SharedHelpers.joinWithInts(index, size, "index: ", ", size: "));
	}

	@Override
	public final int size() {
		return ((TaskQueue2) this).size;
	}
}
