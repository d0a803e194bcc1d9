/*
 * Edits an existing room booking's topic, type and invited members and sends the update to the
 * conference manager. initView reads the same "bean" extra that the check screen sends and calls
 * onResultOk. onResultOk asks the manager for the available room types and fills the form from the
 * bean. The confirm button validates the form before calling updateConferenceRoomBook with a
 * RoomBookUpdateListener bound to this activity.
 */
package com.yuntongxun.plugin.conference.view.activity.workconforder;

import android.view.View;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.view.work_conf.dialog.BuildDialogItem;
import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;
import com.yuntongxun.plugin.conference.bean.MembersBean;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.view.activity.workconforder.base.WorkConfBaseActivity;
import com.yuntongxun.plugin.conference.view.ui.PickConfMemberView;
import com.yuntongxun.plugin.conference.view.ui.SuperMenuItemView;

import java.util.ArrayList;
import java.util.List;

import app.core.BasePresenter;
import app.core.ListDialogHelper;
import app.core.ConferenceRoomTypeCallback;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import app.core.Logger6;
import app.core.MeetingPresenter;
import app.core.PositionViewCallback;
import app.core.Preconditions2;
import app.core.RoomBookUpdateListener;
import app.core.StringUtils2;
import app.core.ToastUtil2;

public class WorkConfRoomEditActivity extends WorkConfBaseActivity {

    private TextView mTvSure;
    private PickConfMemberView mPickConfMan;
    private SuperMenuItemView mivConfTopic;
    private SuperMenuItemView mivConfType;
    /**
     * Options shown by the type picker; a position chosen in the dialog is used as an index into
     * this list.
     */
    private List<BuildDialogItem> mTypeDialogList = new ArrayList<>();

    /** The type picker's entries, for ConferenceRoomTypeCallback, which fills them from the server's room types. */
    public static List<BuildDialogItem> typeDialogListOf(WorkConfRoomEditActivity activity) {
        return activity.mTypeDialogList;
    }

    private ConfRoomBookListBean mBean;
    private ConfRoomBookListBean.RoomInfoBean mRoomInfo;

    @Override
    public final BasePresenter getPresenter() {
        // Creates the MeetingPresenter on the first call and returns that same instance
        // afterwards.
        return (MeetingPresenter) (mPresenter == null ? mPresenter = new MeetingPresenter() : mPresenter);
    }

    @Override
    public final void initView() {
        super.initView();
        mNavigationbuilder.setTitle(getString(R.string.conf_change_reserve));
        mNavigationbuilder.build();
        // The intent must carry a "bean" extra; onResultOk dereferences it without a null check.
        mBean = (ConfRoomBookListBean) getIntent().getSerializableExtra("bean");
        mTvSure = findViewById(R.id.tv_sure);
        mTvSure.setOnClickListener(this);
        mivConfTopic = findViewById(R.id.miv_conf_topic);
        mivConfType = findViewById(R.id.miv_conf_type);
        mPickConfMan = findViewById(R.id.pick_conf_man);
        mivConfType.setOnClickListener(this);
        mivConfTopic.setOnClickListener(this);
        mPickConfMan.setOnClickListener(this);
        onResultOk();
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first, and then the branches below handle the type
        // picker and the confirm button.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.miv_conf_type) {
            ListDialogHelper.show(mActivity, mTypeDialogList, new PositionViewCallback() {
                @Override
                public final void onPositionView(int position, View view) {
                    // Only the chosen item's name is copied into the type field; that text is what
                    // the confirm button later sends as the type.
                    BuildDialogItem item = mTypeDialogList.get(position);
                    mivConfType.setCenterLeftText(item.getName());
                }
            });
        } else if (i == R.id.tv_sure) {
            String freeTxt = mivConfTopic.getCenterLeftEditText();
            String type = mivConfType.getCenterLeftText();
            String members = mPickConfMan.getInviteMembers();
            // Checks run in the order topic, type, members, and the first empty value shows its
            // toast and stops the update.
            if (StringUtils2.isEmpty(freeTxt)) {
                ToastUtil2.showToastRes(R.string.conf_please_write_topic, 0);
                return;
            }
            if (StringUtils2.isEmpty(type)) {
                ToastUtil2.showToastRes(R.string.conf_please_pick_type, 0);
                return;
            }
            if (StringUtils2.isEmpty(members)) {
                ToastUtil2.showToastRes(R.string.conf_please_pick_member, 0);
                return;
            }
            // makes sure the presenter exists before the request is sent
            getPresenter();
            // The string booking id is parsed to the int that updateConferenceRoomBook takes.
            int bookId = DateUtils2.parseIntSafe(mBean.getBookId());
            RoomBookUpdateListener listener = new RoomBookUpdateListener(this);
            ECConferenceManager manager = ECDevice.getECConferenceManager();
            // Without a manager the update is dropped after a log line, and the user sees no
            // toast.
            if (manager == null) {
                Logger6.e("会议Presenter", "updateConferenceRoomBook manager is null");
                return;
            }
            // Arguments go in the order type, topic, booking id, members, so the type comes before
            // the topic text.
            manager.updateConferenceRoomBook(type, freeTxt, bookId, members, listener);
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_work_conf_room_edit;
    }

    @Override
    public final void onResultOk() {
        // makes sure the presenter exists before the request is sent
        getPresenter();
        ConferenceRoomTypeCallback callback = new ConferenceRoomTypeCallback(this);
        // The room-type request answers through ConferenceRoomTypeCallback. If no manager exists,
        // it is only logged and the form is still filled.
        ECConferenceManager manager = ECDevice.getECConferenceManager();
        if (manager == null) {
            Logger6.e("会议Presenter", "getConferenceRoomType manager is null");
        } else {
            manager.getConferenceRoomType(callback);
        }
        mRoomInfo = mBean.getRoomInfo();
        // Topic and type come from mBean itself but are filled only when room info is present;
        // otherwise both fields stay blank.
        if (mRoomInfo != null) {
            mivConfTopic.setCenterLeftEditText(Preconditions2.nullToEmpty(mBean.getConfRoomTopic()));
            mivConfType.setCenterLeftText(Preconditions2.nullToEmpty(mBean.getConfRoomType()));
        }
        List<MembersBean> memberBeans = mBean.getMembers();
        // Each memberId becomes the account and userName the display name, which preloads the
        // picker with the current invitees. A null list leaves it unchanged.
        if (memberBeans != null) {
            ArrayList<YHCConfMember> members = new ArrayList<>();
            for (MembersBean bean : memberBeans) {
                YHCConfMember confMember = new YHCConfMember();
                confMember.setAccount(bean.getMemberId());
                confMember.setName(bean.getUserName());
                members.add(confMember);
            }
            mPickConfMan.setMembers(members);
        }
    }
}
