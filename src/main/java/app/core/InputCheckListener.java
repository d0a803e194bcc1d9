/*
 * Logs each submitted chat input under the player's tag. When the text, converted with toString,
 * is empty by StringUtils2.isEmpty, it also shows a toast from the live string resource. Non-empty
 * text is only logged here.
 */
package app.core;

import android.text.Editable;

import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.ui.activity.DemandPlayerUI;

public final class InputCheckListener implements ChatInputDialog.OnEditTextListener {
    final DemandPlayerUI demandPlayer;

    public InputCheckListener(DemandPlayerUI demandPlayerUI) {
        demandPlayer = demandPlayerUI;
    }

    @Override
    public void onTextSubmitted(Editable editable) {
        Logger6.logInfoTagged(DemandPlayerUI.getTag(), "onComplete content:" + editable);
        boolean empty = StringUtils2.isEmpty(editable.toString());
        if (empty) {
            ToastUtil2.showToastRes(R.string.ytx_live_str_send_text_null, 0);
        }
    }

}
