/*
 * Retrofit callback for a group join-info request that passes the returned join-time flag to the
 * group QR screen. A failure is only logged with the call's description, and the screen is left
 * unchanged.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.group.GroupQRUI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GroupQrCallback implements Callback<GroupJoinInfo2> {
    final GroupQRUI groupQrUi;

    public GroupQrCallback(GroupQRUI groupQRUI) {
        groupQrUi = groupQRUI;
    }

    @Override
    public final void onFailure(Call<GroupJoinInfo2> call, Throwable t) {
        // Only the call is logged, not the throwable, and the screen is not notified, so no QR
        // code is shown after a failure.
        Logger6.logVerboseTagged("getJoinGroupTimeFlag", call.toString());
    }

    @Override
    public final void onResponse(Call<GroupJoinInfo2> call, Response<GroupJoinInfo2> response) {
        GroupJoinInfo2 body = response.body();
        // Error responses carry no body
        if (body != null) {
            groupQrUi.showQrCode(body.getJoinGroupTimeFlag());
        }
    }
}
