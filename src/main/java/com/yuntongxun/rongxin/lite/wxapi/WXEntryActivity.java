/*
 * Receives results from the WeChat Open SDK and passes them on inside the app. onCreate builds the
 * IWXAPI with AppConfig.WX_APP_ID and gives it the launching intent. onNewIntent gives it any
 * later intent, and the SDK then calls onReq or onResp on this activity. onResp logs the response,
 * turns its type and errCode into a short message, sends everything as a local broadcast and
 * finishes the activity.
 */
package com.yuntongxun.rongxin.lite.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yuntongxun.plugin.common.R;

import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.AppLogger;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG;

    static {
        // Touch the logger so it is initialised before the tag is used
        AppLogger logger = AppLogger.INSTANCE;
        TAG = "WXEntryActivity";
    }

    /**
     * Set only in onCreate and reused by onNewIntent, so it is null until onCreate has run.
     */
    private IWXAPI mWXApi;

    public WXEntryActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLogger.e(TAG, "onCreate");
        // The true argument asks the SDK to check the calling app's signature before accepting
        // intents.
        mWXApi = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, true);
        // Dispatches the intent's payload to onReq or onResp on this same object.
        mWXApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so a later getIntent() returns this one and not the launching
        // intent.
        setIntent(intent);
        mWXApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged, and the activity is not finished here.
        AppLogger.e(TAG, "onReq " + baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        AppLogger.e(TAG, "onResp openId:" + baseResp.openId
                + " ,transaction:" + baseResp.transaction
                + " ,getType:" + baseResp.getType()
                + " ,checkArgs:" + baseResp.checkArgs()
                + " ,errCode:" + baseResp.errCode
                + " ,errStr:" + baseResp.errStr
        );

        // The message is an optional share label followed by a status word. For example, type 2
        // with transaction "webpage" and errCode ERR_OK gives the app_share text and then "成功".
        // Any errCode outside the switch adds nothing, so msg can be an empty string.
        StringBuilder sb = new StringBuilder();
        // Type 2: a message sent to WeChat (share)
        if (baseResp.getType() == 2) {
            // Calling equals on the constant keeps a null transaction from throwing.
            if ("webpage".equals(baseResp.transaction)) {
                sb.append(AppContextHolder.getLocalizedContext().getResources().getString(R.string.app_share));
            }
        }

        switch (baseResp.errCode) {
            case -6:
                sb.append("错误");
                break;
            case BaseResp.ErrCode.ERR_OK:
                sb.append("成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                sb.append("取消");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                sb.append("失败");
                break;
        }
        // Receivers read the extras "type", "errCode", "transaction" and "msg" under this action,
        // so renaming any key breaks them.
        Intent data = new Intent();
        data.setAction("com.yuntongxun.action.intent.action_wx_response");
        data.putExtra("type", baseResp.getType());
        data.putExtra("errCode", baseResp.errCode);
        data.putExtra("transaction", baseResp.transaction);
        data.putExtra("msg", sb.toString());

        AppContextHolder.sendLocalBroadcast(data);
        // Runs after every response, so the activity never stays open once a result has been
        // forwarded.
        finish();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
