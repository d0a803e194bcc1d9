/*
 * Click handler for the special-focus switch on a contact's more-functions screen. It flips the
 * switch and sends the current attention flag and the account to ApiConfig.setAttention, with a
 * callback bound to the activity's view model. Then it flips the activity's flag between 1 and 0.
 */
package com.yuntongxun.plugin.rxcontacts.contact;

import android.view.View;

import java.util.ArrayList;

import app.core.ApiConfig;
import app.core.AttentionResultCallback;
import app.core.AttentionViewModel;

public final class MoreFunctionClickListener implements View.OnClickListener {

    final MoreFunctionActivity moreFunctionActivity;

    public MoreFunctionClickListener(MoreFunctionActivity activity) {
        moreFunctionActivity = activity;
    }

    @Override
    public void onClick(View view) {
        MoreFunctionActivity.getSpecialFocusItem(moreFunctionActivity).toggleChecked();
        MoreFunctionActivity activity = moreFunctionActivity;
        // The request carries the flag as it stood before this click: a stored 1 is sent as "1"
        // and then replaced by 0.
        String s = String.valueOf(MoreFunctionActivity.getIsAttentions(activity));
        String s1 = MoreFunctionActivity.getAccount(moreFunctionActivity);
        AttentionViewModel attentionviewmodel = activity.viewModel;
        ArrayList<String> arraylist = new ArrayList<>();
        arraylist.add(s1);
        ApiConfig.setAttention(s, s1, new AttentionResultCallback(attentionviewmodel));
        // 切换状态
        MoreFunctionActivity.setIsAttentions(
                moreFunctionActivity,
                MoreFunctionActivity.getIsAttentions(moreFunctionActivity) != 1 ? 1 : 0);
    }
}
