/*
 * Fixed ring of 128 task slots with atomic producer and consumer counters, so several threads can
 * take tasks without locks. poll takes from the consumer end in order, while removeAt takes one
 * given slot directly. Both clear the slot atomically, so a task goes to at most one caller, and
 * both decrement blockingTasksInBuffer for mode-1 tasks.
 */
package app.core;

import kotlinx.coroutines.scheduling.Task;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class TaskBuffer {
    public static final AtomicReferenceFieldUpdater<TaskBuffer, Object> lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(TaskBuffer.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater<TaskBuffer> producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater<TaskBuffer> consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater<TaskBuffer> blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer.class, "blockingTasksInBuffer");
    private volatile int blockingTasksInBuffer = 0;
    private volatile Object lastScheduledTask = null;
    private volatile int consumerIndex = 0;
    private volatile int producerIndex = 0;
    public final AtomicReferenceArray<Task> buffer = new AtomicReferenceArray(128);

    public final Task poll() {
        while(true) {
            int consumerIndex = consumerIndexUpdater.get(this);
            int producerIndex = producerIndexUpdater.get(this);
            // The counters only grow, so equal counters mean the ring is empty; comparing by
            // subtraction keeps this right after the int values wrap.
            if(consumerIndex - producerIndex == 0) {
                return null;
            }

            // Masking with 127 maps the counter onto the 128 slots, e.g. consumerIndex 130 gives
            // slot 2.
            int index = consumerIndex & 127;
            if(consumerIndexUpdater.compareAndSet(this, consumerIndex, consumerIndex + 1)) {
                Task task = buffer.getAndSet(index, null);
                // A null slot means removeAt already took that task, so the claimed index is
                // skipped and the loop tries again.
                if(task == null) {
                    continue;
                }

                // mode 1 marks a blocking task
                if(task.taskContext.getTaskMode() == 1) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return task;
            }
        }
    }

    public final Task removeAt(int index, boolean blocking) {
        int index1 = index & 127;
        AtomicReferenceArray buffer = this.buffer;
        Task task = (Task)buffer.get(index1);
        if(task != null && (task.taskContext.getTaskMode() == 1) == blocking) {
            while(true) {
                if(buffer.compareAndSet(index1, task, null)) {
                    if(blocking) {
                        blockingTasksInBufferUpdater.decrementAndGet(this);
                    }
                    return task;
                }

                // The compareAndSet failed; if the slot now holds another task or null, another
                // thread took it, so give up.
                if(buffer.get(index1) != task) {
                    return null;
                }
            }
        } else {
            return null;
        }
    }
}
