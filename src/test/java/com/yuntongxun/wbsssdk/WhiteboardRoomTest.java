/*
 * The whiteboard SDK on its engine stand-in (libwbss): an account sets up the SDK, creates a room,
 * is listed among its members, draws on its pages (undo, redo, page turns), and is refused a room
 * with the wrong password; results come back through the SDK's listeners on the main thread.
 */
package com.yuntongxun.wbsssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;
import com.yuntongxun.wbsssdk.room.ECWBSSRoom;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class WhiteboardRoomTest {

    private static final String USER = "alice";

    private ECWBSSManager manager;

    private ECWBSSManager setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // ECWbss.init checks that the app asks for these; the manifest only holds the first two.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.requestedPermissions = new String[]{"android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        ECWbss.init(app);
        ECWbss.setServerConfig("app", "token", USER, "127.0.0.1:5001");
        return ECWbss.getECWBSSManager();
    }

    @AfterClass
    public static void tearDown() {
        ECWbss.uninit();
    }

    /** Runs the main looper until the engine's answer has reached the listener. */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        LoopbackSdk.await("no answer from the whiteboard engine", () -> ref.get() != null);
        ShadowLooper.idleMainLooper();
        return ref.get();
    }

    private ECWBSSRoom createRoom(String password) throws InterruptedException {
        ECWBSSRoom room = new ECWBSSRoom();
        room.setRoomType(1);
        room.setMemberLimit(5);
        room.setPassword(password);
        AtomicReference<ECWBSSError> result = new AtomicReference<>();
        manager.createRoom(room, new ECWBSSRoomManager.OnCreateRoomListener() {
            @Override
            public void onCreateRoom(ECWBSSError error, ECWBSSRoom createRoom) {
                result.set(error);
            }
        });
        assertEquals(200, await(result).getErrorCode());
        return room;
    }

    @Test
    public void createdRoomListsItsCreatorAndKeepsStrokesPerPage() throws InterruptedException {
        manager = setUp();
        ECWBSSRoom room = createRoom("");
        assertTrue("the engine gives the room an id", room.getRoomId() > 0);

        AtomicReference<List<ECWbssRoomMember>> members = new AtomicReference<>();
        manager.queryRoomMember(room.getRoomId(), new ECWBSSRoomManager.OnQueryRoomMemberListener() {
            @Override
            public void onQueryRoomMember(ECWBSSError error, List<ECWbssRoomMember> list) {
                assertEquals(200, error.getErrorCode());
                members.set(list);
            }
        });
        List<ECWbssRoomMember> list = await(members);
        assertEquals(1, list.size());
        assertEquals(USER, list.get(0).getUserId());

        // A text is a stroke on the current page: undo takes it away, a second undo has nothing.
        assertEquals(0, manager.addText(new com.yuntongxun.wbsssdk.room.ECWBSSText()));
        assertEquals(200, undo());
        assertNotEquals(200, undo());
        AtomicReference<ECWBSSError> redo = new AtomicReference<>();
        manager.drawRedo(new ECWBSSDocumentManager.OnDrawRedoListener() {
            @Override
            public void onDrawRedo(ECWBSSError error) {
                redo.set(error);
            }
        });
        assertEquals(200, await(redo).getErrorCode());

        // Turning to page 2 and back keeps each page's strokes: page 2 has none to undo.
        ECWBSSDocument document = new ECWBSSDocument();
        document.setRoomId(room.getRoomId());
        AtomicReference<ECWBSSError> paged = new AtomicReference<>();
        manager.gotoPage(2, document, new ECWBSSDocumentManager.OnGotoPageListener() {
            @Override
            public void onGotoPage(ECWBSSError error, ECWBSSDocument doc) {
                paged.set(error);
            }
        });
        assertEquals(200, await(paged).getErrorCode());
        assertEquals(2, document.getCurrentPage());
        assertNotEquals(200, undo());
    }

    @Test
    public void joiningWithTheWrongPasswordIsRefused() throws InterruptedException {
        manager = setUp();
        ECWBSSRoom room = createRoom("secret");
        ECWBSSRoom other = new ECWBSSRoom();
        other.setRoomId(room.getRoomId());
        other.setPassword("guess");
        AtomicReference<ECWBSSError> joined = new AtomicReference<>();
        manager.joinRoom(other, new ECWBSSRoomManager.OnJoinRoomListener() {
            @Override
            public void onJoinRoom(ECWBSSError error, ECWBSSRoom joinRoom, String notifyIdentifer) {
                joined.set(error);
            }
        });
        assertNotEquals(200, await(joined).getErrorCode());

        other.setPassword("secret");
        AtomicReference<ECWBSSError> rejoined = new AtomicReference<>();
        manager.joinRoom(other, new ECWBSSRoomManager.OnJoinRoomListener() {
            @Override
            public void onJoinRoom(ECWBSSError error, ECWBSSRoom joinRoom, String notifyIdentifer) {
                rejoined.set(error);
            }
        });
        assertEquals(200, await(rejoined).getErrorCode());
    }

    private int undo() throws InterruptedException {
        AtomicReference<ECWBSSError> undone = new AtomicReference<>();
        manager.drawUndo(1, new ECWBSSDocumentManager.OnDrawUndoListener() {
            @Override
            public void onDrawUndo(ECWBSSError error) {
                undone.set(error);
            }
        });
        return await(undone).getErrorCode();
    }
}
