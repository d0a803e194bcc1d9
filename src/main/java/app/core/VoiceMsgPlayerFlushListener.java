/*
 * What a voice row of an official account's message list (OfficialAccountVoiceMsgItemView) asks
 * of its adapter: delete a message, play/pause/stop its voice (type 1 play, 2 pause, 0 stop) with
 * the row's seek bar and time text, and find the duration of a voice whose message carries none
 * (the row's tag names the main message).
 */
package app.core;

import android.widget.SeekBar;
import android.widget.TextView;

import com.yuntongxun.plugin.officialaccount.ui.view.OfficialAccountVoiceMsgItemView;

public interface VoiceMsgPlayerFlushListener {
    void onDeleteMsg(String msgId);

    void onVoiceControl(OfficialAccountVoiceMsgItemView view, SeekBar realProgressBar, TextView currentTimeText, String fromId, int type);

    void loadDuration(String mainMsgId);
}
