/*
 * One red packet or transfer: who sends it to whom (ids, names, avatars), amount, greeting, split
 * rule and counts of a group packet, status and direction, and the pay password while it is being
 * paid. Screens hand it to each other as a Parcelable; the short field names are the ones the
 * red-packet screens and the chat bridge use.
 */
package com.ralnebex.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketInfo implements Parcelable {
    /** Id of the user or session the packet goes to. */
    public String e;
    /** Sender nick name. */
    public String f;
    /** Receiver name. */
    public String g;
    /** Sender avatar url. */
    public String h;
    /** Receiver avatar url. */
    public String i;
    /** Amount of this packet, yuan as text. */
    public String m;
    /** Greeting. */
    public String n;
    /** Pay password, raw or SHA-256 hex. */
    public String o_3;
    /** Packet (message) id. */
    public String p;
    /** Time as text. */
    public String q;
    /** Total amount of a record list, yuan as text. */
    public String r;
    /** Record line text. */
    public String s;
    /** Number of packets. */
    public int t;
    /** Number of packets opened. */
    public int u;
    /** Status. */
    public int v;
    /** Original message data. */
    public String w;
    /** Direction: SEND or RECEIVE. */
    public String x;
    /** Page kind of a record query. */
    public int y;
    /** Group id. */
    public String z;
    /** Chat type: 1 single, 2 group. */
    public int A;
    /** Split rule: avg, rand or member. */
    public String B;
    /** Group member count. */
    public int C;
    /** Total amount of a group packet, yuan as text. */
    public String E;
    /** Best-luck count. */
    public int H;
    /** Special receiver nick name. */
    public String J;
    /** Special receiver avatar. */
    public String K;
    /** Transfer time. */
    public String L;
    /** Amount to pay, yuan as text. */
    public String moneyAmount;
    /** Greeting of a packet being sent. */
    public String moneyGreeting;
    /** Packet id. */
    public String redPacketId;
    /** Packet type. */
    public String redPacketType;
    /** Receiver id. */
    public String receiverId;
    /** Sender id. */
    public String fromUserId;
    /** Chat type the packet was opened from. */
    public int fromChatType;
    /** Message direction. */
    public String msgDirect;
    /** Group packet type. */
    public String propsType;
    /** Receiver id of a transfer. */
    public String userTo;
    /** Receiver avatar of a transfer. */
    public String userToAvatar;
    /** Row kind in a record list. */
    public int itemType;
    /** Total number of records. */
    public int totalCount;

    public RedPacketInfo() {
    }

    protected RedPacketInfo(Parcel in) {
        e = in.readString();
        f = in.readString();
        g = in.readString();
        h = in.readString();
        i = in.readString();
        m = in.readString();
        n = in.readString();
        o_3 = in.readString();
        p = in.readString();
        q = in.readString();
        r = in.readString();
        s = in.readString();
        t = in.readInt();
        u = in.readInt();
        v = in.readInt();
        w = in.readString();
        x = in.readString();
        y = in.readInt();
        z = in.readString();
        A = in.readInt();
        B = in.readString();
        C = in.readInt();
        E = in.readString();
        H = in.readInt();
        J = in.readString();
        K = in.readString();
        L = in.readString();
        moneyAmount = in.readString();
        moneyGreeting = in.readString();
        redPacketId = in.readString();
        redPacketType = in.readString();
        receiverId = in.readString();
        fromUserId = in.readString();
        fromChatType = in.readInt();
        msgDirect = in.readString();
        propsType = in.readString();
        userTo = in.readString();
        userToAvatar = in.readString();
        itemType = in.readInt();
        totalCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(e);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeString(h);
        dest.writeString(i);
        dest.writeString(m);
        dest.writeString(n);
        dest.writeString(o_3);
        dest.writeString(p);
        dest.writeString(q);
        dest.writeString(r);
        dest.writeString(s);
        dest.writeInt(t);
        dest.writeInt(u);
        dest.writeInt(v);
        dest.writeString(w);
        dest.writeString(x);
        dest.writeInt(y);
        dest.writeString(z);
        dest.writeInt(A);
        dest.writeString(B);
        dest.writeInt(C);
        dest.writeString(E);
        dest.writeInt(H);
        dest.writeString(J);
        dest.writeString(K);
        dest.writeString(L);
        dest.writeString(moneyAmount);
        dest.writeString(moneyGreeting);
        dest.writeString(redPacketId);
        dest.writeString(redPacketType);
        dest.writeString(receiverId);
        dest.writeString(fromUserId);
        dest.writeInt(fromChatType);
        dest.writeString(msgDirect);
        dest.writeString(propsType);
        dest.writeString(userTo);
        dest.writeString(userToAvatar);
        dest.writeInt(itemType);
        dest.writeInt(totalCount);
    }

    public static final Creator<RedPacketInfo> CREATOR = new Creator<RedPacketInfo>() {
        @Override
        public RedPacketInfo createFromParcel(Parcel in) {
            return new RedPacketInfo(in);
        }

        @Override
        public RedPacketInfo[] newArray(int size) {
            return new RedPacketInfo[size];
        }
    };

    @Override
    public String toString() {
        return "RedPacketInfo{id=" + redPacketId + ", type=" + redPacketType + ", amount=" + moneyAmount
                + ", from=" + fromUserId + ", to=" + receiverId + ", status=" + v + '}';
    }
}
