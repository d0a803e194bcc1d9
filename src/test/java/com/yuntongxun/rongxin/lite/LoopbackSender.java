/*
 * Test helper: another user who writes to this device's user, a second device on the engine
 * stand-in's loopback server run in its own JVM (as LoopbackPeer). It logs the account args[0] in
 * through the engine's own bindings, sends each of args[2..] to args[1] as a text message (with the
 * user data of a leading "--userData=" arg; a "--type=" arg after it names another message type, as
 * 5 a location whose body is the engine's JSON of it), prints "SENT" and ends; the engine keeps the
 * messages until their receiver logs in.
 */
package com.yuntongxun.rongxin.lite;

import static org.junit.Assert.assertTrue;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.ecsdk.core.jni.IMNativeInterface;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class LoopbackSender {

    private final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();

    /**
     * Sends texts from from to to on a second device, as another user does before this app starts
     * (the engine stand-in's folder is the one the test set with LoopbackSdk.useFreshServer).
     */
    public static void send(String from, String to, String... texts) throws Exception {
        sendWithUserData(from, to, "", texts);
    }

    /** As send, each text carrying userData (as a monitor notice carries its notice). */
    public static void sendWithUserData(String from, String to, String userData, String... texts) throws Exception {
        String[] args = new String[texts.length + 3];
        args[0] = from;
        args[1] = to;
        args[2] = "--userData=" + userData;
        System.arraycopy(texts, 0, args, 3, texts.length);
        Process device = LoopbackSdk.startDevice(new File(System.getProperty("ecsdk.loopback.dir")),
                LoopbackSender.class.getName(), args);
        String out = new String(device.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(out, device.waitFor(30, TimeUnit.SECONDS) && out.contains("SENT"));
    }

    /** As sendWithUserData, each body sent as a message of type (the ordinal of ECMessage.Type, e.g. 5 a location). */
    public static void sendOfType(String from, String to, int type, String userData, String... bodies) throws Exception {
        String[] texts = new String[bodies.length + 1];
        texts[0] = "--type=" + type;
        System.arraycopy(bodies, 0, texts, 1, bodies.length);
        sendWithUserData(from, to, userData, texts);
    }

    public Object eventCallBack(int event, String result, int state, int serial) {
        events.add(event + " " + state);
        return null;
    }

    public Object onIMServiceCallBack(int event, String body, int a, int b, String extra) {
        return null;
    }

    public static void main(String[] args) throws Exception {
        LoopbackSender sender = new LoopbackSender();
        NativeInterface.setCallBackParams(sender, "eventCallBack", "(ILjava/lang/String;II)Ljava/lang/Object;");
        IMNativeInterface.setIMCallBackParams(sender, "onIMServiceCallBack",
                "(ILjava/lang/String;IILjava/lang/String;)Ljava/lang/Object;");
        NativeInterface.connectToCCP(args[0], "loopback-token", LoopbackSdk.APP_KEY, 1, "sender-device", 1, 0, 1, "",
                "sender", "zh_CN", "", "", "{}");
        for (String e; !"1 200".equals(e = sender.events.poll(30, TimeUnit.SECONDS)); ) {
            if (e == null) {
                throw new IllegalStateException("not connected");
            }
        }
        String userData = args[2].substring("--userData=".length());
        boolean typed = args.length > 3 && args[3].startsWith("--type=");
        int type = typed ? Integer.parseInt(args[3].substring("--type=".length())) : 1;
        for (String text : Arrays.asList(args).subList(typed ? 4 : 3, args.length)) {
            IMNativeInterface.sendMessage(type, args[1], text, userData, false, "{}", 0);
        }
        System.out.println("SENT");
        System.exit(0);
    }
}
