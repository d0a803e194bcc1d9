/*
 * Handles the reply to the enterprise user-type download for EnterpriseOutsideFragment. Both
 * outcomes close the fragment's dialog, and only a success status passes the data on.
 */
package app.core;

import retrofit2.Call;

public final class EnterpriseTypeCallback extends ApiCallback  {

		private final EnterpriseOutsideFragment outer;

		public EnterpriseTypeCallback(EnterpriseOutsideFragment enterpriseOutsideFragment) {
			outer = enterpriseOutsideFragment;
		}

		@Override
		public void onFailure(Call call, Throwable t) {
			super.onFailure(call, t);
			SharedHelpers.logExceptionMessage("EnterpriseOutsideFragment", new StringBuilder("[downLoadEnterpriseUserType] onFailure 下载企业失败"), t);
			outer.dismissDialog();
		}

		@Override
		public void onGetResult(ApiResponse3 result, Object enterpriseData) {
			// The cast runs before the status check, so a payload that is not an OrgChart fails
			// even on error replies.
			OrgChart enterprise = (OrgChart) enterpriseData;

			Logger6.logDebugTagged("EnterpriseOutsideFragment", "[downLoadEnterpriseUserType] onGetResult 下载企业通讯录--" + result.getStatusCode() + " " + result.getStatusMsg());
			outer.dismissDialog();
			// Any status other than "000000" is logged, and the received data is dropped.
			if(!"000000".equals(result.getStatusCode())){
				Logger6.logDebugTagged("EnterpriseOutsideFragment", "[downLoadEnterpriseUserType] getStatusMsg:" + result.getStatusMsg());
				return;
			}
			outer.setEnterpriseData(enterprise);
		}
	}
