package app.core;

/**
 * Carries a schedule id and a user id; in this class the values can only be written, through the
 * setters, and there are no getters.
 */
public class ScheduleUserParams {
    private int scheduleId;//日程id
    private String userId;//用户id

    public final void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
