/*
 * Builds one FinalizeLogger from the given AppUtils2 and keeps it.
 */
package app.core;

public final class FinalizerHolder {
    public final FinalizeLogger logger;

    public FinalizerHolder(AppUtils2 appUtils) {
        this.logger = new FinalizeLogger(appUtils);
    }
}
