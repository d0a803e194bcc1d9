/*
 * On click, shows a confirmation dialog over the settings screen with the delete-all-chat-messages
 * prompt. Deleting is left to the ClearChatRecordClickListener bound to the same activity, so this
 * click alone removes nothing.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.login.pcenter.ClearChatRecordClickListener;
import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;

public final class DeleteAllClickListener implements View.OnClickListener {
	final SettingCommonActivity activity;

    public DeleteAllClickListener(SettingCommonActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
      Context context = this.activity;
		DialogHelper.showConfirmDialog(context, context.getString(R.string.conf_tips), context.getString(com.yuntongxun.plugin.login.R.string.fnt_del_all_contactmsg_confirm), new ClearChatRecordClickListener(this.activity));
	}
}
