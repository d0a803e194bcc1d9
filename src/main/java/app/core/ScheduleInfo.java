/*
 * Mutable record of one schedule entry: name, description, creator, start and end times, whole-day
 * flag, reminder, type, location, attached files and members. Values are filled through setters.
 * Nested Address2, FileInfo and MemberReq objects are built separately and attached through
 * setAddress, setFiles and setMemberReqs. Only the id has a getter here.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ScheduleInfo {
    private Address2 address;

    public final int getId() {
        return id;
    }

    private String createUser;
    private String creatorName;
    private long endTime;
    private List<FileInfo> files;
    private int id;
    private List<MemberReq> memberReqs;
    private String reminder;
    private String scheduleDescribe;
    private String scheduleName;
    private int scheduleType;
    private long startTime;
    private boolean wholeDay;

    /**
     * Location part; only the address text has a setter, so city and coordinates stay null when
     * built through these members.
     */
    public static class Address2 {
        private String address;

        public final void setAddress(String address) {
            this.address = address;
        }

        private String cityName;
        private String latitude;
        private String longitude;
    }

    public static class FileInfo {
        private String fileKey;

        public final void setFileName(String fileName) {
            this.fileName = fileName;
        }

        private String fileName;
        private long fileSize;

        public final void setFileKey(String fileKey) {
            this.fileKey = fileKey;
        }
    }

    public static class MemberReq {
        private String userId;

        public final void setUserId(String userId) {
            this.userId = userId;
        }

        private String userName;

        public final void setUserName(String userName) {
            this.userName = userName;
        }
    }

    public final void setAddress(Address2 address) {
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
     * Takes a raw ArrayList, so element types are not checked when it is stored in the
     * FileInfo-typed field; the list is kept by reference, so later changes to it show through.
     */
    public final void setFiles(ArrayList files) {
        this.files = files;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Like setFiles, the raw list is stored by reference without checking that its elements are
     * MemberReq.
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

    /**
     * The only way to change scheduleType here, and it always writes 0.
     */
    public final void resetScheduleType() {
        this.scheduleType = 0;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setWholeDay(boolean wholeDay) {
        this.wholeDay = wholeDay;
    }

}
