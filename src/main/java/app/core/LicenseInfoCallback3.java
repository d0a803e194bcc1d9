/*
 * Handles the response to a license query and writes the number of usable seats into slot 0 of an
 * array shared with the caller. Network failure, or a negative total or used count, falls back to
 * the service's maximum member count. A successful reply stores total minus used.
 */
package app.core;

import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCEnterCodeActivity;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LicenseInfoCallback3 implements Callback<LicenseResponse> {

	/**
	 * A one-element array, so that the asynchronous callback can hand its result back to the code
	 * that created it.
	 */
	final int[] canUseNum;

	final YHCEnterCodeActivity activity;

	public LicenseInfoCallback3(int[] canUseNum, YHCEnterCodeActivity activity) {
		this.canUseNum = canUseNum;
		this.activity = activity;
	}

	@Override
	public final void onFailure(Call<LicenseResponse> call, Throwable th) {
		canUseNum[0] = ConferenceService.getMaxMemberCount();
		Logger.log(activity.getTag(), "getLicenseInfo error " + th.getMessage());
	}

	@Override
	public final void onResponse(Call<LicenseResponse> call, Response<LicenseResponse> response) {
		if (response.body() != null) {
			LicenseResponse licenseResponse = response.body();
			// Only code "000000" counts as success. A null body, any other code or null data
			// leaves canUseNum untouched.
			if ("000000".equals(licenseResponse.getCode())) {
				licenseResponse = response.body();
				LicenseInfo info = licenseResponse.getData();
				if (info != null) {
					Integer total = info.getTotal();
					// A negative total or used count is treated as unusable, and the maximum
					// member count is used in its place.
					if (total.intValue() < 0) {
						canUseNum[0] = ConferenceService.getMaxMemberCount();
						return;
					}
					Integer used = info.getUsed();
					if (used.intValue() < 0) {
						canUseNum[0] = ConferenceService.getMaxMemberCount();
						return;
					}
					int[] iArr = canUseNum;
					Integer totalCount = info.getTotal();
					int intValue = totalCount.intValue();
					Integer usedCount = info.getUsed();
					int intValue2 = usedCount.intValue();
					// Available seats are total minus used; for example, a total of 50 with 12
					// used stores 38.
					iArr[0] = intValue - intValue2;
					return;
				}
			}
		}
	}
}
