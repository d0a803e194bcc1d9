/*
 * On click, sends the fixed text as a text message through the bot view's presenter, passing
 * "~ytxro_rx", two false flags, null and an empty string as the other arguments.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.view.ImBotView;

public final class BotMessageClickListener implements View.OnClickListener {
    final ImBotView owner;
    final String text;

    public BotMessageClickListener(ImBotView imBotView, String str) {
        this.owner = imBotView;
        this.text = str;
    }

    @Override
    public void onClick(View view) {
        ImBotView.getPresenter(this.owner).sendTextMessage(this.text, "~ytxro_rx", false, false, null, "");
    }
}
