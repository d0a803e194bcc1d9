/*
 * Test helper: a second device on the engine stand-in's loopback server, run in its own JVM by
 * VoipCallTest. It logs the account args[0] in through the engine's own bindings, prints "READY",
 * calls args[1] (call type args[2]: 0 voice, 1 video), prints "CALLING <call id>", and prints
 * "RELEASED <call id>" and exits when the call ends.
 */
package com.yuntongxun.plugin.voip;

import com.yuntongxun.ecsdk.core.jni.IVoIPNative;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class LoopbackCaller {

    private final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();

    public Object eventCallBack(int event, String result, int state, int serial) {
        events.add("C " + event + " " + state);
        return null;
    }

    public void onVoIPServiceCallback(int event, String id, String message, int state) {
        events.add("V " + event + " " + id);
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
        LoopbackCaller caller = new LoopbackCaller();
        NativeInterface.setCallBackParams(caller, "eventCallBack", "(ILjava/lang/String;II)Ljava/lang/Object;");
        IVoIPNative.setVoIPCallBackParams(caller, "onVoIPServiceCallback", "(ILjava/lang/String;Ljava/lang/String;I)V");
        NativeInterface.connectToCCP(args[0], "loopback-token", "8a216da8loopback", 1, "caller-device", 1, 0, 1, "",
                "caller", "zh_CN", "", "", "{}");
        caller.next("C 1 200");
        System.out.println("READY");
        String callId = IVoIPNative.makeCall(Integer.parseInt(args[2]), args[1], "");
        System.out.println("CALLING " + callId);
        System.out.println("RELEASED " + caller.next("V 7 ").split(" ")[2]);
        NativeInterface.disConnectToCCP();
        System.exit(0);
    }
}
