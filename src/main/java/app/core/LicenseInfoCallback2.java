/*
 * Retrofit callback for a license info request made by the hardware conference creation screen.
 * Both outcomes first dismiss the activity's dialog, and failures are only logged. When the body's
 * code is "000000", it computes the remaining licenses as total minus used and passes the result
 * to updateSelectNum. A negative total or used falls back to the conference service's maximum
 * member count.
 */
package app.core;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCCreateHardWareActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LicenseInfoCallback2 implements Callback<LicenseResponse> {
  final YHCCreateHardWareActivity activity;

  public LicenseInfoCallback2(YHCCreateHardWareActivity yHCCreateHardWareActivity) {
    this.activity = yHCCreateHardWareActivity;
  }

  @Override public final void onFailure(Call<LicenseResponse> call, Throwable t) {
    this.activity.dismissDialog();
    Logger6.logDebugTagged(this.activity.getTag(), "getLicenseInfo error " + t.getMessage());
  }

  @Override public final void onResponse(Call<LicenseResponse> call, Response<LicenseResponse> response) {
    int n;
    this.activity.dismissDialog();
    if (response.body() != null) {
      LicenseResponse licenseResponse = response.body();
      Preconditions.checkNotNull(licenseResponse);
      // Any other code, a null body or null data leaves the selection count untouched.
      if ("000000".equals(licenseResponse.getCode())) {
        LicenseResponse licenseResponse2 = response.body();
        Preconditions.checkNotNull(licenseResponse2);
        LicenseInfo licenseInfo = licenseResponse2.getData();
        if (licenseInfo != null) {
          Integer total = licenseInfo.getTotal();
          // A null total or used throws from checkNotNull instead of falling back.
          Preconditions.checkNotNull(total);
          // Example: total 10 and used 3 give 7. Total -1 gives getMaxMemberCount().
          if (total.intValue() >= 0) {
            Integer used = licenseInfo.getUsed();
            Preconditions.checkNotNull(used);
            if (used.intValue() >= 0) {
              Integer n22 = licenseInfo.getTotal();
              Preconditions.checkNotNull(n22);
              n = n22;
              Integer n3 = licenseInfo.getUsed();
              Preconditions.checkNotNull(n3);
              n = n - n3;
            } else {
              n = ConferenceService.getMaxMemberCount();
            }
          } else {
            n = ConferenceService.getMaxMemberCount();
          }
          YHCCreateHardWareActivity.updateSelectNum(this.activity, n);
        }
      }
    }
  }
}
