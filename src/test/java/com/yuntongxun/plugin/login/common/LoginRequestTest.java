package com.yuntongxun.plugin.login.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import com.yuntongxun.plugin.login.net.model.GetImgCode;
import com.yuntongxun.plugin.login.net.model.ImgCodeBase;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import app.core.AccountRequests;
import app.core.ApiCallback;
import app.core.ApiResponse3;
import app.core.Envelope;
import app.core.LoginApi;
import app.core.RequestWrapper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import server.BusinessServer;
import server.LoginHandlers;

/**
 * The log-in rules the log-in screen rests on (J7): the input checks refuse an empty or too short
 * account and an empty password with their messages, and the clientAuth request the screen sends
 * is refused by the server for a wrong password or picture code, accepted for the right ones, and
 * answered with the company list for an account of two companies until one is named.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    private BusinessServer server;

    @Before
    public void startServer() throws Exception {
        server = BusinessServer.start();
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_SERVERIP, server.url());
    }

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    private static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sends clientAuth as the log-in presenter does and waits (bounded) for the answer. */
    private static JSONObject clientAuth(String compId, String account, String password) throws InterruptedException {
        return clientAuth(compId, account, password, "", "");
    }

    private static JSONObject clientAuth(String compId, String account, String password, String codeKey,
                                         String imgCode) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        AccountRequests.clientAuth(compId, account, LoginCheckUtils.PurposeType.PhoneNumber, codeKey, imgCode, password,
                new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        result.set(response.body());
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        result.set(t);
                    }
                });
        JSONObject answer = await(result);
        return answer.getJSONObject("Response");
    }

    private static <T> T await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 600 && result.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer from the server", result.get());
        if (result.get() instanceof Throwable) {
            throw new AssertionError("request failed", (Throwable) result.get());
        }
        @SuppressWarnings("unchecked")
        T t = (T) result.get();
        return t;
    }

    /** Asks for a picture code the way the log-in screen does and returns its key (the msgid). */
    private static String fetchPictureCode() throws InterruptedException {
        String msgid = UUID.randomUUID().toString();
        AtomicReference<Object> result = new AtomicReference<>();
        BaseRequestService.getRetrofit().create(LoginApi.class)
                .getImgCode(new RequestWrapper<>(new Envelope<>(new GetImgCode(msgid))))
                .enqueue(new ApiCallback<ImgCodeBase>() {
                    @Override
                    public void onGetResult(ApiResponse3 head, ImgCodeBase body) {
                        result.set(body == null ? new Object() : body);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        result.set(throwable);
                    }
                });
        ImgCodeBase picture = await(result);
        assertTrue(picture.getImgBase64().length() > 0);
        return msgid;
    }

    @Test
    public void inputChecksRefuseEmptyOrShortAccountAndEmptyPassword() {
        String inputMobile = RuntimeEnvironment.getApplication().getString(R.string.input_mobile);
        assertTrue(LoginCheckUtils.checkMobileInvalid(""));
        assertEquals(inputMobile, lastToast());
        assertTrue(LoginCheckUtils.checkMobileInvalid("123"));
        assertFalse(LoginCheckUtils.checkMobileInvalid("1380"));
        assertTrue(LoginCheckUtils.checkPasswordInvalid(""));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_psw_error), lastToast());
        assertFalse(LoginCheckUtils.checkPasswordInvalid("x"));
        // The combined check stops at the account, so only one message is shown.
        assertTrue(LoginCheckUtils.checkMobileAndPassword("", ""));
        assertEquals(inputMobile, lastToast());
    }

    @Test
    public void serverRefusesWrongPasswordAndAcceptsTheRightOne() throws Exception {
        JSONObject wrong = clientAuth("", "13800000001", "Abc12346");
        assertEquals("111004", wrong.getJSONObject("head").getString("statusCode"));
        assertEquals("账号或密码错误", wrong.getJSONObject("head").getString("statusMsg"));

        JSONObject right = clientAuth("", "13800000001", "Abc12345");
        assertEquals("000000", right.getJSONObject("head").getString("statusCode"));
        assertEquals("13800000001", right.getJSONObject("body").getString("account"));
        assertEquals("101010", right.getJSONObject("body").getString("companyid"));
    }

    @Test
    public void passwordLogInWithAPictureCodeNeedsTheCodeOnThePicture() throws Exception {
        LoginHandlers handlers = server.part(LoginHandlers.class);
        String key = fetchPictureCode();
        String drawn = handlers.imgCodeOf(key);
        JSONObject wrong = clientAuth("", "13800000001", "Abc12345", key, drawn.equals("0000") ? "1111" : "0000");
        assertEquals("111007", wrong.getJSONObject("head").getString("statusCode"));

        key = fetchPictureCode();
        JSONObject right = clientAuth("", "13800000001", "Abc12345", key, handlers.imgCodeOf(key));
        assertEquals("000000", right.getJSONObject("head").getString("statusCode"));
    }

    @Test
    public void accountOfTwoCompaniesGetsTheListUntilOneIsNamed() throws Exception {
        JSONObject ask = clientAuth("", "13800000002", "Abc12345");
        assertEquals("900369", ask.getJSONObject("head").getString("statusCode"));
        assertEquals(2, ask.getJSONObject("body").getJSONArray("compInfoList").size());

        JSONObject picked = clientAuth("202020", "13800000002", "Abc12345");
        assertEquals("000000", picked.getJSONObject("head").getString("statusCode"));
        assertEquals("第二企业", picked.getJSONObject("body").getString("companyname"));
    }
}
