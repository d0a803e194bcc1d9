package com.yuntongxun.rongxin.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.GetConfig;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.net.model.GetConfigInfo;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.CallResponse;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import server.BusinessServer;
import server.ShellHandlers;

/**
 * J1, after log-in: the company configuration comes from the business server that the app's
 * server setting names, read under the server's field names.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {

    /** The config call as LoginApi declares it. */
    interface ConfigApi {
        @POST("/common/comp/getConfig")
        Call<CallResponse<GetConfig>> getConfig(@Body GetConfigInfo request);
    }

    @After
    public void stop() {
        BusinessServer.stop();
    }

    @Test
    public void noServerSettingMeansNoClient() {
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_SERVERIP, "");
        assertNull(BaseRequestService.getRetrofit());
    }

    @Test
    public void theCompanyConfigComesFromTheConfiguredServer() throws Exception {
        BusinessServer server = BusinessServer.start();
        server.part(ShellHandlers.class).setConfig("42", ShellHandlers.defaultConfig());
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_SERVERIP, server.url().replaceAll("/$", ""));

        GetConfigInfo info = new GetConfigInfo();
        info.setCompId("42");
        Response<CallResponse<GetConfig>> answer =
                BaseRequestService.getRetrofit().create(ConfigApi.class).getConfig(info).execute();
        CallResponse<GetConfig> body = answer.body();
        assertNotNull(body);
        assertEquals("000000", body.getResponse().getHead().getStatusCode());
        GetConfig config = (GetConfig) body.getResponse().getBody();
        assertEquals("50", config.getFiletransfersizelimit().getFiletransfermbsizelimit());
        assertEquals("http://127.0.0.1/privacy.html", config.getPrivacysetting().getPrivacypolicy());

        GetConfigInfo none = new GetConfigInfo();
        CallResponse<GetConfig> refused = BaseRequestService.getRetrofit().create(ConfigApi.class).getConfig(none).execute().body();
        assertEquals(ShellHandlers.ERR_NO_COMPANY, refused.getResponse().getHead().getStatusCode());
    }
}
