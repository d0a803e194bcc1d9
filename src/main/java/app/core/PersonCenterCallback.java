/*
 * Handles a user-info request result for PersonCenterFragment. A null result is ignored. Otherwise
 * the VoIP user list is passed to the fragment only when the head code is "000000" and the body is
 * non-null, and showUserInfo runs in either case.
 */
package app.core;

import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;
import com.yuntongxun.plugin.login.pcenter.PersonCenterFragment;

public final class PersonCenterCallback implements ResultCallback5 {
    final PersonCenterFragment fragment;

    public PersonCenterCallback(PersonCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(final Object obj) {
        final HeadBodyPair pair = (HeadBodyPair) obj;

        if (pair == null) {
            return;
        }

        final ApiResponse3 apiResponse3 = pair.getHead();
        final VoipUserInfoList userInfoList = (VoipUserInfoList) pair.getBody();

        // Putting the constant first keeps a null code from throwing and treats it as a failure.
        if ("000000".equals(apiResponse3.getCode()) && userInfoList != null) {
            PersonCenterFragment.onVoipUserInfoListChanged(fragment, userInfoList);
        }

        fragment.showUserInfo();
    }
}
