/*
 * A click listener for a bot button. On click it sends the button's type and question as a robot
 * question through the IMChattingHelper singleton.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.net.model.ImBotUserDataBean;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.chatting.view.ImBotView;

public final class ImBotButtonClickListener implements View.OnClickListener {
    final ImBotUserDataBean.ImBotButton buttonLeftBean;
    final ImBotView imBotView;

    public ImBotButtonClickListener(ImBotView imBotView, ImBotUserDataBean.ImBotButton buttonLeftBean) {
        this.imBotView = imBotView;
        this.buttonLeftBean = buttonLeftBean;
    }

    @Override
    public void onClick(View view) {
        // Type and question are read from the bean at click time, not when the listener is built.
        IMChattingHelper.getInstance().sendRobotQuestion(buttonLeftBean.getType(), buttonLeftBean.getQuestion());
    }
}
