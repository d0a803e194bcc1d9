/*
 * Click listener of the conversation page's function buttons, told apart by index: 2 is the
 * calendar button and opens the calendar home screen from the clicked view's context. Index 8 is
 * the copy entry of the conference list's share sheet: it copies the invitation text of the
 * ConferenceInfo (with the conference's share address) to the clipboard.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarHomeActivity;

public final class IndexedClickListener implements View.OnClickListener {
    public static final int INDEX_CALENDAR = 2;

    public static final int INDEX_COPY_INVITE = 8;

    public final int index;
    final Object target;
    final Object arg;

    public IndexedClickListener(int index) {
        this(index, null, null);
    }

    public IndexedClickListener(int index, Object target, Object arg) {
        this.index = index;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onClick(View view) {
        if (index == INDEX_CALENDAR) {
            view.getContext().startActivity(new Intent(view.getContext(), YtxCalendarHomeActivity.class));
        } else if (index == INDEX_COPY_INVITE) {
            Context context = ((ConferenceListFragment) target).getActivity();
            ConferenceInfo info = (ConferenceInfo) arg;
            String shareUrl = AppMgr.getPreferences().getString("clientAuthResp_confShare_url", "")
                    .replace("{confId}", info.getConfId());
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, ConfInviteMessageBuilder.buildInviteText(context, info, shareUrl)));
            ToastUtil.showSuccess("复制成功");
        }
    }
}
