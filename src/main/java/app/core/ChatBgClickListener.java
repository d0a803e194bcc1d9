/*
 * Click handler that opens the chat-background chooser screen, starting it from the group info
 * screen that was given as the callback.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;
import com.yuntongxun.plugin.im.ui.setbg.SetChatBgToChooseActivity;

public final class ChatBgClickListener implements View.OnClickListener {

/**
 * Applied to 聊天背景：点击后进入选择页面
 */

    final GroupInfoPresenter presenter;
    final GroupInfoCallback callBack;

    public ChatBgClickListener(GroupInfoPresenter groupInfoPresenter, GroupInfoCallback groupInfoCallback) {
        this.presenter = groupInfoPresenter;
        this.callBack = groupInfoCallback;
    }


    @Override
    public void onClick(View v) {
        if (callBack != null) {
            // The callback is cast to GroupInfoActivity, so any other GroupInfoCallback
            // implementation throws ClassCastException on click.
            AbsRongXinActivity activity = (GroupInfoActivity) this.callBack;
            activity.startActivity(new Intent(activity, SetChatBgToChooseActivity.class));
        }
    }
}
