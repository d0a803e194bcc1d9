package com.yuntongxun.plugin.okhttp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.yuntongxun.ecsdk.LoopbackSdk;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BusinessServer;
import server.ContactsHandlers;

/**
 * J6, friends sync over the app's JSON requests: a friend added on the business server comes back
 * in the friend list on the main thread, and a refused request reaches OnFail with the server's
 * status code.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRequesterTest {

    /** What one request answered. */
    static final class Answer implements DataRequester.Callback {
        JSONObject json;
        String failCode;
        boolean onMainThread;

        @Override
        public void onSuccess(JSONObject json) {
            this.json = json;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void OnFail(String code, String message) {
            this.failCode = code;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        boolean done() {
            return json != null || failCode != null;
        }
    }

    @After
    public void stop() {
        BusinessServer.stop();
    }

    private static Answer post(String url, JSONObject params) throws Exception {
        Answer answer = new Answer();
        DataRequester requester = DataRequester.create(RuntimeEnvironment.getApplication());
        requester.setUrl(url);
        requester.setParams(params);
        requester.setCallback(answer);
        requester.execute();
        LoopbackSdk.await("no answer from " + url, answer::done);
        return answer;
    }

    @Test
    public void aFriendAddedOnTheServerComesBackInTheFriendList() throws Exception {
        BusinessServer server = BusinessServer.start();
        String base = server.url().replaceAll("/$", "");

        Answer added = post(base + "/friend/addFriend",
                new JSONObject().put("account", "13800000001").put("friendAccount", "13800000002"));
        assertNotNull("add refused: " + added.failCode, added.json);

        Answer list = post(base + "/friend/getFriends", new JSONObject().put("account", "13800000001").put("synctime", 0));
        assertTrue(list.onMainThread);
        JSONArray friends = list.json.getJSONArray("friends");
        boolean found = false;
        for (int i = 0; i < friends.length(); i++) {
            found |= "13800000002".equals(friends.getJSONObject(i).getString("friendAccount"));
        }
        assertTrue(friends.toString(), found);

        Answer refused = post(base + "/friend/getFriends", new JSONObject());
        assertEquals(ContactsHandlers.ERR_BAD_REQUEST, refused.failCode);
    }
}
