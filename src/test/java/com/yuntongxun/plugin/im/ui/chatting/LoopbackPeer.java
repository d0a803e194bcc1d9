/*
 * Test helper: the other party of a chat, a second device on the engine stand-in's loopback server
 * run in its own JVM (as LoopbackCaller). It logs the account args[0] in through the engine's own
 * bindings and prints "READY"; each message pushed to it prints "GOT <msgType> <sender> <text>",
 * and a text message is read at once (a read receipt goes back to its sender); a message with user
 * data first prints "DATA <user data>". After the first message it sends the text args[2] to
 * args[1] and prints "SENT". Given user data args[3], it instead
 * sends args[2] at once as a command message (type 26) carrying that user data.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import com.yuntongxun.ecsdk.core.jni.IMNativeInterface;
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

public class LoopbackPeer {

    private static final Pattern FIELD = Pattern.compile("\"(version|msgDateCreated|msgType|msgSender|msgContent|msgDomain)\":\"?([^\",}]*)");

    private final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();

    public Object eventCallBack(int event, String result, int state, int serial) {
        events.add("C " + event + " " + state);
        return null;
    }

    public Object onIMServiceCallBack(int event, String body, int a, int b, String extra) {
        if (event == 0 && body != null) {
            String version = "", date = "", type = "", sender = "", text = "";
            Matcher m = FIELD.matcher(body);
            while (m.find()) {
                if (m.group(1).equals("version")) {
                    version = m.group(2);
                } else if (m.group(1).equals("msgDateCreated")) {
                    date = m.group(2);
                } else if (m.group(1).equals("msgType")) {
                    type = m.group(2);
                } else if (m.group(1).equals("msgSender")) {
                    sender = m.group(2);
                } else if (m.group(1).equals("msgDomain")) {
                    System.out.println("DATA " + new String(Base64.getDecoder().decode(m.group(2)), StandardCharsets.UTF_8));
                } else {
                    text = new String(Base64.getDecoder().decode(m.group(2)), StandardCharsets.UTF_8);
                }
            }
            events.add("GOT " + type + " " + sender + " " + text);
            if (type.equals("1")) {
                IMNativeInterface.operateMessage(version, date + "|" + version, 1, 0, "", "");
            }
        }
        return null;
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
        LoopbackPeer peer = new LoopbackPeer();
        NativeInterface.setCallBackParams(peer, "eventCallBack", "(ILjava/lang/String;II)Ljava/lang/Object;");
        IMNativeInterface.setIMCallBackParams(peer, "onIMServiceCallBack",
                "(ILjava/lang/String;IILjava/lang/String;)Ljava/lang/Object;");
        NativeInterface.connectToCCP(args[0], "loopback-token", "8a216da8loopback", 1, "peer-device", 1, 0, 1, "",
                "peer", "zh_CN", "", "", "{}");
        peer.next("C 1 200");
        System.out.println("READY");
        boolean replied = args.length > 3;
        if (replied) {
            IMNativeInterface.sendMessage(26, args[1], args[2], args[3], false, "{}", 0);
            System.out.println("SENT");
        }
        while (true) {
            System.out.println(peer.next("GOT "));
            if (!replied) {
                IMNativeInterface.sendMessage(1, args[1], args[2], "", false, "{}", 0);
                replied = true;
                System.out.println("SENT");
            }
        }
    }
}
