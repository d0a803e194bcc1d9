/*
 * Handles the server reply listing who is sharing location, and rebuilds the activity's member
 * list, title and header adapter from it. A reply only counts when its body has status code
 * "000000". Each returned account string is looked up through ImChatManager. When no employee is
 * found, a placeholder employee is built from the string instead. The finished list goes to the
 * header adapter, and the title shows how many accounts came back.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.net.model.LocSGetShareLocationMemberListResponse;
import com.yuntongxun.plugin.im.ui.chatting.LocationShareActivity;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShareMemberListCallback implements Callback<LocSGetShareLocationMemberListResponse> {
    final LocationShareActivity activity;

    public ShareMemberListCallback(LocationShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<LocSGetShareLocationMemberListResponse> call, Response<LocSGetShareLocationMemberListResponse> response) {
        Logger6.logVerboseTagged("RongXin.LocationShareActivity", "getShareLocationMemberList [onResponse] " + response);
        if (response != null && response.body() != null) {
            LocSGetShareLocationMemberListResponse response2 = response.body();
            // Any other status code leaves the current list and views exactly as they were.
            if (response2 != null && response2.statusCode.equals("000000")) {
                // The shared list is cleared before it is refilled, so members from an earlier
                // reply do not stay on screen.
                LocationShareActivity.getRxEmployeeList(this.activity).clear();
                List arrayList = response2.data;
                if (arrayList != null && arrayList.size() > 0) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        RXEmployee employee = ImChatManager.getInstance().getEmployee(str);
                        if (employee != null) {
                            LocationShareActivity.getRxEmployeeList(this.activity).add(employee);
                        } else {
                            // Accounts with no known employee still appear, shown under their raw
                            // account string as both name and account.
                            RXEmployee rXEmployee = new RXEmployee();
                            rXEmployee.setUnm(str);
                            rXEmployee.setAccount(str);
                            LocationShareActivity.getRxEmployeeList(this.activity).add(rXEmployee);
                        }
                    }
                    if (LocationShareActivity.getRxEmployeeList(this.activity) != null && LocationShareActivity.getRxEmployeeList(this.activity).size() > 0) {
                        if (LocationShareActivity.getTitleView(this.activity) != null) {
                            // Each returned account adds exactly one entry, so the count equals
                            // the list size; three accounts give a count of 3.
                            LocationShareActivity.getTitleView(this.activity).setText(this.activity.getString(R.string.person_size_loc_share, Integer.valueOf(arrayList.size())));
                        }
                        LocationShareActivity.getHeadAdapter(this.activity).setDatas(LocationShareActivity.getRxEmployeeList(this.activity));
                        LocationShareActivity.getHeadAdapter(this.activity).notifyDataSetChanged();
                    }
                } else {
                    if (LocationShareActivity.getTitleView(this.activity) != null) {
                        LocationShareActivity.getTitleView(this.activity).setText(this.activity.getString(R.string.person_size_loc_share, Integer.valueOf(0)));
                    }
                    LocationShareActivity.getHeadAdapter(this.activity).setDatas(LocationShareActivity.getRxEmployeeList(this.activity));
                    LocationShareActivity.getHeadAdapter(this.activity).notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Network failures are dropped silently, and the previous member list stays shown.
     */
    @Override
    public final void onFailure(Call<LocSGetShareLocationMemberListResponse> call, Throwable th) {
    }
}
