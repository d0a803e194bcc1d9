/*
 * Fires the launcher's startup requests and applies their results to app-wide state: the company
 * config (watermark, message retention, file-center switch, encryption switches), the file
 * server's upload size limit, and per-level chat, data-view and whitelist permissions. Each
 * request is enqueued asynchronously through Retrofit, and its callback writes results into
 * AppMgr, AppConfig, shared preferences or EmployeeManager, or broadcasts intents. The builder's
 * req methods trigger these calls immediately, while build only checks the context. The requests
 * run independently, so the upload-size request reads whatever file_server_encrypt_switch value
 * the config response has stored by then.
 */
package com.yuntongxun.rongxin.lite.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.GetConfig;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;
import com.yuntongxun.plugin.login.net.model.FindPersonLevel;
import com.yuntongxun.plugin.login.net.model.GetConfigInfo;
import com.yuntongxun.plugin.login.net.model.GetPersonLevel;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import app.core.RequestWrapper;
import app.core.LoginApi;
import io.reactivex.Scheduler;
import app.core.ApiCallback;
import app.core.AccountRequests;
import app.core.Envelope;
import app.core.AppContextHolder;
import org.greenrobot.greendao.Property;
import app.core.Md5Utils;
import app.core.ConversationCleaner;
import app.core.StringUtils2;
import app.core.AppConfig;
import app.core.EmployeeManager;
import app.core.ApiResponse3;
import app.core.MiscUtils;
import io.reactivex.Single;
import app.core.SchedulerHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.core.DownloadSuccessConsumer;
import app.core.DownloadErrorConsumer;
import app.core.BitmapDecodeFunction;
import app.core.MiscHelpers;
import app.core.FileUtils2;
import app.core.MappingSingle;
import app.core.Logger6;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LauncherRequestManger {

    /**
     * Taken from the builder; the static request methods get their context as a parameter rather
     * than reading this field.
     */
    private Context ctx;
    /**
     * @desc 数据请求
     */

    public static void requestConfig(Context ctx, RXPluginHelper rxPluginHelper) {
        getConfig(ctx, rxPluginHelper);
    }

    public static void requestMaxUploadFileSize() {
        getMaxUploadFileSize();
    }

    public static void  requestPersonLV() {
        getPersonLV();
    }

    public static void storeEncryptConfig(GetConfig.EncryptConfigBean mEncryptConfigBean) {
        saveEncryptConfig(mEncryptConfigBean);
    }

    /**
     * Posts the company id to the config endpoint; every effect happens in the callback, which
     * returns early on any response code other than "000000" and on a null body.
     */
    private static void getConfig(Context ctx, RXPluginHelper rxPluginHelper) {
        ApiCallback<GetConfig> callback = new ApiCallback<GetConfig>() {
            @Override
            public void onGetResult(ApiResponse3 authError, GetConfig data) {

                if (!"000000".equals(authError.getCode())) {
                    return;
                }

                if (data != null) {
                    AppMgr.setConfig(data);
                    // With a watermark picture set, the Single starts from a placeholder "" item,
                    // maps it through a BitmapDecodeFunction built from the picture value on the
                    // io scheduler, and hands the result or error to the download consumers on the
                    // main thread.
                    if (!StringUtils2.isEmpty(data.getWatermark().getWatermarkpic())) {
                        Context context = ctx;
                        String watermarkPic = data.getWatermark().getWatermarkpic();
                        Single sourceSingle = Single.just("");
                        BitmapDecodeFunction decodeFunction = new BitmapDecodeFunction(context, watermarkPic);
                        SingleSubscribeOn subscribeOnSingle = (SingleSubscribeOn) new MappingSingle<>(sourceSingle, decodeFunction).subscribeOn(SchedulerHolder.ioScheduler);
                        Scheduler mainScheduler = AndroidSchedulers.mainThread();
                        Single observeOnSingle = new SingleObserveOn<>(subscribeOnSingle, mainScheduler);
                        DownloadSuccessConsumer onSuccess = new DownloadSuccessConsumer();
                        DownloadErrorConsumer onError = new DownloadErrorConsumer();
                        observeOnSingle.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
                    } else {
                        // Without a watermark picture the download-success action is broadcast
                        // directly, so whatever waits for it proceeds in both cases.
                        MiscHelpers.broadcastIntent("com.yuntongxun.action.intent.downloadwarter.success");
                    }

                    GetConfig.DefaultSetting defaultSetting = data.getDefaultsetting();
                    if(defaultSetting != null && !TextUtils.isEmpty(defaultSetting.getDefaultsettingmsgstoredays())){
                        String localStorageDuration = defaultSetting.getDefaultsettingmsgstoredays();
                        Logger6.logVerboseTagged("delConversation", "localStorageDuration " + localStorageDuration);
                        // The retention value is saved before use and read back just below, so the
                        // later read sees this response's value.
                        AppMgr.getSharedPreferences().edit().putString("LocalStorageDuration", localStorageDuration).commit();
                        ConversationCleaner conversationCleaner = ConversationCleaner.getInstance();
                        // Delete conversations older than the stored number of days, at most once a day per user
                        String storeDays = AppMgr.getSharedPreferences().getString("LocalStorageDuration", "");
                        if (!StringUtils2.isEmpty(storeDays)) {
                            DateFormat yearFormat = DateUtils2.yearFormat;
                            String today = yearFormat.format(new Date());
                            // Compares against the date stored under "delConversation" plus the
                            // user id; that marker is written only after the cleanup call returns,
                            // so a ParseException leaves it unset and the next config response
                            // tries again.
                            if (!today.equals(AppMgr.getSharedPreferences().getString("delConversation" + AppMgr.getUserId(), ""))) {
                                // storeDays must be an integer string. Example: "7" gives
                                // offsetDays 6 and moves the calendar back six days, so today and
                                // the six days before it are kept; a day-of-month below 1 rolls
                                // into the previous month because Calendar is lenient by default.
                                int offsetDays = Integer.parseInt(storeDays) - 1;
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - offsetDays);
                                // Formatting with yearFormat and parsing the result back truncates
                                // the cutoff to what that format keeps, then the millisecond value
                                // becomes the string bound to the query.
                                String startDay = yearFormat.format(new Date("" + calendar.getTime()));
                                try {
                                    String startTime = "" + yearFormat.parse(startDay).getTime();
                                    String sidColumn = RXMessageDao.Properties.Sid.columnName;
                                    Property senderProperty = RXMessageDao.Properties.Sender;
                                    // Yields one row per sid for conversations that have a message
                                    // created at or before the cutoff, skipping senders starting
                                    // with "rx" and rows without a sid; the cutoff fills the
                                    // single placeholder.
                                    conversationCleaner.deleteMessagesByTime("SELECT " + sidColumn + " , " + senderProperty.columnName + " FROM RXMESSAGE WHERE "
                                            + RXMessageDao.Properties.CreatedTime.columnName + " <=? AND " + senderProperty.columnName
                                            + " NOT LIKE 'rx%' AND " + sidColumn + " IS NOT NULL group by " + sidColumn, startTime);
                                    AppMgr.getSharedPreferences().edit().putString("delConversation" + AppMgr.getUserId(), today).commit();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    if(defaultSetting != null && !TextUtils.isEmpty(defaultSetting.getDefaultsettingfilecenterswitch())) {
                        String fileCenterOpen = defaultSetting.getDefaultsettingfilecenterswitch();
                        Intent fileCenterOpenIntent = new Intent("com.yuntongxun.action.intent.ACTION_FILE_CENTER_STATE");
                        // Only "1" or a case-insensitive "true" shows the file center; any other
                        // non-empty value broadcasts isShow false.
                        fileCenterOpenIntent.putExtra("isShow", ("1".equals(fileCenterOpen) || Boolean.parseBoolean(fileCenterOpen)) ? true : false);
                        AppContextHolder.sendLocalBroadcast(fileCenterOpenIntent);
                    }

                    GetConfig.EncryptConfigBean mEncryptConfigBean = data.getEncryptConfig();
                    // The encryption switches are stored on every accepted config response that
                    // carries them; a missing bean leaves earlier values in place.
                    if (mEncryptConfigBean != null)
                        storeEncryptConfig(mEncryptConfigBean);
                }
            }
        };

        int requestFlag = AccountRequests.DEFAULT_FLAG;

        final LoginApi accountMgr = BaseRequestService.getRetrofit().create(LoginApi.class);

        String timestamp = MiscUtils.appendToString(new StringBuilder(), "");
        Md5Utils.md5(AppMgr.getAppInfo().getAppKey() + AppMgr.getAppInfo().getAppToken() + timestamp);

        GetConfigInfo getConfigInfo = new GetConfigInfo();
        getConfigInfo.setCompId(AppMgr.getCompId());

        accountMgr.getConfig(getConfigInfo).enqueue(callback);
    }

    /**
     * Asks the first file server listed in AppConfig.FILESERVER_ARRAY for its upload size limit
     * and stores it, formatted, in AppConfig.maxFileSize.
     */
    private static void getMaxUploadFileSize() {

        String appId = AppConfig.APP_ID;
        Boolean openPluginSwitch = AppConfig.IS_OPEN_PLUGIN_SWITCH;
        Callback<JSONObject> callback = new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response == null || !response.isSuccessful()) return;

                Object statusCode = response.body().get("statusCode");
                // statusCode is compared with equals on the String "000000"; any other value
                // leaves maxFileSize unchanged.
                if (!statusCode.equals("000000")) return;

                String maxFileSizeStr = response.body().getString("uploadMaxFileSize");
                if (!TextUtils.isEmpty(maxFileSizeStr)) {
                    // The value is parsed as a long before FileUtils2.formatFileSize turns it into
                    // the stored form; an empty value keeps the previous limit.
                    AppConfig.maxFileSize = FileUtils2.formatFileSize(Long.valueOf(maxFileSizeStr));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                return;
            }
        };

        int requestFlag = AccountRequests.DEFAULT_FLAG;

        try {

            String timestamp = DateUtils2.formatTime(System.currentTimeMillis(), DateUtils2.sequenceFormat);

            String fileServerArrayStr = AppConfig.FILESERVER_ARRAY;
            // An empty setting or an empty array sends no request; a malformed array throws
            // JSONException, which is caught below so startup carries on.
            if (!TextUtils.isEmpty(fileServerArrayStr)) {
                JSONArray fileServerArray = new JSONArray(fileServerArrayStr);

                if(fileServerArray.length() > 0) {
                    String url = fileServerArray.getString(0);

                    // The scheme follows the file_server_encrypt_switch preference written by
                    // saveEncryptConfig, so it depends on whether a config response has already
                    // been stored.
                    BaseRequestService.createRetrofit(AppConfig.getBooleanPreference("file_server_encrypt_switch") ? "https://" : "http://", url, appId, timestamp).create(LoginApi.class).getMaxUploadFileSize("2B9C64616C98A93F1375BF0A2F6429E7").enqueue(callback);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the company's person levels and rebuilds EmployeeManager's permission set from them
     * as plain strings.
     */
    private static void getPersonLV() {
        retrofit2.Callback callback = new retrofit2.Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response == null)
                    return;

                Object data = response.body();
                if (!response.isSuccessful() || data == null) {
                    return;
                }
                // Permissions are cleared before parsing, so an accepted body replaces the whole
                // set and one whose data is null leaves it empty; failed or bodiless responses
                // keep the old set.
                EmployeeManager.getInstance().clearPermissions();
                GetPersonLevel getPersonLevels = JSON.parseObject(data.toString(), GetPersonLevel.class);
                if (getPersonLevels.getData() == null)
                    return;
                int userPow;
                int personLv;
                // For each level the three loops add strings of three shapes. Example: level 3
                // with chat permission 2, view-data permission 5 and whitelisted account u1 adds
                // "2chat3", "5viewData3" and "3&&u1".
                for (int a = 0; a < getPersonLevels.getData().size(); a++) {
                    personLv = getPersonLevels.getData().get(a).getLevel();
                    for (int b = 0; b < getPersonLevels.getData().get(a).getChatPermissions().size(); b++) {
                        userPow = getPersonLevels.getData().get(a).getChatPermissions().get(b);
                        String chatPow = userPow + "chat" + personLv;
                        EmployeeManager.getInstance().addPermission(chatPow);
                    }

                    for (int c = 0; c < getPersonLevels.getData().get(a).getViewDataPermission().size(); c++) {
                        userPow = getPersonLevels.getData().get(a).getViewDataPermission().get(c);
                        String viewUserPow = userPow + "viewData" + personLv;
                        EmployeeManager.getInstance().addPermission(viewUserPow);
                    }

                    for (int d = 0; d < getPersonLevels.getData().get(a).getWhiteList().size(); d++) {
                        String user = getPersonLevels.getData().get(a).getWhiteList().get(d).getAccount();
                        String RtcUser = personLv + "&&" + user;
                        EmployeeManager.getInstance().addPermission(RtcUser);
                    }

                }
            }
        };

        int requestFlag = AccountRequests.DEFAULT_FLAG;

        final LoginApi accountMgr = BaseRequestService.getRetrofit().create(LoginApi.class);
        FindPersonLevel findPersonLevel = new FindPersonLevel();
        findPersonLevel.setCompId(AppMgr.getCompId());

        RequestWrapper<FindPersonLevel> wrapBody = new RequestWrapper<>(new Envelope<>(findPersonLevel));

        accountMgr.findPersonLevel(wrapBody).enqueue(callback);
    }

    /**
     * Copies each encryption switch into a string preference under its own key; the null check
     * repeats the caller's so direct calls are covered too.
     */
    private static void saveEncryptConfig(GetConfig.EncryptConfigBean mEncryptConfigBean) {

        Logger6.logVerboseTagged("LauncherRequestManger", "saveEncryptConfig");

        if(mEncryptConfigBean != null) {

            AppConfig.saveStringPreference("connect_encrypt_switch", mEncryptConfigBean.getConnectEncryptSwitch());
            AppConfig.saveStringPreference("whiteboard_encrypt_switch", mEncryptConfigBean.getWhiteboardEncryptSwitch());
            AppConfig.saveStringPreference("media_encrypt_switch", mEncryptConfigBean.getMediaEncryptSwitch());
            AppConfig.saveStringPreference("lvs_encrypt_switch", mEncryptConfigBean.getLvsEncryptSwitch());
            AppConfig.saveStringPreference("file_server_encrypt_switch", mEncryptConfigBean.getFileServerEncryptSwitch());
            AppConfig.saveStringPreference("rest_server_encrypt_switch", mEncryptConfigBean.getRestServerEncryptSwitch());

        }

    }

    /**
     * Only keeps the context; constructing the manager sends no requests.
     */
    public LauncherRequestManger(RequestMangerBuilder builder) {
        this.ctx = RequestMangerBuilder.getContext(builder);
    }

    /**
     * Each req method starts its request at once and returns the builder for chaining, so requests
     * are enqueued in call order even if build is never called; build only rejects a null context.
     */
    public static class RequestMangerBuilder {
        private Context context;

        public RequestMangerBuilder(Context context) {
            this.context = context;
        }


        public static Context getContext(RequestMangerBuilder builder) {
            return builder.context;
        }

        public LauncherRequestManger build() {
            if (context == null) {
                throw new IllegalArgumentException("Please Set configuration.");
            }
            return new LauncherRequestManger(this);
        }

        public RequestMangerBuilder reqConfig(RXPluginHelper rxPluginHelper) {
            requestConfig(context, rxPluginHelper);
            return this;
        }

        public RequestMangerBuilder reqMaxUploadFileSize() {
            requestMaxUploadFileSize();
            return this;
        }

        public RequestMangerBuilder reqPersonLV() {
            requestPersonLV();
            return this;
        }
    }
}
