/*
 * Holds on-work and off-work time strings behind getters; id has no accessor.
 */
package app.core;

public class WorkTimeInfo {
    private String offWorkTime;
    private int id;
    private String onWorkTime;

    public final String getOffWorkTime() {
        return offWorkTime;
    }

    public final String getOnWorkTime() {
        return onWorkTime;
    }

}
