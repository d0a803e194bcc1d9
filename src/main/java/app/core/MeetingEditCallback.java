/*
 * Reports a failed topic edit: any result code other than 200 shows an error toast with the code
 * appended, and success shows nothing.
 */
package app.core;

import android.widget.Toast;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.plugin.R;

public final class MeetingEditCallback implements ConferenceInfoCallback {
    final TopicAddClickListener listener;

    public MeetingEditCallback(TopicAddClickListener listener) {
        this.listener = listener;
    }
    @Override
    public final void onConferenceInfo(int code, ECConferenceInfo info) {
        if (code != 200) {
            ToastUtil.showError(this.listener.fragment.getString(R.string.yhc_str_edit_fail) + code, Toast.LENGTH_SHORT);
        }
    }
}
