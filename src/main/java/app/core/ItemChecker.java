/*
 * Three yes-or-no checks that an implementation answers for a Disposable2 item.
 */
package app.core;


public interface ItemChecker {
   boolean isPinned(Disposable2 item);
   boolean isMuted(Disposable2 item);
   boolean isHidden(Disposable2 item);
}
