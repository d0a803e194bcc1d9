/*
 * Task object handed with the application context to ServiceActionTask when OPPO push starts; the
 * task's default action only reads the context (it creates the default notification channel).
 */
package app.core;

public final class McsTaskData {
}
