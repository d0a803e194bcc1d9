/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): the channel
 * statistics codes that the app reports; d is the code sent to the server, a(int) finds a code.
 */
package com.xiaomi.push.thrift;

public enum a {
    GSLB_TCP_ERR_OTHER(10999),
    CONN_TCP_ERR_OTHER(20999),
    CONN_XMPP_ERR(20998),
    CONN_BOSH_ERR(20997),
    CONN_BOSH_UNKNOWNHOST(20996),
    BIND_TCP_READ_TIMEOUT(30105),
    BIND_TCP_CONNRESET(30109),
    BIND_TCP_BROKEN_PIPE(30110),
    BIND_TCP_ERR(30199),
    BIND_BOSH_ERR(30499),
    BIND_BOSH_ITEM_NOT_FOUND(30498),
    BIND_XMPP_ERR(30999),
    CHANNEL_TCP_READTIMEOUT(40105),
    CHANNEL_TCP_CONNRESET(40109),
    CHANNEL_TCP_BROKEN_PIPE(40110),
    CHANNEL_TCP_ERR(40199),
    CHANNEL_BOSH_EXCEPTION(40499),
    CHANNEL_BOSH_ITEMNOTFIND(40498),
    CHANNEL_XMPPEXCEPTION(40999);

    public final int d;

    a(int value) {
        this.d = value;
    }

    /** The code whose value is the given one, or null. */
    public static a a(int value) {
        for (a code : values()) {
            if (code.d == value) {
                return code;
            }
        }
        return null;
    }
}
