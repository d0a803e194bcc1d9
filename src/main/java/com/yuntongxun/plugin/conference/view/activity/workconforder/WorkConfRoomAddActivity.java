/*
 * Form screen for booking a conference room over a chosen span of time slots. initView reads the
 * slot list from the intent, takes the room id from its first slot, and binds the topic, type,
 * member and reserve views to this click handler. It then asks the conference manager for room
 * types. Pressing reserve checks the topic, type and members in that order. It then books the room
 * from the first slot's start time to the end time of the element that MiscUtils.getElement
 * returns for index 1, attaching the current user's phone and id.
 */
package com.yuntongxun.plugin.conference.view.activity.workconforder;

import android.view.View;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.view.work_conf.dialog.BuildDialogItem;
import com.yuntongxun.plugin.conference.bean.ConfRoomCustomTime;
import com.yuntongxun.plugin.conference.view.activity.workconforder.base.WorkConfBaseActivity;
import com.yuntongxun.plugin.conference.view.ui.PickConfMemberView;
import com.yuntongxun.plugin.conference.view.ui.SuperMenuItemView;

import java.util.ArrayList;
import java.util.List;

import app.core.BasePresenter;
import app.core.PositionViewCallback;
import app.core.StringUtils2;
import app.core.ListDialogHelper;
import app.core.MiscUtils;
import app.core.RoomTypeListener;
import app.core.ConfRoomBookListener;
import app.core.ToastUtil2;
import app.core.MeetingPresenter;
import app.core.Logger6;

public class WorkConfRoomAddActivity extends WorkConfBaseActivity implements View.OnClickListener {
    private String mConfRoomId;
    private List<ConfRoomCustomTime> mList;
    private PickConfMemberView mPickConfMan;
    private TextView mTvNowReserve;
    private SuperMenuItemView mivConfTopic;
    private SuperMenuItemView mivConfType;
    /**
     * Entries shown by the type picker. The list starts empty here, and the chosen entry's name
     * becomes the type text.
     */
    private List<BuildDialogItem> mTypeDialogList = new ArrayList();

    /** The type picker's entries, for RoomTypeListener, which fills them from the server's room types. */
    public static List<BuildDialogItem> getTypeDialogList(WorkConfRoomAddActivity activity) {
        return activity.mTypeDialogList;
    }

    @Override
    public final BasePresenter getPresenter() {
        // The presenter is created lazily on first request. initView also creates one if it is
        // absent, so both paths share the same MeetingPresenter.
        if (this.mPresenter == null) {
            this.mPresenter = new MeetingPresenter();
        }
        return (MeetingPresenter) this.mPresenter;
    }

    @Override
    public final void initView() {
        super.initView();
        // A non-empty list extra is required, because the room id comes from element 0; a missing
        // or empty list fails here.
        this.mList = (List) getIntent().getSerializableExtra("list");
        this.mConfRoomId = this.mList.get(0).getConfRoomsBean().getConfRoomId();
        this.mNavigationbuilder.setTitle(getString(R.string.conf_write_detail));
        this.mNavigationbuilder.build();
        this.mivConfTopic = (SuperMenuItemView) findViewById(R.id.miv_conf_topic);
        this.mivConfType = (SuperMenuItemView) findViewById(R.id.miv_conf_type);
        this.mPickConfMan = (PickConfMemberView) findViewById(R.id.pick_conf_man);
        this.mivConfType.setOnClickListener(this);
        this.mivConfTopic.setOnClickListener(this);
        this.mPickConfMan.setOnClickListener(this);
        this.mTvNowReserve = (TextView) findViewById(R.id.tv_now_reserve);
        this.mTvNowReserve.setOnClickListener(this);
        // The member picker's own title is hidden, since 8 is View.GONE.
        this.mPickConfMan.getmTvTitle().setVisibility(View.GONE);
        if (this.mPresenter == null) {
            this.mPresenter = new MeetingPresenter();
        }
        RoomTypeListener roomTypeListener = new RoomTypeListener(this);
        ECConferenceManager ecConferenceManager = ECDevice.getECConferenceManager();
        // Without a conference manager, the room-type request is skipped and only logged. This is
        // the last step of initView, so the rest of the screen is already set up.
        if (ecConferenceManager == null) {
            Logger6.e("会议Presenter", "getConferenceRoomType manager is null");
            return;
        }
        ecConferenceManager.getConferenceRoomType(roomTypeListener);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first. Only the type and reserve ids are handled here,
        // so taps on the topic and member views get only the base handling.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.miv_conf_type) {
            ListDialogHelper.show(this.mActivity, this.mTypeDialogList, new PositionViewCallback() {
                @Override
                public final void onPositionView(int i, View view) {
                    WorkConfRoomAddActivity.this.mivConfType.setCenterLeftText(WorkConfRoomAddActivity.this.mTypeDialogList.get(i).getName());
                }
            });
        } else if (id == R.id.tv_now_reserve) {
            String centerLeftEditText = this.mivConfTopic.getCenterLeftEditText();
            String centerLeftText = this.mivConfType.getCenterLeftText();
            String inviteMembers = this.mPickConfMan.getInviteMembers();
            // The checks stop at the first empty value. For example, a blank topic shows only the
            // write-topic prompt, even if the type and members are also empty.
            if (StringUtils2.isEmpty(centerLeftEditText)) {
                ToastUtil2.showToastRes(R.string.conf_please_write_topic, 0);
                return;
            } else if (StringUtils2.isEmpty(centerLeftText)) {
                ToastUtil2.showToastRes(R.string.conf_please_pick_type, 0);
                return;
            } else if (StringUtils2.isEmpty(inviteMembers)) {
                ToastUtil2.showToastRes(R.string.conf_please_pick_member, 0);
                return;
            }
            String startTime = this.mList.get(0).getVStartTime();
            String endTime = ((ConfRoomCustomTime) MiscUtils.getElement(1, this.mList)).getVEndTime();
            String userPhone = AppMgr.getUser().getUserPhone();
            String userId = AppMgr.getUserId();
            ConfRoomBookListener bookListener = new ConfRoomBookListener(this);
            ECConferenceManager ecConferenceManager = ECDevice.getECConferenceManager();
            // A missing manager aborts the booking after a log entry, with no message shown to the
            // user.
            if (ecConferenceManager == null) {
                Logger6.e("会议Presenter", "bookConferenceRoom manager is null");
                return;
            }
            ecConferenceManager.bookConferenceRoom(inviteMembers, centerLeftEditText, centerLeftText, startTime, endTime, this.mConfRoomId, userPhone, userId, bookListener);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_work_conf_room_add;
    }
}
