/*
 * Test helper: another member of a live chat room, a second device on the engine stand-in's
 * loopback server run in its own JVM (as LoopbackPeer). It logs the account args[0] in through the
 * engine's own bindings, enters the room args[1] and prints "READY"; each room message or notice
 * pushed to it prints "GOT <msgType> <sender> <text> <user data>". After the first chat message
 * it answers the room with the text args[2] and prints "SENT"; after the second, it (the room's
 * creator) mutes the sender and prints "MUTED".
 */
package com.yuntongxun.plugin.live.ui;

import com.yuntongxun.ecsdk.core.jni.ILiveChatRoomNative;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiveRoomPeer {

    private static final Pattern FIELD = Pattern.compile("\"(msgType|msgSender|msgContent|msgDomain)\":\"?([^\",}]*)");

    private final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();

    public Object eventCallBack(int event, String result, int state, int serial) {
        events.add("C " + event + " " + state);
        return null;
    }

    public void onLiveChatRoomCallBack(String event, int serial, int code, String info) {
        if (!"Chatroom_ReceiveNoVersionMessage".equals(event)) {
            events.add(event + " " + code);
            return;
        }
        String type = "", sender = "", text = "", domain = "";
        Matcher m = FIELD.matcher(info);
        while (m.find()) {
            String v = m.group(2);
            switch (m.group(1)) {
                case "msgType": type = v; break;
                case "msgSender": sender = v; break;
                case "msgContent": text = new String(Base64.getDecoder().decode(v), StandardCharsets.UTF_8); break;
                default: domain = new String(Base64.getDecoder().decode(v), StandardCharsets.UTF_8);
            }
        }
        events.add("GOT " + type + " " + sender + " " + text + " " + domain);
    }

    private String next(String prefix) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            String e = events.poll(100, TimeUnit.MILLISECONDS);
            if (e != null && e.startsWith(prefix)) {
                return e;
            }
        }
        throw new IllegalStateException("no " + prefix);
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        LiveRoomPeer peer = new LiveRoomPeer();
        NativeInterface.setCallBackParams(peer, "eventCallBack", "(ILjava/lang/String;II)Ljava/lang/Object;");
        ILiveChatRoomNative.setLiveChatRoomCallBackParams(peer, "onLiveChatRoomCallBack", "(Ljava/lang/String;IILjava/lang/String;)V");
        NativeInterface.connectToCCP(args[0], "loopback-token", "8a216da8loopback", 1, "peer-device", 1, 0, 1, "",
                "peer", "zh_CN", "", "", "{}");
        peer.next("C 1 200");
        ILiveChatRoomNative.enterLiveChatRoom(args[1], "李四", "", "", 1);
        peer.next("enterChatroom 200");
        System.out.println("READY");
        int chats = 0;
        while (true) {
            String got = peer.next("GOT ");
            System.out.println(got);
            if (got.startsWith("GOT 1 ") && ++chats == 1) {
                ILiveChatRoomNative.sendMessage(1, args[2], args[1], "", false, "");
                System.out.println("SENT");
            } else if (got.startsWith("GOT 1 ") && chats == 2) {
                ILiveChatRoomNative.updateMemberState(args[1], got.split(" ")[2], 600, 1, "", 2);
                peer.next("updateMemberOption 200");
                System.out.println("MUTED");
            }
        }
    }
}
