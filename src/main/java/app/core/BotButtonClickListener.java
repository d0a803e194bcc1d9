/*
 * When a bot button is clicked, sends that button's type and question as a robot question through
 * the shared IMChattingHelper.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.net.model.ImBotUserDataBean;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.chatting.view.ImBotView;

public final class BotButtonClickListener implements View.OnClickListener {
    final ImBotView botView;
    final ImBotUserDataBean.ImBotButton buttonSelectBean;

    public BotButtonClickListener(ImBotView botView, ImBotUserDataBean.ImBotButton buttonSelectBean) {
        this.botView = botView;
        this.buttonSelectBean = buttonSelectBean;
    }

    @Override
    public void onClick(View v) {
        // Type and question are read from the bean at click time, not copied when the listener is
        // built.
        IMChattingHelper.getInstance().sendRobotQuestion(this.buttonSelectBean.getType(), this.buttonSelectBean.getQuestion());
    }
}
