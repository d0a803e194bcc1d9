package app.core;

/**
 * A simple interface for executing a task.
 */
public interface ExecutableTask {
    /**
     * Execute the task.
     */
    void execute();
}
