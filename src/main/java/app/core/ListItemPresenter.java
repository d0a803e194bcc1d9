/*
 * A LockFreeQueue specialised to Task3 elements, adding no behaviour of its own.
 */
package app.core;

import kotlinx.coroutines.scheduling.Task;

public final class ListItemPresenter extends LockFreeQueue<Task> {
}
