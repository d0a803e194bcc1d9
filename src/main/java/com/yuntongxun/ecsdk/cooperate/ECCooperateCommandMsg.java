/*
 * Carries a command string inside a document sharing session, tagged with the COMMAND type. In a
 * Parcel the base class writes the cooper id and type first, then this class appends the command.
 */
package com.yuntongxun.ecsdk.cooperate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文档共享过程中的命令包
 */
public class ECCooperateCommandMsg extends ECCooperateMsg implements Parcelable{

    /**
     * Free-form command text; null until set, and a null value comes back from a parcel as null.
     */
    private String command;

    public ECCooperateCommandMsg(String cooperId) {
        super(CooperType.COMMAND, cooperId);
    }

    public ECCooperateCommandMsg(Parcel in) {
        super(in);
        command = in.readString();
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must be written first because the Parcel constructor calls super(in) before
        // it reads the command.
        super.writeToParcel(dest, flags);
        dest.writeString(command);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ECCooperateCommandMsg> CREATOR = new Creator<ECCooperateCommandMsg>() {
        @Override
        public ECCooperateCommandMsg createFromParcel(Parcel in) {
            return new ECCooperateCommandMsg(in);
        }

        @Override
        public ECCooperateCommandMsg[] newArray(int size) {
            return new ECCooperateCommandMsg[size];
        }
    };

}
