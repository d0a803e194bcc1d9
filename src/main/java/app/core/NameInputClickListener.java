/*
 * Confirms a rename in a dialog. It reads the text from the dialog's EditText, checks it, passes
 * it to ConferenceService.updateMemberName for the given member, and then hides the keyboard and
 * dismisses the dialog.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.EditText;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;

public final class NameInputClickListener implements DialogInterface.OnClickListener {

    public final ConfNewMembersActivity activity;

    public final RXAlertDialog dialog;

    public final NetMeetingMember member;

    public NameInputClickListener(ConfNewMembersActivity activity, RXAlertDialog dialog, NetMeetingMember member) {
        this.activity = activity;
        this.dialog = dialog;
        this.member = member;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The field is used here; the dismiss call at the end goes to the parameter that shadows
        // it.
        EditText editText = this.dialog.mEditText;
        String input;
        if (editText != null) {
            input = editText.getText().toString();
        } else {
            // A missing EditText is treated as empty input, so it ends in the empty-name error.
            input = "";
        }

        if (StringUtils2.isEmpty(input)) {
            ToastUtil.showError(activity.getString(R.string.yhc_str_name_not_empty), 0);
            return;
        } else if (input.length() < 1 || input.length() > 12) {
            ToastUtil.showError(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_name_length_range), 0);
            return;
        }
        ConferenceService.updateMemberName(member, input);
        activity.hideSoftKeyboard();
        // Both error paths return before this line, so the dismiss is skipped for invalid input.
        dialog.dismiss();
    }

}
