/*
 * Receives the Retrofit reply to creating a shared-location room for LocationShareActivity. On
 * status code 000000 it stores the returned room number on the activity and logs it. Any other
 * code shows an error toast made of statusMsg followed directly by statusCode. Network failures,
 * null responses and empty bodies do nothing.
 */
package app.core;

import com.yuntongxun.plugin.im.net.model.LocSCreateShareLocationRoomResponse;
import com.yuntongxun.plugin.im.ui.chatting.LocationShareActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LocationRoomCallback implements Callback<LocSCreateShareLocationRoomResponse> {
    final LocationShareActivity this$0;

    public LocationRoomCallback(LocationShareActivity locationShareActivity) {
        this.this$0 = locationShareActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<LocSCreateShareLocationRoomResponse> call, Throwable t) {
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<LocSCreateShareLocationRoomResponse> call, Response<LocSCreateShareLocationRoomResponse> response) {
        Logger6.logVerboseTagged("RongXin.LocationShareActivity", "createShareLocationRoom [onResponse] " + response);
        if (response != null && response.body() != null) {
            LocSCreateShareLocationRoomResponse responseData = response.body();
            if (responseData != null) {
                // statusCode must be present here. Success returns early, so the toast runs only
                // for other codes; for example, a message Denied with code 1 shows Denied1.
                if (responseData.statusCode.equals("000000")) {
                    LocationShareActivity.setLocationRoomNo(this.this$0, responseData.locationRoomNo);
                    Logger6.logVerboseTagged("RongXin.LocationShareActivity", "createShareLocationRoom locationRoomNo: " + LocationShareActivity.getLocationRoomNo(this.this$0));
                    return;
                }
                ToastUtil.showError(responseData.statusMsg + responseData.statusCode, 0);
            }
        }
    }
}
