/*
 * Three yes-or-no checks that an implementation answers for a yu0 item.
 */
package app.core;

import app.core.yu0;

public interface ItemChecker {
   boolean isPinned(yu0 item);
   boolean isMuted(yu0 item);
   boolean isHidden(yu0 item);
}
