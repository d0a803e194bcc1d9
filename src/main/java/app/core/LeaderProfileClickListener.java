/*
 * Click handler that opens the enterprise contact profile screen for the leader of one department,
 * using the context of the owning DepartmentAdapter.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;

public final class LeaderProfileClickListener implements View.OnClickListener {
    final DepartmentAdapter owner;

    final RXVoipUserInfo.DepartsDto departsDto;

    public LeaderProfileClickListener(final DepartmentAdapter owner, final RXVoipUserInfo.DepartsDto departsDto) {
        this.owner = owner;
        this.departsDto = departsDto;
    }

    @Override
    public void onClick(final View v) {
        final Context context = this.owner.getContext();
        final String leaderAccount = this.departsDto.getLeaderAccount();

        final Intent intent = new Intent();
        intent.setClass(context, EnterpriseContactProfileDetailActivity.class);
        final Bundle extras = new Bundle();
        // The profile screen receives the leader's account and isEmployee set to false; a null
        // leader account is passed through as is.
        extras.putString("account", leaderAccount);
        extras.putBoolean("isEmployee", false);
        intent.putExtras(extras);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
