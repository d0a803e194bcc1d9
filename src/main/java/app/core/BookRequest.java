/*
 * Body of the schedule queries of a user: one schedule's detail (scheduleId), or the schedule list
 * of the calendar view kind (type: 0 day, 4 month, 5 month grid, others the three-day and week
 * views) around a moment (time, in milliseconds).
 */
package app.core;

public class BookRequest {
    private int scheduleId;
    private String userId;
    private int type;
    private long time;

    public final void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final int getType() {
        return type;
    }

    public final long getTime() {
        return time;
    }

    public final int getScheduleId() {
        return scheduleId;
    }

    public final String getUserId() {
        return userId;
    }
}
