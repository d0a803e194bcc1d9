/*
 * Retrofit callback for the license request made from the conference start and reserve screen.
 * Both outcomes first dismiss the activity's progress dialog. A failure is only logged. A response
 * whose body code is "000000" and that carries data passes a suggested maximum member count to the
 * activity.
 */
package app.core;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.YHCConfStartAndReserveActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LicenseInfoCallback implements Callback<LicenseResponse> {
    final YHCConfStartAndReserveActivity activity;

    public LicenseInfoCallback(YHCConfStartAndReserveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<LicenseResponse> call, Throwable throwable) {
        this.activity.dismissDialog();
        LogUtil.logExceptionMessage("YHCConfStartAndReserveActivity", new StringBuilder("getLicenseInfo error "), throwable);
    }

    @Override
    public final void onResponse(Call<LicenseResponse> call, Response<LicenseResponse> response) {
        YHCConfStartAndReserveActivity activity = this.activity;
        activity.dismissDialog();
        // A null response, a null body or any other code leaves the screen unchanged.
        if (response == null || response.body() == null || !"000000".equals(response.body().getCode())) {
            return;
        }
        LicenseInfo data = response.body().getData();
        if (data != null) {
            // remaining member quota, or the configured maximum when the counts are invalid
            int maxMemberCount = (data.getTotal().intValue() < 0 || data.getUsed().intValue() < 0) ? ConferenceService.getMaxMemberCount() : data.getTotal().intValue() - data.getUsed().intValue();
            int defaultZero = YHCConfStartAndReserveActivity.DEFAULT_ZERO;
            // For example, a total of 50 and 12 used pass 38 here.
            activity.applySuggestMaxMember(maxMemberCount);
        }
    }
}
