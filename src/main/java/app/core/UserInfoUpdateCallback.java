/*
 * Turns the result of a client info update into a HeadBodyPair of error and UpdateClientInfo, and
 * hands it to the view model's setUserInfoLiveData through its j method.
 */
package app.core;

import com.yuntongxun.plugin.login.net.model.UpdateClientInfo;

public final class UserInfoUpdateCallback extends ApiCallback {

    final VoipUserViewModel viewModel;

    public UserInfoUpdateCallback(VoipUserViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override public final void onGetResult(ApiResponse3 mError, Object response) {
        // The cast assumes the response object is always an UpdateClientInfo; any other type
        // throws ClassCastException.
        UpdateClientInfo r = (UpdateClientInfo) response;
        HeadBodyPair<UpdateClientInfo> headBodyPair =
                new HeadBodyPair<>(mError, r);
        viewModel.setUserInfoLiveData.setOrPostValue(headBodyPair);
    }
}
