/*
 * The conference engine's answers reach every listener registered on the share-meeting proxy:
 * ShareMeetingCallbackStub replays each event, with its values, on all of them; a listener that
 * throws is skipped and the others still hear the event; an unregistered listener hears nothing.
 */
package com.yuntongxun.ecsdk.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareMeetingBroadcastTest {
    /** The engine's own proxy; each new proxy replaces it, so it is put back after each test. */
    private final ShareMeetingProxyImpl engineProxy = ShareMeetingProxyImpl.sInatance;

    @After
    public void restoreEngineProxy() {
        ShareMeetingProxyImpl.sInatance = engineProxy;
    }

    /** A listener that records "method:args" of each call; failing ones throw after recording. */
    private static IShareMeetingRPCCallback listener(List<String> calls, boolean failing) {
        IBinder binder = new Binder();
        return (IShareMeetingRPCCallback) Proxy.newProxyInstance(IShareMeetingRPCCallback.class.getClassLoader(),
                new Class<?>[]{IShareMeetingRPCCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("asBinder")) {
                        return binder;
                    }
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                                : method.getName().equals("equals") ? proxy == args[0] : "listener";
                    }
                    StringBuilder call = new StringBuilder(method.getName());
                    for (Object arg : args) {
                        call.append(':').append(arg);
                    }
                    calls.add(call.toString());
                    if (failing) {
                        throw new IllegalStateException("listener failed");
                    }
                    return null;
                });
    }

    @Test
    public void eachEventReachesEveryListenerEvenWhenOneThrows() throws Exception {
        ShareMeetingProxyImpl proxy = new ShareMeetingProxyImpl();
        List<String> first = new ArrayList<>();
        List<String> failing = new ArrayList<>();
        List<String> last = new ArrayList<>();
        proxy.setCallback(listener(first, false));
        proxy.setCallback(listener(failing, true));
        proxy.setCallback(listener(last, false));

        proxy.getCallBack().onConferenceRecord(7, 200, "{\"confId\":\"c1\"}");
        proxy.getCallBack().onCreateMeeting(8, 171139, "{}");

        List<String> expected = new ArrayList<>();
        expected.add("onConferenceRecord:7:200:{\"confId\":\"c1\"}");
        expected.add("onCreateMeeting:8:171139:{}");
        assertEquals(expected, first);
        assertEquals(expected, failing);
        assertEquals(expected, last);
    }

    @Test
    public void unregisteredListenerHearsNothing() throws Exception {
        ShareMeetingProxyImpl proxy = new ShareMeetingProxyImpl();
        List<String> kept = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        IShareMeetingRPCCallback gone = listener(removed, false);
        proxy.setCallback(listener(kept, false));
        proxy.setCallback(gone);
        proxy.mCallbackList.unregister(gone);

        proxy.getCallBack().pushConfEventUI("<xml/>");

        assertEquals(1, kept.size());
        assertTrue(removed.isEmpty());
    }
}
