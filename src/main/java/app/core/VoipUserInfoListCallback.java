/*
 * Pairs a VOIP user list reply with its response and hands the pair to j on the view model's
 * voipUserInfoListMutableLiveData.
 */
package app.core;

import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;

public final class VoipUserInfoListCallback extends ApiCallback {
    
    final VoipUserViewModel viewModel;

    public VoipUserInfoListCallback(VoipUserViewModel viewModel2) {
        viewModel = viewModel2;
    }

    @Override
    public final void onGetResult(ApiResponse3 response, Object data) {
        VoipUserInfoList userInfoList = (VoipUserInfoList) data;
        // The response is kept with the decoded data, so the receiver sees the status and the list
        // together.
        HeadBodyPair<VoipUserInfoList> pair = new HeadBodyPair(response, userInfoList);
        viewModel.voipUserInfoListMutableLiveData.setOrPostValue(pair);
    }
}
