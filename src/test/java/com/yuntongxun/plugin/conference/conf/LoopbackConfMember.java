/*
 * Test helper: a second member of a conference on the engine stand-in's loopback server, run in
 * its own JVM by VideoConferenceTest. It logs the account args[0] in through the engine's own
 * bindings, joins the conference args[1], prints "JOINED", invites the account args[2] when given
 * (then prints "INVITED"), then prints "NOTE <type> <json>" for each conference notification it
 * hears, and exits when the conference is deleted (type 1). Given "book" as args[1], it instead
 * books a conference named args[2] for tomorrow with the member args[3], prints "BOOKED <id json>"
 * and exits; given "create" or "talkback", it starts a conference (a talkback: media type 4), prints
 * "CREATED <id>" and joins it; given "answer", it prints "READY", waits for an invitation and joins
 * the conference it names.
 */
package com.yuntongxun.plugin.conference.conf;

import com.yuntongxun.ecsdk.core.jni.IShareMeetingNative;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class LoopbackConfMember {

    private final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();

    public Object eventCallBack(int event, String result, int state, int serial) {
        events.add("C " + event + " " + state);
        return null;
    }

    public void onShareMeetingCallBack(String event, int serial, int code, String json) {
        events.add("S " + event + " " + code + " " + json);
    }

    private String next(String prefix) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            String e = events.poll(100, TimeUnit.MILLISECONDS);
            if (e != null && e.startsWith(prefix)) {
                return e;
            }
        }
        throw new IllegalStateException("no " + prefix);
    }

    public static void main(String[] args) throws Exception {
        LoopbackConfMember member = new LoopbackConfMember();
        NativeInterface.setCallBackParams(member, "eventCallBack", "(ILjava/lang/String;II)Ljava/lang/Object;");
        IShareMeetingNative.setShareMeetingCallBackParams(member, "onShareMeetingCallBack",
                "(Ljava/lang/String;IILjava/lang/String;)V");
        NativeInterface.connectToCCP(args[0], "loopback-token", "8a216da8loopback", 1, "member-device", 1, 0, 1, "",
                "member", "zh_CN", "", "", "{}");
        member.next("C 1 200");
        if ("book".equals(args[1])) {
            String tomorrow = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 24 * 3600_000L));
            IShareMeetingNative.createConference("", "", args[2], 1, 10, 0, "", 0, 0, "", tomorrow,
                    "{\"members\":[{\"memberId\":\"" + args[3] + "\",\"idType\":2}]}", 60, 0, 0, 0, 0, 1, 0, "", 0, "", 0,
                    -1, 0, 0, 1, "", "", "", 0, args[0], "");
            System.out.println("BOOKED " + member.next("S onCreateMeeting 200"));
            NativeInterface.disConnectToCCP();
            System.exit(0);
        }
        String confId = args[1];
        if ("answer".equals(args[1])) {
            System.out.println("READY");
            confId = member.next("S callBackContent ").replaceAll(".*\"confId\":\"([^\"]+)\".*", "$1");
        }
        if ("create".equals(args[1]) || "talkback".equals(args[1])) {
            IShareMeetingNative.createConference("", "", args[1], 1, 10, 0, "", 0, 0, "", "", "", 60, 0, 0, 0, 0,
                    "talkback".equals(args[1]) ? 4 : 1, 0, "", 0, "", 0, -1, 0, 0, 1, "", "", "", 0, args[0], "");
            confId = member.next("S onCreateMeeting 200").replaceAll(".*\"confId\":\"([^\"]+)\".*", "$1");
            System.out.println("CREATED " + confId);
        }
        IShareMeetingNative.memberJoinConference(confId, "", args[0], "", 1, "", 1, "", 1, "", "", "", 0);
        member.next("S onMemberJoinConference 200");
        System.out.println("JOINED");
        if (args.length > 2) {
            IShareMeetingNative.conferenceInviteMember(confId, 1,
                    "[{\"memberId\":\"" + args[2] + "\",\"memberIdType\":1,\"userName\":\"" + args[2] + "\"}]", "", 0);
            member.next("S onConferenceInviteMember 200");
            System.out.println("INVITED");
        }
        while (true) {
            String note = member.next("S onHandleNotification ").substring("S onHandleNotification ".length());
            System.out.println("NOTE " + note);
            if (note.startsWith("1 ")) {
                break;
            }
        }
        NativeInterface.disConnectToCCP();
        System.exit(0);
    }
}
