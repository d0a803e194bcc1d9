/*
 * The real-time messaging engine on its stand-in (libytx_rtm_engine_jni): two accounts log in and
 * join a room; a message that one sends reaches the other (and not the sender), the member list
 * holds both, a member leaving is announced, and an account outside the room can't send to it.
 */
package com.yuntongxun.ytxrtmengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class RtmRoomMessageTest {

    private static final String ROOM = "live-room-1";

    /** Records what the engine reports to one account, as "event|room|args". */
    private static final class Recorder implements YtxRtmEngine.RtmListener {
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();

        @Override
        public void on_room_connect_done(String room_id, int error) {
            events.add("connect|" + room_id + "|" + error);
        }

        @Override
        public void on_get_room_member_done(String room_id, String items, int error) {
            events.add("members|" + room_id + "|" + items + "|" + error);
        }

        @Override
        public void on_get_all_room_done(String items, int error) {
            events.add("rooms|" + items + "|" + error);
        }

        @Override
        public void on_recv_room_msg(String room_id, String user_id, String msg, int error) {
            events.add("msg|" + room_id + "|" + user_id + "|" + msg + "|" + error);
        }

        @Override
        public void on_leave_room_done(String room_id, int error) {
            events.add("leave|" + room_id + "|" + error);
        }

        @Override
        public void on_room_member_change(String room_id) {
            events.add("change|" + room_id);
        }

        String next(String prefix) throws InterruptedException {
            for (;;) {
                String e = events.poll(15, TimeUnit.SECONDS);
                assertNotNull("no " + prefix + " event from the engine", e);
                if (e.startsWith(prefix)) {
                    return e;
                }
            }
        }
    }

    private YtxRtmEngine alice;
    private YtxRtmEngine bob;

    private static YtxRtmEngine login(String account, Recorder recorder) {
        YtxRtmEngine engine = new YtxRtmEngine();
        engine.m_rtmListener = recorder;
        engine.init(null, account, "127.0.0.1", 5060, "{\"authToken\":\"t\"}");
        return engine;
    }

    @After
    public void release() {
        if (alice != null) {
            alice.release();
        }
        if (bob != null) {
            bob.release();
        }
    }

    @Test
    public void roomMessageReachesTheOtherMemberOnly() throws InterruptedException {
        Recorder a = new Recorder();
        Recorder b = new Recorder();
        alice = login("alice", a);
        bob = login("bob", b);

        assertEquals(0, alice.join_room(ROOM));
        assertEquals("connect|" + ROOM + "|0", a.next("connect"));
        assertEquals(0, bob.join_room(ROOM));
        assertEquals("connect|" + ROOM + "|0", b.next("connect"));
        assertEquals("change|" + ROOM, a.next("change"));

        assertEquals(0, bob.get_room_member(ROOM));
        String members = b.next("members");
        assertTrue(members, members.contains("\"alice\"") && members.contains("\"bob\""));

        assertEquals(0, alice.send_room_msg(ROOM, "{\"text\":\"hello bob\"}"));
        assertEquals("msg|" + ROOM + "|alice|{\"text\":\"hello bob\"}|0", b.next("msg"));
        Thread.sleep(100);
        for (String e : a.events) {
            assertTrue("the sender gets its own message back: " + e, !e.startsWith("msg"));
        }

        assertEquals(0, bob.leave_room(ROOM));
        assertEquals("leave|" + ROOM + "|0", b.next("leave"));
        assertEquals("change|" + ROOM, a.next("change"));
    }

    @Test
    public void accountOutsideTheRoomCannotSendToIt() throws InterruptedException {
        Recorder a = new Recorder();
        Recorder b = new Recorder();
        alice = login("alice", a);
        bob = login("bob", b);
        assertEquals(0, alice.join_room(ROOM));
        a.next("connect");

        assertNotEquals(0, bob.send_room_msg(ROOM, "intruder"));
        assertNotEquals(0, bob.leave_room(ROOM));
        Thread.sleep(100);
        assertNull("alice got a message from outside the room", a.events.stream()
                .filter(e -> e.startsWith("msg")).findFirst().orElse(null));
    }
}
