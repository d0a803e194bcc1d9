/*
 * Carries out the methods a web page calls on the conference web screen. Each method receives a
 * callBackId and a JSON string of parameters. Title, back, close, right-button and chat actions
 * are not done here: they are posted as Messages to the static mTitleBarHandler. That handler must
 * read the same what codes and Bundle keys defined below. Contact picking, call menus and quitting
 * the app call ConferenceReservationWebviewUI directly. Because the handler is static, one
 * setHandler call serves every instance, and it must come before close or goBack, which use the
 * handler without a null check.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import app.core.CallHelper2;
import app.core.EmployeeManager;
import app.core.Logger6;
import app.core.StringUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewMethodProvideImpl implements WebViewMethodProvide {
    /**
     * Holds the last title sent by setTitle.
     */
    private String title = null;//标题栏标题
    private ConferenceReservationWebviewUI conferenceWebView;

    private static final String KEY_STATUS = "status";
    private static final String KEY_DESC = "desc";
    private static final String KEY_DATA = "data";
    private static final int STATUS_SUCCESS = 0;
    private static final int STATUS_FAIL = 1;
    protected static final String BUNDLE_TITLE = "bundle_title";
    protected static final String BUNDLE_CLOOR = "bundle_cloor";
    protected static final String BUNDLE_RIGHT_TEXT="bundle_right_text";
    /**
     * These what codes are the only thing the handler has to tell the posted messages apart, so
     * each value must stay distinct.
     */
    protected static final int MESSAGE_SET_TITLE = 0x1000;
    protected static final int MESSAGE_CLOSE = 0x2000;
    protected static final int MESSAGE_RIGHT_TEXT=0x5000;
    protected static final int MESSAGE_GO_BACK = 0x3000;
    protected static final String BUNDLE_IM_ID = "bundle_im_id";
    protected static final int MESSAGE_OPEN_IM = 0x4000;
    /**
     * Shared by all instances; setHandler replaces it for all of them at once.
     */
    public static Handler mTitleBarHandler;
    public static void setHandler(Handler handler){
        mTitleBarHandler=handler;
    }

    public WebViewMethodProvideImpl(ConferenceReservationWebviewUI content){
        this.conferenceWebView =content;
    }

    /**
     * 结束当前页面
     */
    @Override
    public void close(String callBackId) {
        // The page is closed by whoever handles MESSAGE_CLOSE. The message carries no data, and
        // callBackId is ignored.
        Message msg = mTitleBarHandler.obtainMessage();
        msg.what = MESSAGE_CLOSE;
        mTitleBarHandler.sendMessage(msg);
    }

    /**
     * 回调js返回信息的方法
     *
     * @param callBackId JS传过来的值
     * @param status     接口的状态
     * @param desc       接口描述
     */
    private void callbackWebForStatus(String callBackId, int status, String desc) {
        try {
            JSONObject schema = new JSONObject();
            schema.put(KEY_STATUS, status);
            schema.put(KEY_DESC, desc);
            conferenceWebView.sendDataToJs(
                    callBackId + "CallBack",
                    schema.toString());
        } catch (JSONException status_error) {
            Logger6.logDebugTagged("", "status return parameter generation error");
        }
    }

    @Override
    public void ShowCallMenu(String callBackId, String parames){
        // Nothing happens for empty params, for a missing userAccount, or when the JSON fails to
        // parse; the parse error is only printed.
        if (!StringUtils2.isEmpty(parames)){
            JSONObject paramesJson=null;
            try {
                paramesJson = new JSONObject(parames);
                String userAccount = paramesJson.optString("userAccount");
                String code=paramesJson.optString("code");
                boolean showRxCall = paramesJson.optBoolean("showRxCall");
                Logger6.logDebugTagged("222222222222", userAccount+ "**code**"+code+"**SHOWRXCALL**"+showRxCall);
                if (!StringUtils2.isEmpty(userAccount)) {
                    // The account from the page is looked up in the local employee data, and the
                    // call dialog is built from that record rather than from the JSON.
                    RXEmployee semployee = EmployeeManager.getInstance().getEmployee(userAccount, false);
                    String mobole="";
                    // The landline tel is preferred. Only when it is empty is mtel used instead,
                    // converted to text with String.valueOf.
                    if(TextUtils.isEmpty(semployee.getTel())){
                        mobole= String.valueOf(semployee.getMtel());
                    }else {
                        mobole=semployee.getTel();
                    }
                    // The employee's account is passed as the VoIP number, next to the phone
                    // number and the display name.
                    String voipNumber= semployee.getAccount();
                    String uname=semployee.getUnm();
                    CallHelper2 callHelper2=new CallHelper2(conferenceWebView);
                    callHelper2.showCallTypeDialog(mobole,voipNumber,uname);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开单聊界面
     */
    @Override
    public void openSingleChat(String callBackId, String parames) {
        if (!StringUtils2.isEmpty(parames)){
            JSONObject paramesJson=null;
            try {
                paramesJson = new JSONObject(parames);
                String userId = paramesJson.optString("userId");
                String corpId = paramesJson.optString("corpId");
                Logger6.logDebugTagged("222222222222", userId+"**corpId**"+corpId);
                // Only userId is forwarded; corpId is just logged. If no handler has been set, the
                // request is dropped without notice.
                if (!StringUtils2.isEmpty(userId)) {
                    if (mTitleBarHandler != null) {
                        Message msg = mTitleBarHandler.obtainMessage();
                        msg.what = MESSAGE_OPEN_IM;
                        Bundle data = new Bundle();
                        data.putString(BUNDLE_IM_ID, userId);
                        msg.setData(data);
                        mTitleBarHandler.sendMessage(msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void callConference(String callBackId, String parames) {
    }

    /**
     * 设置右按钮信息
     *
     * @param parames 参数
     */
    @Override
    public void setRight(String callBackId, String parames) {
        try {
            // Any exception, malformed JSON included, is caught below and only logged, so the page
            // gets no error back.
            JSONObject paramesJson = new JSONObject(parames);
            final String string = paramesJson.optString("text");
            final boolean control = paramesJson.optBoolean("control");
            if (mTitleBarHandler != null) {
                Message msg = mTitleBarHandler.obtainMessage();
                msg.what = MESSAGE_RIGHT_TEXT;
                Bundle data = new Bundle();
                // Only the "text" value reaches the handler, under BUNDLE_RIGHT_TEXT.
                data.putString(BUNDLE_RIGHT_TEXT, string);
                msg.setData(data);
                mTitleBarHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            Logger6.logDebugTagged("222222222222", e.toString());
        }
    }

    @Override
    public void goBack(String callBackId) {
        // Like close, this posts a bare message and leaves the navigation to the handler.
        Message msg = mTitleBarHandler.obtainMessage();
        msg.what = MESSAGE_GO_BACK;
        mTitleBarHandler.sendMessage(msg);
    }

    /**
     * 设置菜单参数
     */
    @Override
    public void setMenu(String callBackId, String params) {
        //暂不对此方法做具体实现
    }


    /**
     * 设置标题栏标题
     * @param params 含 "title" 字段的 JSON
     */
    @Override
    public void setTitle(String callBackId, String params) {
        try {

            JSONObject paramesJson = new JSONObject(params);
            // optString returns "" when "title" is missing, so such a call sets an empty title.
            title = paramesJson.optString("title");
            if (mTitleBarHandler != null) {
                Message msg = mTitleBarHandler.obtainMessage();
                msg.what = MESSAGE_SET_TITLE;
                Bundle data = new Bundle();
                data.putString(BUNDLE_TITLE, title);
                // The colour entry is always 0 from this method.
                data.putInt(BUNDLE_CLOOR,0);
                msg.setData(data);
                mTitleBarHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            Logger6.logDebugTagged("222222222222", e.toString());
        }
    }

    @Override
    public void telephone(String callBackId, String params) {
        if (!StringUtils2.isEmpty(params)){
            JSONObject paramesJson=null;
            try {
                paramesJson = new JSONObject(params);
                String users = paramesJson.optString("users");
                String corpId = paramesJson.optString("corpId");
                Logger6.logDebugTagged("222222222222", users+"**corpId**"+corpId+"****");
                if (!StringUtils2.isEmpty(users)){

                }else if (!StringUtils2.isEmpty(corpId)){

                }else if (!StringUtils2.isEmpty(users) && !StringUtils2.isEmpty(corpId)){

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 选择联系人
     *
     * @param params 含 "chooseUsers" 字段的 JSON
     */
    @Override
    public void startShowContacts(String callBackId, String params) {
        if (!StringUtils2.isEmpty(params)){
            JSONObject paramesJson=null;
            try {
                paramesJson = new JSONObject(params);
                String chosseUsers = paramesJson.optString("chooseUsers");
                    Logger6.logDebugTagged("222222222222", "**chooseUsers**"+chosseUsers);
                    if (!StringUtils2.isEmpty(chosseUsers)){
                        // The raw chooseUsers string is passed on unchanged; this class does not
                        // parse it.
                        conferenceWebView.startSubscribeContacts(chosseUsers);
                    }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setIcon(String callBackId) {

    }

    @Override
    public void exitApp(String params) {
        try {
            JSONObject paramsJson = new JSONObject(params);
            String url = paramsJson.optString("url");
            String data = paramsJson.optString("data");
            // The restart data and the cookie-clear flag are set only when a non-empty url is
            // given. They are static on the activity, so they stay set after it finishes.
            if (!TextUtils.isEmpty(url)) {
                ConferenceReservationWebviewUI.restartData = data;
                ConferenceReservationWebviewUI.isCanClearCookie = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Quitting runs even if the JSON failed to parse, because it sits outside the try. It is
        // posted to the UI thread so forceQuit and then finish run on the main thread, whichever
        // thread called exitApp.
        conferenceWebView.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                conferenceWebView.forceQuit();
                conferenceWebView.finish();
            }
        });
    }

    @Override
    public void setLeft(String callBackId) {

    }

    JSONArray json=new JSONArray();
}
