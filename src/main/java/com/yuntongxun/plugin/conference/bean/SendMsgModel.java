/*
 * Parcelable builder for an outgoing conference command: callers set an integer cmd and fill a
 * nested MsgData with only the fields that command needs, leaving the rest null. Nullable Integer
 * and Boolean fields are flattened to flag bytes so that null survives the round trip. In both
 * classes the constructor and writeToParcel must read and write in the same order. A msgId is
 * stamped from the clock at construction and shown by toString.
 */
package com.yuntongxun.plugin.conference.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SendMsgModel implements Parcelable {

    private Integer cmd;
    private MsgData data;
    /**
     * The value comes from System.currentTimeMillis when the object is built. It is not parceled,
     * so a copy rebuilt from a Parcel gets its own new timestamp, and two models built in the same
     * millisecond share one value.
     */
    private final String msgId = String.valueOf(System.currentTimeMillis());


    public SendMsgModel(Parcel in) {
        // Flag byte 0 restores a null cmd; any other value means an int follows.
        if (in.readByte() == 0) {
            cmd = null;
        } else {
            cmd = in.readInt();
        }
        data = in.readParcelable(MsgData.class.getClassLoader());
    }

    public static final Creator<SendMsgModel> CREATOR = new Creator<SendMsgModel>() {
        @Override
        public SendMsgModel createFromParcel(Parcel in) {
            return new SendMsgModel(in);
        }

        @Override
        public SendMsgModel[] newArray(int size) {
            return new SendMsgModel[size];
        }
    };

    public SendMsgModel() {
    }

    /**
     * The int is autoboxed into the Integer field, so once set, cmd is never null and
     * writeToParcel emits flag 1 plus the value.
     */
    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setData(MsgData data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (cmd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cmd);
        }
        dest.writeParcelable(data, flags);
    }

    @Override
    public String toString() {
        return "SendMsgModel{" +
                "cmd=" + cmd +
                ", data=" + data +
                ", msgId='" + msgId + '\'' +
                '}';
    }

    /**
     * Every field is a nullable wrapper or reference, so an unset value can be told apart from
     * false or zero when sent.
     */
    public static class MsgData implements Parcelable {

        private String pwd;
        private Integer joinState;
        private String username;
        private Integer inviteType;
        private Integer mediaType;
        private String mMeetingNo;
        private Integer mastDeviceType;
        private String newName;
        private Integer mode;
        private String memberId;
        private Boolean dissolution;
        private Boolean camera;
        private Boolean sound;
        private String ctlId;
        private String enter;
        private String mastUserId;
        private Integer action;
        private List<HardwareDisplayMember> members;
        private String memberName;
        private Integer exclusively;
        private Integer idType;
        private Integer deviceType;
        private Boolean becomeMaster;

        public void setCtlId(String ctlId) {
            this.ctlId = ctlId;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setBecomeMaster(boolean becomeMaster) {
            this.becomeMaster = becomeMaster;
        }

        public void setMMeetingNo(String MeetingNo) {
            mMeetingNo = MeetingNo;
        }

        /**
         * Fills mastDeviceType with 1; without this call it stays null and is parceled as a lone 0
         * flag.
         */
        public void setMastDeviceTypeDefault() {
            this.mastDeviceType = 1;
        }

        public void resetEnter() {
            this.enter = "";
        }

        public void setMastUserId(String mastUserId) {
            this.mastUserId = mastUserId;
        }

        public void setAction(Integer action) {
            this.action = action;
        }

        public void setMode(Integer mode) {
            this.mode = mode;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show up when the model is
         * parceled.
         */
        public void setMembers(ArrayList<HardwareDisplayMember> members) {
            this.members = members;
        }

        public void setDissolution(boolean dissolution) {
            this.dissolution = dissolution;
        }

        public void setCamera(boolean camera) {
            this.camera = camera;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setSound(boolean sound) {
            this.sound = sound;
        }

        public static final Creator<MsgData> CREATOR = new Creator<MsgData>() {
            @Override
            public MsgData createFromParcel(Parcel in) {
                return new MsgData(in);
            }

            @Override
            public MsgData[] newArray(int size) {
                return new MsgData[size];
            }
        };

        public MsgData() {

        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; a new field must be
         * inserted at the same position in both methods, or every later field is misread.
         */
        public MsgData(Parcel in) {
            pwd = in.readString();
            if (in.readByte() == 0) {
                joinState = null;
            } else {
                joinState = in.readInt();
            }
            username = in.readString();
            if (in.readByte() == 0) {
                inviteType = null;
            } else {
                inviteType = in.readInt();
            }
            if (in.readByte() == 0) {
                mediaType = null;
            } else {
                mediaType = in.readInt();
            }
            mMeetingNo = in.readString();
            mastUserId = in.readString();
            mastDeviceType = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
            // 0 = null, 1 = true, 2 = false
            byte dissolutionByte = in.readByte();
            // Any nonzero byte other than 1 decodes to false, so only 1 yields true.
            dissolution = dissolutionByte == 0 ? null : Boolean.valueOf(dissolutionByte == 1);
            byte cameraByte = in.readByte();
            camera = cameraByte == 0 ? null : Boolean.valueOf(cameraByte == 1);
            byte soundByte = in.readByte();
            sound = soundByte == 0 ? null : Boolean.valueOf(soundByte == 1);
            action = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
            memberId = in.readString();
            // createTypedArrayList returns null when the writer stored a null list, matching
            // writeTypedList.
            members = in.createTypedArrayList(HardwareDisplayMember.CREATOR);
            // Unlike the other Integer fields, a null flag here yields 0, so an idType or
            // deviceType left null before writing comes back as 0 after the round trip.
            idType = in.readByte() == 0 ? 0 : in.readInt();
            deviceType = in.readByte() == 0 ? 0 : in.readInt();
            ctlId = in.readString();
            enter = in.readString();
            mode = in.readByte() == 0 ? null : Integer.valueOf(in.readInt());
            byte becomeMasterByte = in.readByte();
            becomeMaster = becomeMasterByte == 0 ? null : Boolean.valueOf(becomeMasterByte == 1);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pwd);
            if (joinState == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(joinState);
            }
            dest.writeString(username);
            if (inviteType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(inviteType);
            }
            if (mediaType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(mediaType);
            }
            dest.writeString(mMeetingNo);
            dest.writeString(mastUserId);
            if (mastDeviceType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(mastDeviceType);
            }
            // After setCamera(false) this writes 2, which the constructor turns back into FALSE; a
            // camera that was never set writes 0 and stays null.
            dest.writeByte((byte) (dissolution == null ? 0 : dissolution ? 1 : 2));
            dest.writeByte((byte) (camera == null ? 0 : camera ? 1 : 2));
            dest.writeByte((byte) (sound == null ? 0 : sound ? 1 : 2));
            if (action == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(action);
            }
            dest.writeString(memberId);
            // Writes the count and then each member, or -1 for a null list; the element type must
            // match the HardwareDisplayMember CREATOR used when reading.
            dest.writeTypedList(members);
            if (idType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(idType);
            }
            if (deviceType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(deviceType);
            }
            dest.writeString(ctlId);
            dest.writeString(enter);
            if (mode == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(mode);
            }
            dest.writeByte((byte) (becomeMaster == null ? 0 : becomeMaster ? 1 : 2));

        }
    }
}
