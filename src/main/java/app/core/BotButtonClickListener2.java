/*
 * Click listener that sends a bot button's type and question through the chatting helper singleton
 * when tapped.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.net.model.ImBotUserDataBean;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.chatting.view.ImBotView;

public final class BotButtonClickListener2 implements View.OnClickListener {
    final ImBotView botView;

    final ImBotUserDataBean.ImBotButton buttonBean;

    public BotButtonClickListener2(ImBotView imBotView, ImBotUserDataBean.ImBotButton mImBotButton) {
        this.botView=imBotView;
        this.buttonBean=mImBotButton;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; the button bean alone supplies the type and the question.
        IMChattingHelper.getInstance().sendRobotQuestion(this.buttonBean.getType(), this.buttonBean.getQuestion());
    }
}
