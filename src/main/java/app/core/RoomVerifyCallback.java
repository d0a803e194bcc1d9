/*
 * Retrofit callback for the member-quota (license) request of YHCReserConfActivity, the same way
 * LicenseInfoCallback serves the start-and-reserve screen. Both outcomes dismiss the activity's
 * progress dialog and a failure is only logged. A body with code "000000" and data passes the
 * remaining quota (total minus used, or the service's maximum member count when either is
 * negative) to updateParticipantsNum.
 */
package app.core;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.YHCReserConfActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RoomVerifyCallback implements Callback<LicenseResponse> {
    final YHCReserConfActivity activity;

    public RoomVerifyCallback(YHCReserConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<LicenseResponse> call, Throwable throwable) {
        activity.dismissDialog();
        LogUtil.logExceptionMessage("YHCReserConfActivity", new StringBuilder("getLicenseInfo error "), throwable);
    }

    @Override
    public void onResponse(Call<LicenseResponse> call, Response<LicenseResponse> response) {
        activity.dismissDialog();
        if (response == null || response.body() == null || !"000000".equals(response.body().getCode())) {
            return;
        }
        LicenseInfo data = response.body().getData();
        if (data != null) {
            int remaining = (data.getTotal().intValue() < 0 || data.getUsed().intValue() < 0)
                    ? ConferenceService.getMaxMemberCount()
                    : data.getTotal().intValue() - data.getUsed().intValue();
            YHCReserConfActivity.updateParticipantsNum(activity, remaining);
        }
    }
}
