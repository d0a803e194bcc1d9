/*
 * Handles the reply to a verification-code request sent from the phone-number input screen for the
 * given mobile number. Both outcomes first dismiss the progress dialog, and a transport failure
 * shows a server-error toast. A received reply is branched on its result code: open the code-entry
 * screen, offer a company picker, or refresh the code key and show a message.
 */
package app.core;

import android.widget.Toast;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.login.net.model.ClientAuthMult;
import com.yuntongxun.plugin.login.net.model.GetVerifyCodeResp;
import com.yuntongxun.plugin.login.pcenter.SettingPhoneNumInputActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VerifyCodeCallback implements Callback<CallResponse<GetVerifyCodeResp>> {
    final SettingPhoneNumInputActivity settingActivity;
    final String mobile;

    public VerifyCodeCallback(SettingPhoneNumInputActivity activity, String phoneNumber) {
        settingActivity = activity;
        mobile = phoneNumber;
    }

    @Override
    public void onFailure(Call<CallResponse<GetVerifyCodeResp>> call, Throwable t) {
        settingActivity.dismissDialog();
        ToastUtil2.showToastRes(R.string.errormsg_server, Toast.LENGTH_SHORT);
    }

    @Override
    public void onResponse(Call<CallResponse<GetVerifyCodeResp>> call, final Response<CallResponse<GetVerifyCodeResp>> response) {
        settingActivity.dismissDialog();
        try {
            if (response != null) {
                // Any exception while reading the reply, such as a missing body or result, is
                // caught below and shown to the user as a server error.
                ApiResponse3 apiResponse = response.body().getResponse().getResult();
                GetVerifyCodeResp getVerifyCodeResp = response.body().getResponse().getData();
                if (!StringUtils2.isEmpty(apiResponse.getCode()) && apiResponse.getCode().equals("000000")) {
                    settingActivity.openVerifyCodeActivity(mobile);
                } else {
                    // Code 900369 shows the company list from the data part in a picker; a null or
                    // empty list ends here with nothing shown.
                    if (!StringUtils2.isEmpty(apiResponse.getCode()) && apiResponse.getCode().equals("900369")) {
                        List<ClientAuthMult> userCompanyMap = getVerifyCodeResp.getCompInfoList();
                        if (userCompanyMap == null || userCompanyMap.size() <= 0) {
                            return;
                        }
                        //显示企业选择
                        SettingPhoneNumInputActivity.showCompanyPicker(settingActivity, userCompanyMap);
                    } else {
                        // Every remaining code refreshes the code key first; 160038 shows the
                        // app's own verify-code string, and any other code shows the server's
                        // message.
                        settingActivity.refreshCodeKey();
                        if (apiResponse.getCode().equals("160038")) {
                            ToastUtil2.showToastMessage(settingActivity.getString(com.yuntongxun.plugin.login.R.string.str_verify_code), Toast.LENGTH_SHORT);
                        } else {
                            ToastUtil2.showToastMessage(apiResponse.getMessage(), Toast.LENGTH_SHORT);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.showToastRes(R.string.errormsg_server, Toast.LENGTH_SHORT);
        }
    }
}
