/*
 * Body of the schedule-detail request: which schedule, asked by which user.
 */
package app.core;

public class ScheduleDetailRequest {
    private final int scheduleId;
    private final String userId;

    public ScheduleDetailRequest(int scheduleId, String userId) {
        this.scheduleId = scheduleId;
        this.userId = userId;
    }

    public final int getScheduleId() {
        return scheduleId;
    }

    public final String getUserId() {
        return userId;
    }
}
