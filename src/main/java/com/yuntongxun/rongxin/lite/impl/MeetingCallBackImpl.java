/*
 * Supplies phone-meeting UI callbacks: binding an avatar for a member row, and launching the
 * contact picker that invites more members with current members preselected. It keeps no state
 * apart from the lazily created instance.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.phonemeeting.bean.Phone;
import com.yuntongxun.rongxin.lite.ui.meeting.MeetingSelectContacts;

import java.util.ArrayList;
import java.util.List;

import app.core.AppContextHolder;
import app.core.PhoneMeetingListener;
import app.core.PhotoGlideHelper;

public class MeetingCallBackImpl implements PhoneMeetingListener {
    private static MeetingCallBackImpl bindView;
    private static String TAG = ".MeetingCallBackImpl";

    private MeetingCallBackImpl() {
    }

    public static MeetingCallBackImpl getInstance() {
        if (bindView == null) {
            bindView = new MeetingCallBackImpl();
        }
        return bindView;
    }


    /**
     * Only the avatar is bound, using the application context; the name and phone text views are
     * left as they are.
     */
    @Override
    public void onPhoneBindView(String account, ImageView imageView, TextView textView, TextView phone) {
        PhotoGlideHelper.displayAccountPhoto(AppContextHolder.getContext() , account, imageView, true);
    }

    /**
     * Current members' accounts go in as always_select_contact, with a cap of 16 and invite mode
     * set. The picker is started for a result with addFlag as the request code. The method itself
     * always returns null.
     */
    @Override
    public List<Phone> onAddPhoneMeetingMemberClick(Activity context, int addFlag, List<Phone> meetingExist) {
        ArrayList<String> phoneList = new ArrayList<>();
        for (Phone phone : meetingExist) {
            phoneList.add(phone.getAccount());
        }
        Intent intent = new Intent(AppContextHolder.getContext(), MeetingSelectContacts.class);
        intent.putExtra("flag_meeting_type", 2);
        intent.putExtra("flag_meeting_invite", true);
        intent.putExtra("max_limit_num", 16);
        intent.putExtra("always_select_contact", phoneList);
        context.startActivityForResult(intent, addFlag);

        return null;
    }
}
