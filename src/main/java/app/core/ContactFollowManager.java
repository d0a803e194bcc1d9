/*
 * Keeps the user's special focus: the contacts that the user follows. sync() fetches the list from
 * the server, replaces the local table (SpecialFocusCache) with it, asks the server for the
 * profiles that are not on the device yet and refreshes the screen; load() reads the followed
 * employees from the local tables and hands them to the screen (the view, a ListLoadCallback2).
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ContactFollowManager extends BasePresenter<ListLoadCallback2> {

    /** Sent after the local special-focus table changed. */
    public static final String ACTION_SPECIAL_FOCUS_INIT = "com.yuntongxun.laidian.intent.ACTION_SPECIAL_FOCUS_CONTACT_INIT";

    private final Context context;

    public ContactFollowManager(Context context) {
        this.context = context;
    }

    public static Context getContext(ContactFollowManager manager) {
        return manager.context;
    }

    /** Reads the followed employees from the local tables and gives them to the view. */
    public void load() {
        ArrayList employees = SpecialFocusCache.getInstance().queryEmployeeInfos(new ArrayList());
        if (mView != null) {
            mView.onDataLoaded(employees);
        }
    }

    public void refreshList() {
        load();
    }

    /** Fetches the followed accounts from the server and stores them in place of the local list. */
    public void sync() {
        ApiConfig.getAttentions(new ApiCallback<ToAttentionInfo>("attentions") {
            @Override
            public void onGetResult(ApiResponse3 head, ToAttentionInfo body) {
                if (head == null || !head.isSuccess() || body == null) {
                    return;
                }
                List<String> accounts = body.getAttentionAccounts();
                List<UserInfo> rows = new ArrayList<>();
                List<String> unknown = new ArrayList<>();
                if (accounts != null) {
                    for (String account : accounts) {
                        rows.add(new UserInfo(account));
                        if (EmployeeManager.getInstance().getEmployee(account, false) == null) {
                            unknown.add(account);
                        }
                    }
                }
                SpecialFocusCache cache = SpecialFocusCache.getInstance();
                cache.deleteAll();
                cache.saveList(rows, true);
                if (!unknown.isEmpty()) {
                    AccountRequests.loadUserInfo(unknown, new VoipUserSyncCallback(ContactFollowManager.this));
                }
                refreshList();
                AppContextHolder.sendLocalBroadcast(new Intent(ACTION_SPECIAL_FOCUS_INIT));
            }
        });
    }
}
