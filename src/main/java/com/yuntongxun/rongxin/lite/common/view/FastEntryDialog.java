/*
 * The work tab's fast entries: a bottom sheet with a grid of shortcuts (group chat, video, voice
 * and phone meetings, whiteboard, link sharing, scan), each opening its plugin screen through
 * RXPluginHelper and closing the sheet; the close button dismisses it.
 */
package com.yuntongxun.rongxin.lite.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.ui.RXPluginHelper;

public class FastEntryDialog extends Dialog {
    private static final int[] TITLES = {
            R.string.main_plus_chatroom, R.string.main_plus_videoroom, R.string.fast_entry_voice_meeting,
            R.string.main_plug_phone_meeting, R.string.fast_entry_wbss_coordination, R.string.fast_entry_share_url,
            R.string.fast_entry_scan};
    private static final int[] ICONS = {
            R.drawable.fast_entry_group_chat_icon, R.drawable.fast_entry_group_videomeeting_icon,
            R.drawable.fast_entry_voice_meeting_icon, R.drawable.fast_entry_group_phonemeeting_icon,
            R.drawable.fast_entry_group_wbss_icon, R.drawable.fast_entry_group_share_url_icon,
            R.drawable.fast_entry_group_zxing_icon};

    private final Context mContext;

    public FastEntryDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_fast_entry_window);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.closeFastEntry).setOnClickListener(v -> dismiss());
        GridView grid = findViewById(R.id.fastEntryGridView);
        grid.setAdapter(new EntryAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            open(position);
        });
    }

    private void open(int position) {
        switch (position) {
            case 0:
                RXPluginHelper.startGroupSelectContacts(mContext);
                break;
            case 1:
                RXPluginHelper.startVideoMeetingContacts(mContext);
                break;
            case 2:
                RXPluginHelper.startVoiceMeetingContacts(mContext);
                break;
            case 3:
                RXPluginHelper.startPhoneMeetingContacts(mContext);
                break;
            case 4:
                RXPluginHelper.startWbssContacts(mContext);
                break;
            case 5:
                RXPluginHelper.startShareUrl(mContext);
                break;
            default:
                RXPluginHelper.startZXing(mContext);
                break;
        }
    }

    private final class EntryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Object getItem(int position) {
            return TITLES[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(mContext).inflate(R.layout.fast_entry_item, parent, false);
            ((ImageView) view.findViewById(R.id.fastEntryIcon)).setImageResource(ICONS[position]);
            ((TextView) view.findViewById(R.id.fastEntryName)).setText(TITLES[position]);
            return view;
        }
    }
}
