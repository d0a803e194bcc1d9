/*
 * Paged screen for booking conference rooms. initView builds one or two fragment pages from
 * router-injected values and sets the title. It also wires the toolbar's first right button to a
 * one-item menu that opens the appointment page for a result. When isFromWork is "0", only the
 * booking page is shown and the tab indicator is hidden. Any other value, including null, adds the
 * my-reservations list and shows the more icon.
 */
package com.yuntongxun.plugin.conference.view.activity.workconforder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.view.work_conf.dialog.BuildDialogItem;
import com.yuntongxun.plugin.conference.view.activity.YtxCreateOrAppointActivity;
import com.yuntongxun.plugin.conference.view.activity.workconforder.base.BaseViewPagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ConfRoomBookListFragment;
import app.core.ListDialogHelper;
import app.core.PositionViewCallback;

@Route(path = "/plugin_conference/WorkConfHoomActivity")
public class WorkConfHoomActivity extends BaseViewPagerActivity {
    /**
     * These four fields are filled from the launching intent by
     * WorkConfHoomActivity$$ARouter$$Autowired. Without a matching extra, each field keeps its
     * prior value.
     */
    @Autowired(name = "confTopic")
    String mConfTopic;
    @Autowired(name = "endTime")
    long mConferenceEndTime;
    @Autowired(name = "startTime")
    long mConferenceStartTime;
    @Autowired(name = "isFromWork")
    String mIsFromWork;
    private ArrayList<BuildDialogItem> mMoreDialogList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList();
    private List<String> mTitles = new ArrayList();

    @Override
    public final void initView() {
        super.initView();
        // The list is cleared first, so a repeated initView does not stack duplicate menu entries.
        this.mMoreDialogList.clear();
        this.mMoreDialogList.add(new BuildDialogItem(getString(R.string.conf_reservation_video_conference), "1"));
        this.mNavigationbuilder.setTitle(getString(com.yuntongxun.plugin.R.string.conf_room_appoint));
        this.mNavigationbuilder.setFirstRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListDialogHelper.show(WorkConfHoomActivity.this.mActivity, WorkConfHoomActivity.this.mMoreDialogList, new PositionViewCallback() {
                    @Override
                    public final void onPositionView(int i, View view) {
                        char c;
                        String id = WorkConfHoomActivity.this.mMoreDialogList.get(i).getId();
                        // The switch on the item id is done through hashCode. 49 is the hash of
                        // "1", and equals then confirms the match and sets c to 0. Every other id
                        // leaves c at the sentinel 65535, and the tap does nothing.
                        int hashCode = id.hashCode();
                        if (hashCode != 49) {
                            c = 65535;
                        } else {
                            c = !id.equals("1") ? (char) 65535 : 0;
                        }
                        // Only the item with id "1" opens the appointment page
                        if (c == 0) {
                            Intent intent = new Intent();
                            intent.setClass(WorkConfHoomActivity.this.mActivity, YtxCreateOrAppointActivity.class);
                            // Request code 1 identifies this launch when its result returns
                            // through onActivityResult.
                            intent.putExtra("conference_view_type", 4113);
                            WorkConfHoomActivity.this.startActivityForResult(intent, 1);
                        }
                    }
                });
            }
        });
        // The booking page receives the injected values under its own keys, with the times renamed
        // to conferenceStartTime and conferenceEndTime.
        Fragment fragment = new AppointConferenceRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("isFromWork", this.mIsFromWork);
        bundle.putString("confTopic", this.mConfTopic);
        bundle.putLong("conferenceStartTime", this.mConferenceStartTime);
        bundle.putLong("conferenceEndTime", this.mConferenceEndTime);
        fragment.setArguments(bundle);
        this.mFragments.add(fragment);
        // TextUtils.equals accepts null, so a missing isFromWork falls into the two-page branch.
        if (TextUtils.equals(this.mIsFromWork, "0")) {
            this.mTitles = Arrays.asList(getString(R.string.conf_order));
            this.mMagicIndicator.setVisibility(View.GONE);
        } else {
            // Arrays.asList returns a fixed-size list, so mTitles cannot be added to after this.
            this.mTitles = Arrays.asList(getString(R.string.conf_order), getString(R.string.conf_my_reservation));
            Fragment bookListFragment = new ConfRoomBookListFragment();
            bookListFragment.setArguments(new Bundle());
            this.mFragments.add(bookListFragment);
            this.mNavigationbuilder.setRightFirstIconRes(R.drawable.ic_more_vert_green);
            this.mNavigationbuilder.setFirstRightIconVisibility(0);
        }
        setupViewPager(this.mTitles, this.mFragments);
        this.mNavigationbuilder.build();
    }

    /**
     * Sets onResumeLoadData on the adapter's fragments at index 0 and 1. The cast at index 1
     * matches only the two-page layout, which is built when isFromWork is not "0".
     */
    public final void refreshFragmentsOnResume() {
        ((AppointConferenceRoomFragment) this.mAdapter.getFragment(0)).onResumeLoadData = true;
        ((ConfRoomBookListFragment) this.mAdapter.getFragment(1)).onResumeLoadData = true;
    }
}
