/*
 * Hosts either the create-conference or the appoint-conference screen in one activity, choosing
 * the fragment from an int extra on the launching intent and handing that fragment all of the
 * intent's extras. It also acts as the ConfMemberListener for member selection: selected members
 * are logged as JSON and passed on to whichever ContactMemberCallback was registered last. A
 * fragment therefore has to call setContactMemberInterface before any selection arrives. On
 * destroy it empties the shared static room-list cache in ConferenceConstants.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.view.fragment.AppointConferenceFragment;
import com.yuntongxun.plugin.conference.view.fragment.CreateConferenceFragment;

import java.util.List;

import app.core.CompositeHelper;
import app.core.ConferenceConstants;
import app.core.ConfMemberListener;
import app.core.JsonSerializer;

@Route(path = "/plugin_conference/YtxCreateOrAppointActivity")
public class YtxCreateOrAppointActivity extends ConferenceBaseActivity implements ConfMemberListener {

    /**
     * Intent extra key read by initView. Only CREATE_CONFERENCE and APPOINT_CONFERENCE lead to a
     * fragment; any other value leaves the content area empty.
     */
    public static final String VIEW_TYPE = "conference_view_type";

    public static final int CREATE_CONFERENCE = 0X1010;

    public static final int APPOINT_CONFERENCE = 0X1011;

    public static final int NOTICE_CONFERENCE = 0X1012;

    public static final int SELECTED_CONFERENCE_ROOM = 0X1013;

    public static final String NOTICE_TIME_JOINED = "conference_notice_time_joined";
    public static final String NOTICE_TIME = "conference_notice_time";


    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytx_create_or_appoint;
    }

    @Override
    public final void initView() {
        Intent intent = getIntent();
        Fragment fragment = null;
        if (intent != null) {
            // A missing extra yields -1, which matches neither constant, so fragment stays null
            // and no transaction is started.
            int viewType = intent.getIntExtra(VIEW_TYPE, -1);
            if (viewType == CREATE_CONFERENCE) {
                Bundle extras = intent.getExtras();
                CreateConferenceFragment createConferenceFragment = new CreateConferenceFragment();
                // The fragment receives the full extras bundle, including VIEW_TYPE itself, not a
                // chosen subset.
                createConferenceFragment.setArguments(extras);
                fragment = createConferenceFragment;
            } else if (viewType == APPOINT_CONFERENCE) {
                Bundle extras = intent.getExtras();
                AppointConferenceFragment createConferenceFragment = new AppointConferenceFragment();
                createConferenceFragment.setArguments(extras);
                fragment = createConferenceFragment;
            }
            // The fragment manager is touched only when one of the two view types produced a
            // fragment.
            if (null != fragment) {
                FragmentManager fm = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = CompositeHelper.beginFragmentTransaction(fm, fm);
                transaction.replace(R.id.content, fragment);
                transaction.commit();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The room-list cache is static and shared, so clearing it here means the next use starts
        // with no cached rooms.
        ConferenceConstants.confRoomListCacheList.clear();
    }

    @Override
    public void onReturnMembers(List<YHCConfMember> list, int actionType) {
        Log.i("创建会议", "选中的结果:" + new JsonSerializer().toJson(list));
        // actionType is not passed on. contactMemberInterface has no default, so a selection that
        // arrives before setContactMemberInterface was called throws a NullPointerException.
        contactMemberInterface.onMembersSelected(list);
    }

    public final void setContactMemberInterface(ContactMemberCallback contactMemberCallback) {
        this.contactMemberInterface = contactMemberCallback;
    }

    public interface ContactMemberCallback {
        void onMembersSelected(List<YHCConfMember> members);
    }

    /**
     * Holds a single callback; each setContactMemberInterface call replaces the previous one.
     */
    ContactMemberCallback contactMemberInterface;
}
