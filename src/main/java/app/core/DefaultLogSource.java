/*
 * Tag holder for warnings that have no class of their own: LogUtil logs them under this class's
 * simple name.
 */
package app.core;

public final class DefaultLogSource {

    private DefaultLogSource() {
    }
}
