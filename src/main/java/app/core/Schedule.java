/*
 * Holds the fields of one schedule entry: start and end times as long values, a whole-day flag,
 * reminder text, a location, creator details, members and attached files. The nested Member,
 * Location2 and ScheduleFile types are plain value holders. The outer object keeps references to
 * them. Apart from getId, every method only writes state.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class Schedule {
    private int id;
    /**
     * The only write to this field is clearScheduleType, which sets it to 0, so no method here
     * gives it any other value.
     */
    private int scheduleType;
    private String scheduleName;
    private String scheduleDescribe;
    /**
     * Neither setter compares startTime with endTime, so an end before the start is stored as
     * given.
     */
    private long startTime;
    private long endTime;
    private String reminder;
    private Location2 address;
    private boolean wholeDay;
    private String createUser;
    private String creatorName;
    private List<Member> memberReqs;
    private List<ScheduleFile> files;

    public Schedule() {
    }

    public static class Member {
        private String userId;
        private String userName;

        public Member() {
        }

        public final void setUserId(String userId) {
            this.userId = userId;
        }

        public final void setUserName(String userName) {
            this.userName = userName;
        }
    }

    public static class Location2 {
        private String address;
        private String latitude;
        private String cityName;
        /**
         * Only address has a setter, so latitude, cityName and longitude stay null unless assigned
         * some other way.
         */
        private String longitude;

        public Location2() {
        }

        public final void setAddress(String address) {
            this.address = address;
        }
    }

    public static class ScheduleFile {
        private String fileKey;
        private String fileName;
        /**
         * No setter writes fileSize, so it stays 0 as far as these methods go.
         */
        private long fileSize;

        public ScheduleFile() {
        }

        public final void setFileKey(String fileKey) {
            this.fileKey = fileKey;
        }

        public final void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }

    public final int getId() {
        return this.id;
    }

    public final void setAddress(Location2 address) {
        this.address = address;
    }

    public final void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public final void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * A raw ArrayList goes into a List<ScheduleFile> field, so element types are not checked at
     * compile time. The caller's list object is stored, not copied.
     */
    public final void setFiles(ArrayList files) {
        this.files = files;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Same unchecked raw-list assignment as setFiles, and later changes to the caller's list show
     * through memberReqs.
     */
    public final void setMemberReqs(ArrayList memberReqs) {
        this.memberReqs = memberReqs;
    }

    public final void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public final void setScheduleDescribe(String scheduleDescribe) {
        this.scheduleDescribe = scheduleDescribe;
    }

    public final void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public final void clearScheduleType() {
        this.scheduleType = 0;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setWholeDay(boolean wholeDay) {
        this.wholeDay = wholeDay;
    }
}
