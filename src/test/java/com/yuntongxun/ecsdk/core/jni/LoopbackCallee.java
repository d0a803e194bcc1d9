/*
 * Test helper: a second device on the engine stand-in's loopback server, run in its own JVM by
 * CallTest. It logs the account given as args[0] in through the engine's own bindings
 * (NativeInterface, IVoIPNative), prints "READY", answers the first call that rings, prints
 * "ANSWERED <call id>", and exits when the call is released.
 */
package com.yuntongxun.ecsdk.core.jni;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class LoopbackCallee {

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
        LoopbackCallee callee = new LoopbackCallee();
        NativeInterface.setCallBackParams(callee, "eventCallBack", "(ILjava/lang/String;II)Ljava/lang/Object;");
        IVoIPNative.setVoIPCallBackParams(callee, "onVoIPServiceCallback", "(ILjava/lang/String;Ljava/lang/String;I)V");
        NativeInterface.connectToCCP(args[0], "loopback-token", "8a216da8loopback", 1, "callee-device", 1, 0, 1, "",
                "callee", "zh_CN", "", "", "{}");
        callee.next("C 1 200");
        System.out.println("READY");
        String callId = callee.next("V 2 ").split(" ")[2];
        IVoIPNative.acceptCall(callId, 0);
        System.out.println("ANSWERED " + callId);
        callee.next("V 7 ");
        NativeInterface.disConnectToCCP();
        System.exit(0);
    }
}
