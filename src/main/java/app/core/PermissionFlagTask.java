/*
 * execute writes one line to LocationLogUtil: "permissionFlag," followed by the config's flags as
 * formatted by FlagFormatter. Any Throwable is caught, so execute never throws.
 */
package app.core;

/**
 * Logs the permission flag when logging is enabled.
 */

public final class PermissionFlagTask extends ElapsedTimeTask {
    public final String tag;
    public final AppInitTask config;

    public PermissionFlagTask(AppInitTask config, String tag) {
        super();
        this.config = config;
        this.tag = tag;
    }

    @Override
    public final void execute() {
        try {
            if (AppConfig4.isLogEnabled()) {
                String log = "permissionFlag" + ',' + FlagFormatter.format(this.config.permissionFlags);
                LocationLogUtil.log(log);
            }
        } catch (Throwable err) {
            if (AppConfig4.errorLogEnabled) {
                AppConfig4.logError(this.tag, "printPermissionFlag error", err);
            }
        }
    }
}
