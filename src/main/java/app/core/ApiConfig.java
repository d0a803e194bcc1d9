/*
 * The contacts part's requests to the business server, each sent through the app's Retrofit
 * service (ApiService) with the usual Request/head/body envelope and answered on the given
 * callback: the enterprise directory download, department member counts and member lists, the
 * contact search, special focus (attentions) and the friend list.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public final class ApiConfig {

    /**
     * Values that callers read before a request; they keep the defaults of the first server
     * version the app speaks (department flag 0, request type 0, API version 2, request mode 0).
     */
    public static int departmentFlag = 0;
    public static int REQUEST_TYPE = 0;
    public static int API_VERSION = 2;
    public static int REQUEST_MODE = 0;

    /** Attention request types: follow the account, or stop following it. */
    static final String ATTENTION_ADD = "0";
    static final String ATTENTION_DELETE = "1";

    private ApiConfig() {
    }

    private static ApiService service() {
        return BaseRequestService.getRetrofit().create(ApiService.class);
    }

    private static <T> RequestWrapper<T> wrap(T body) {
        return new RequestWrapper<>(new Envelope<>(body));
    }

    // ---- enterprise directory

    /** Departments of the user's company changed since the sync time (all when it is empty). */
    public static void downloadEnterprise(String synctime, Callback callback) {
        service().getAllDepartInfo(wrap(new CompanySyncParams(AppMgr.getCompanyId(), synctime))).enqueue(callback);
    }

    /** Departments and employees visible to the account, changed since the sync time. */
    public static void downloadNewEnterprise(String account, String clientPwd, String synctime, ApiCallback callback) {
        service().getAllUserInfo(wrap(new SyncAccountInfo(account, synctime))).enqueue(callback);
    }

    public static void getDepartUserCount(List<Integer> departIds, ApiCallback callback) {
        service().getDepartUserCount(wrap(new DepartmentFilter(new ArrayList<>(departIds)))).enqueue(callback);
    }

    public static void requestDepartmentUserCount(List<Integer> departIds, ApiCallback callback) {
        getDepartUserCount(departIds, callback);
    }

    /** Members of the departments named in the request, e.g. to make a group of them. */
    public static void getDepartMembers(GroupCreateRequest request, Callback<CallResponse<UserListResponse>> callback) {
        service().getDepartUserDetail(wrap(request)).enqueue(callback);
    }

    public static void queryDepartMembers(GroupCreateRequest request, Callback<CallResponse<UserListResponse>> callback) {
        getDepartMembers(request, callback);
    }

    public static void createGroupByDepartId(GroupCreateRequest request, Callback<CallResponse<UserListResponse>> callback) {
        getDepartMembers(request, callback);
    }

    /** One page of the server-side contact search (pages count from 1). */
    public static void searchContacts(String keyword, int searchType, int page, int pageSize, ApiCallback callback) {
        SearchRequest request = new SearchRequest(AppMgr.getUserId(), String.valueOf(page), keyword, String.valueOf(pageSize));
        service().searchUserInfo(wrap(request)).enqueue(callback);
    }

    // ---- special focus

    /**
     * Follows or stops following the account: type "0" adds it to the user's special focus,
     * "1" removes it.
     */
    public static void setAttention(String type, String account, ApiCallback callback) {
        ArrayList<String> accounts = new ArrayList<>();
        accounts.add(account);
        service().addOrDelAttentions(wrap(new AccountInfo(AppMgr.getUserId(), type, accounts))).enqueue(callback);
    }

    public static void setFocusContact(String type, String account, ApiCallback callback) {
        setAttention(type, account, callback);
    }

    public static void updateSpecialFocus(String type, String account, ApiCallback callback) {
        setAttention(type, account, callback);
    }

    /** The accounts that the user follows. */
    public static void getAttentions(ApiCallback callback) {
        service().getToAttentions(wrap(new AccountInfo3(AppMgr.getUserId()))).enqueue(callback);
    }

    // ---- friends

    /** The user's whole friend list. */
    public static void loadConfig(ApiCallback<FriendSyncData> callback) {
        service().getFriends(wrap(new FriendListParams(AppMgr.getUserId(), "0"))).enqueue(callback);
    }

    /** Runs a task once on a background thread, e.g. to fill caches before a screen needs them. */
    public static void prewarm(Runnable task) {
        new Thread(task, "contacts-prewarm").start();
    }
}
