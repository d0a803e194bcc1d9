/*
 * Invitation to a sharing session, tagged INVITE, carrying the server address as a separate ip and
 * port together with an inviter name. getServer joins the address into one host:port string. The
 * parcel form holds the base id and type, followed by ip, port and then inviter.
 */
package com.yuntongxun.ecsdk.cooperate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 共享邀请信息包
 */
public class ECCooperateInviteMsg extends ECCooperateMsg implements Parcelable {

    private String ip;
    /**
     * Stays 0 until setPort is called.
     */
    private int port;

    private String inviter;

    public ECCooperateInviteMsg(String cooperId) {
        super(CooperType.INVITE, cooperId);
    }

    public ECCooperateInviteMsg(Parcel in) {
        super(in);
        this.ip = in.readString();
        this.port = in.readInt();
        this.inviter = in.readString();
    }

    public String getInviter() {
        return inviter;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getServer() {
        // Plain concatenation: ip "host" and port 8080 give "host:8080"; an unset ip makes the
        // text start with "null".
        return ip + ":" + port;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(ip);
        dest.writeInt(port);
        dest.writeString(inviter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ECCooperateInviteMsg> CREATOR = new Creator<ECCooperateInviteMsg>() {
        @Override
        public ECCooperateInviteMsg createFromParcel(Parcel in) {
            return new ECCooperateInviteMsg(in);
        }

        @Override
        public ECCooperateInviteMsg[] newArray(int size) {
            return new ECCooperateInviteMsg[size];
        }
    };

}
