/*
 * Company list of the "find password" phone screen: the company picked (the phone number belongs
 * to several companies) becomes the screen's company and the SMS code is then requested for it.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.view.work_conf.dialog.BuildDialogItem;
import com.yuntongxun.plugin.login.pcenter.SettingPhoneNumInputActivity;

import java.util.List;

public final class CompanyPickListener implements PositionViewCallback {
    final SettingPhoneNumInputActivity activity;
    final List<BuildDialogItem> companies;

    public CompanyPickListener(SettingPhoneNumInputActivity activity, List<BuildDialogItem> companies) {
        this.activity = activity;
        this.companies = companies;
    }

    @Override
    public void onPositionView(int position, View sibling) {
        if (position < 0 || position >= companies.size()) {
            return;
        }
        SettingPhoneNumInputActivity.setCompId(activity, companies.get(position).getId());
        SettingPhoneNumInputActivity.sendSmsCode(activity);
    }
}
