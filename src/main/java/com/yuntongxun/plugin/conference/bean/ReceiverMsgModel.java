/*
 * Parcelable envelope for an incoming conference message: a nullable integer command plus a nested
 * MsgData payload carrying message text, result code, conference and message IDs and a
 * HardwareStateModel. A Parcel is read by position, so the Parcel constructor and writeToParcel
 * must stay in step field by field. The nested CREATOR objects let Android rebuild both levels
 * whenever the envelope is passed through a Parcel.
 */
package com.yuntongxun.plugin.conference.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiverMsgModel implements Parcelable {

    private Integer cmd;
    private MsgData data;

    public ReceiverMsgModel() {

    }

    public ReceiverMsgModel(Parcel in) {
        // A leading flag byte records whether cmd was null, since Parcel has no nullable int; 0
        // restores null, and any other value means an int follows.
        if (in.readByte() == 0) {
            cmd = null;
        } else {
            cmd = in.readInt();
        }
        // The MsgData class loader is passed so the nested payload type can be resolved; a null
        // data written by writeParcelable reads back as null.
        data = in.readParcelable(MsgData.class.getClassLoader());
    }

    public static final Creator<ReceiverMsgModel> CREATOR = new Creator<ReceiverMsgModel>() {
        @Override
        public ReceiverMsgModel createFromParcel(Parcel in) {
            return new ReceiverMsgModel(in);
        }

        @Override
        public ReceiverMsgModel[] newArray(int size) {
            return new ReceiverMsgModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirror of the constructor: cmd 5 is written as flag byte 1 followed by the int 5, while
        // a null cmd is written as a lone 0.
        if (cmd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cmd);
        }
        dest.writeParcelable(data, flags);
    }

    public static class MsgData implements Parcelable{

        private String messsage;
        private Integer resultCode;
        private String confId;
        private String msgId;
        private HardwareStateModel hardwareStateModel;

        public MsgData(){

        }

        public MsgData(Parcel in) {
            messsage = in.readString();
            if (in.readByte() == 0) {
                resultCode = null;
            } else {
                resultCode = in.readInt();
            }
            confId = in.readString();
            msgId = in.readString();
            hardwareStateModel = in.readParcelable(HardwareStateModel.class.getClassLoader());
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(messsage);
            if (resultCode == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(resultCode);
            }
            dest.writeString(confId);
            dest.writeString(msgId);
            dest.writeParcelable(hardwareStateModel, flags);
        }
}
}
