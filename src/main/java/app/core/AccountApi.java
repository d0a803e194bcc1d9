/*
 * Provides static calls for the emoticon and account requests, all backed by one Retrofit service
 * created in the static initializer. Each method builds a payload, often stamped with the current
 * account from AppMgr, wraps it in an Envelope and then a RequestWrapper, and enqueues it. Results
 * therefore arrive asynchronously on the callback the caller passed in, and nothing is returned
 * directly.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.util.Objects;

import retrofit2.Callback;

public class AccountApi {
    /**
     * Created once when the class loads and shared by every request.
     */
    private static EmoticonRequestService mService;
    private static final String TAG;

    static {
        String simpleName = AccountApi.class.getSimpleName();
        Logger6 logger = Logger6.INSTANCE;
        TAG = simpleName;
        mService = BaseRequestService.getRetrofit().create(EmoticonRequestService.class);
    }

    public static void updateEmoticonSetting(String str, String str2, ApiCallback callback) {
        EmoticonPayload payload = new EmoticonPayload(AppMgr.getUserAccount(), str, str2);
        mService.updateEmoticonSetting(new RequestWrapper<>(new Envelope<>(payload))).enqueue((Callback) callback);
    }

    public static void queryEmoticonPage(ApiCallback callback) {
        String str;
        // The page number defaults to 1. A stored value of "3" gives page 3. A null value is
        // turned into NullPointerException by requireNonNull, and "abc" throws
        // NumberFormatException; both are logged and fall back to 1.
        int i = 1;
        try {
            str = AppMgr.getPageNumber();
            Objects.requireNonNull(str);
            i = Integer.parseInt(str);
        } catch (Exception e) {
            Logger6.logException(TAG, e, "parseInt");
            i = 1;
        }
        PageRequest pageRequest = new PageRequest(i);
        mService.queryEmoticonPage(new RequestWrapper<>(new Envelope<>(pageRequest))).enqueue((Callback) callback);
    }

    public static void queryPackageInfo(int i, ApiCallback apiCallback) {
        EmoticonPackageInfo info = new EmoticonPackageInfo(i);
        mService.queryPackageInfo(new RequestWrapper<>(new Envelope<>(info))).enqueue((Callback) apiCallback);
    }

    public static void queryAccountPage(RegisterResultCallback accountCallback) {
        AccountPageQuery pageQuery = new AccountPageQuery(AppMgr.getUserAccount());
        mService.queryAccountPage(new RequestWrapper<>(new Envelope<>(pageQuery))).enqueue((Callback) accountCallback);
    }

    public static void queryInstalledList(EmojiListCallback emojiListCallback) {
        String str = AppMgr.getUserAccount();
        GetInstallReq getInstallReq = new GetInstallReq();
        // This request type receives the account through its field rather than a constructor
        // argument.
        getInstallReq.account = str;
        EmoticonRequestService service = mService;
        Envelope<GetInstallReq> emoticonListWrapper = new Envelope<>(getInstallReq);
        service.queryInstalledList(new RequestWrapper<>(emoticonListWrapper)).enqueue((Callback) emojiListCallback);
    }

    public static void downloadPackage(Long l, int i, ApiCallback apiCallback) {
        // The package id and the int argument are sent unchanged, next to the current account.
        DownPkgRequest downPkgRequest = new DownPkgRequest(AppMgr.getUserAccount(), l, i);
        mService.downloadPackage(new RequestWrapper<>(new Envelope<>(downPkgRequest))).enqueue((Callback) apiCallback);
    }
}
