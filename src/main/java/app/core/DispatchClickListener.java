/*
 * Routes a click to one of three actions chosen by type, with the three Object arguments cast to
 * the types that action needs. Type 0 opens a chat file, type 1 hands a time-slot selection to
 * TimeSlotAdapter, and any other type shares a conference. Arguments of the wrong type throw
 * ClassCastException at click time.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.yuntongxun.plugin.conference.bean.ConfOccupiesBean;
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;
import com.yuntongxun.plugin.im.ui.file.FileDownLoadActivity;

import java.io.File;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public DispatchClickListener(Object arg1, Object arg2, Object arg3, int type) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                String fileName = (String) arg1;
                ListPageHost pagehost = (ListPageHost) arg2;
                ChatMessage message = (ChatMessage) arg3;
                try {
                    // A file that exists locally with a non-zero length is previewed directly. A
                    // missing or empty file starts FileDownLoadActivity with the name, URL and
                    // length taken from the message.
                    File file = new File(AppStorage.getFileDir(), fileName);
                    if (file.exists() && file.length() > 0) {
                        FileOpenHelper.getInstance().previewFile(pagehost.getActivity2(), file.getAbsolutePath(), fileName);
                    } else {
                        Intent intent = new Intent(pagehost.getActivity2(), FileDownLoadActivity.class);
                        intent.putExtra("fileName", fileName);
                        intent.putExtra("url", message.getUrl());
                        intent.putExtra("length", message.getFileLength());
                        pagehost.getActivity2().startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                TimeSlotAdapter.handleSlotSelection((TimeSlotAdapter) arg1, (BaseViewHolder2) arg2, (ConfOccupiesBean) arg3);
                break;
            default:
                YHCConfDetailActivity.shareConference((YHCConfDetailActivity) arg1, (ConferenceInfo) arg2, (PopupWindow) arg3);
                break;
        }
    }
}
