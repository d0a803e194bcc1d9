/*
 * Serializable value object carrying a calendar schedule's details: its times, reminder, status,
 * address, attached files, member list and meeting information. Most fields are exposed only
 * through getters and several have none at all, so callers read a snapshot. FileDtoDTO alone can
 * be changed in place.
 */
package com.yuntongxun.plugin.conference.response;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every referenced object, so each nested type implements Serializable. A
 * non-serializable object placed in any list here would make writing the response fail.
 */
public class CalendarDetailResponse implements Serializable {

    /**
     * Numeric and flag fields are boxed, so an absent value stays null. Unboxing getId or
     * getStatus into an int needs a null check first.
     */
    private Integer id;
    private String createTime;
    private String updateTime;
    private String createUser;
    private String sourceId;
    private String scheduleName;
    private String scheduleDescribe;
    /**
     * Start and end times are kept as raw strings, and nothing here parses or validates them.
     */
    private String startTime;
    private String endTime;
    private String reminder;
    private Boolean wholeDay;
    private Integer status;
    private Integer scheduleType;
    private Integer countMembers;
    private AddressDtoDTO addressDto;
    private MeetingInfoDTO meetingInfo;
    private MeetingRoomInfoDTO meetingRoomInfo;
    private String creatorName;

    private Integer duration;

    private List<FileDtoDTO> fileDto;
    private List<MembersDTO> members;

    public final Integer getId() {
        return id;
    }

    public final String getCreateUser() {
        return createUser;
    }

    public final String getScheduleName() {
        return scheduleName;
    }

    public final String getScheduleDescribe() {
        return scheduleDescribe;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final String getReminder() {
        return reminder;
    }

    public final Integer getStatus() {
        return status;
    }

    public final AddressDtoDTO getAddressDto() {
        return addressDto;
    }

    public final List<FileDtoDTO> getFileDto() {
        return fileDto;
    }

    public final List<MembersDTO> getMembers() {
        return members;
    }

    public final String getCreatorName() {
        return creatorName;
    }

    public static class AddressDtoDTO implements Serializable {

        private String address;
        private String cityName;
        private String latitude;
        private String longitude;


        public final String getAddress() {
            return address;
        }
    }

    public static class FileDtoDTO implements Serializable {

        private String fileKey;
        private String fileName;
        /**
         * Unlike the boxed fields, an absent size reads as 0.
         */
        private int fileSize;

        public final String getFileKey() {
            return fileKey;
        }

        public final String getFileName() {
            return fileName;
        }

        /**
         * These setters let a caller replace a file's key and name after the object is built,
         * which changes the list element seen through getFileDto.
         */
        public final void setFileKey(String fileKey) {
            this.fileKey = fileKey;
        }

        public final void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }

    public static class MembersDTO implements Serializable {

        private Integer participationStatus;
        private String photoUrl;
        private String userId;
        private String userName;

        public final Integer getParticipationStatus() {
            return participationStatus;
        }

        public final String getPhotoUrl() {
            return photoUrl;
        }

        public final String getUserId() {
            return userId;
        }

        public final String getUserName() {
            return userName;
        }
    }

    public static class MeetingInfoDTO implements Serializable {

        private String meetingId;
        private String meetingPassword;
        private String meetingType;
        private List<String> meetingRoomInfo;
        /**
         * Elements are typed as Object, so serialization succeeds only if each one is itself
         * serializable at run time.
         */
        private List<Object> meetingRoomInfosDetail;
    }

    public static class MeetingRoomInfoDTO implements Serializable {

        private Integer bookId;
        private String meetingRoom;
        private String roomType;
        private String address;
    }
}
