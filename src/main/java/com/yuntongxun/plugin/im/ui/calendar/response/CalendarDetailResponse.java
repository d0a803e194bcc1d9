/*
 * Serializable data holder for one calendar schedule's details, with nested holders for its
 * location, attachments, participants, meeting and meeting room. The outer class has no setters,
 * so its fields are filled by code outside it. All times stay as the strings they were stored as
 * and are never parsed here. Java serialization writes the whole object graph, so every nested
 * value and list element must itself be serializable.
 */
package com.yuntongxun.plugin.im.ui.calendar.response;

import java.io.Serializable;
import java.util.List;

public class CalendarDetailResponse  implements Serializable{

        /**
         * Boxed types such as this Integer can be null when the value is absent; unboxing a null
         * into an int throws NullPointerException.
         */
        private Integer id;
        private String scheduleName; // 日程标题
        private String createUser;  // 创建者 id
        private String creatorName; // 创建者名字
        private String updateTime;
        private String createTime;
        private String startTime; // 日程开始时间
        private String endTime; // 日程结束时间
        private String reminder; // 提醒时间
        private String scheduleDescribe; // 日程描述
        /**
         * Boxed Integer, so a missing status stays null instead of becoming 0.
         */
        private Integer status; // 日程 状态
        private String sourceId;
        private Integer duration;
        private Integer countMembers;
        /**
         * Null when the schedule has no location.
         */
        private AddressDtoDTO addressDto; // 位置信息
        private Boolean wholeDay; // 是否为全天
        private Integer scheduleType;
        /**
         * May be null or empty; each element carries its own key, name and size.
         */
        private List<FileDtoDTO> fileDto; // 附件
        /**
         * Participants, each with their own participation status.
         */
        private List<MembersDTO> members;  // 参与人信息
        private MeetingRoomInfoDTO meetingRoomInfo;
        private MeetingInfoDTO meetingInfo;

    public Integer getId() {
        return id;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCreatorName() {
        return creatorName;
    }



    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getReminder() {
        return reminder;
    }

    public String getScheduleDescribe() {
        return scheduleDescribe;
    }

    public Integer getStatus() {
        return status;
    }

    public AddressDtoDTO getAddressDto() {
        return addressDto;
    }

    public List<FileDtoDTO> getFileDto() {
        return fileDto;
    }

    public List<MembersDTO> getMembers() {
        return members;
    }

    /**
     * Static nested class, so it holds no reference to an outer instance and can be serialized
     * alone. Only the address text has a getter.
     */
    public static class AddressDtoDTO implements Serializable{
            private String address;
            private String cityName;
            private String latitude;
            private String longitude;

            public String getAddress() {
                return address;
            }
        }

        /**
         * fileSize is a primitive int, so a missing size reads as 0 rather than null. Unlike the
         * other holders, key and name have setters.
         */
        public static class FileDtoDTO implements Serializable{
            private String fileKey;
            private String fileName;
            private int fileSize;
            /** Download address of the attachment, as the server sends it. */
            private String url;

            public String getUrl() {
                return url;
            }

            public String getFileKey() {
                return fileKey;
            }

            public void setFileKey(String fileKey) {
                this.fileKey = fileKey;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }
        }

        /**
         * One participant: id, display name, photo URL and participation status.
         */
        public static class MembersDTO implements Serializable{

            private String userId;
            private String userName;
            private String photoUrl;
            private Integer participationStatus; // 参与状态

            public Integer getParticipationStatus() {
                return participationStatus;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }

        public static class MeetingInfoDTO implements Serializable{
            private String meetingType;
            private String meetingId;
            private String meetingPassword;
            private List<String> meetingRoomInfo;
            /**
             * Elements are typed as Object, yet serializing this holder still needs every element
             * to be Serializable, or NotSerializableException is thrown.
             */
            private List<Object> meetingRoomInfosDetail;
        }

        /**
         * bookId is boxed, so it stays null when no booking is present.
         */
        public static class MeetingRoomInfoDTO implements Serializable{
            private String meetingRoom;
            private String roomType;
            private String address;
            private Integer bookId;
        }
    }
