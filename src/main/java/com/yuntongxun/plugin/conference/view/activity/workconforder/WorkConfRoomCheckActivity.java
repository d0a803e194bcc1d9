/*
 * Shows one booked conference room read-only and lets the user change or cancel the booking.
 * initView reads the booking bean from the launching intent, wires the two action buttons and
 * fills the screen through onResultOk. Changing opens WorkConfRoomEditActivity with the same bean,
 * and a successful edit closes this screen with RESULT_OK. Cancelling builds a JSON payload of the
 * booking id and passes it to a confirm dialog.
 */
package com.yuntongxun.plugin.conference.view.activity.workconforder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;
import com.yuntongxun.plugin.conference.bean.MembersBean;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.view.activity.workconforder.base.WorkConfBaseActivity;
import com.yuntongxun.plugin.conference.view.ui.PickConfMemberView;
import com.yuntongxun.plugin.conference.view.ui.SuperMenuItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AbsNavigationBar;
import app.core.BasePresenter;
import app.core.ConfDialogs;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import app.core.MeetingPresenter;
import app.core.Preconditions2;
import app.core.StringUtils;
import app.core.TitleBar;

@Route(path = "/plugin_conference/WorkConfRoomCheckActivity")
public class WorkConfRoomCheckActivity extends WorkConfBaseActivity implements View.OnClickListener {
    private TextView mTvCancelReserve;
    private TextView mTvChangeReserve;
    private PickConfMemberView mPickConfMan;
    private TitleBar<AbsNavigationBar.NavigationBarOptions.NavigationBarParams> mDefaultNavigation;
    /**
     * Booking received in the "bean" intent extra; every displayed value is derived from it.
     */
    private ConfRoomBookListBean mBean;
    private String mBookId;
    /**
     * Set by onResultOk; while null, the title, topic and type stay unset and the cancel button
     * does nothing.
     */
    private ConfRoomBookListBean.RoomInfoBean mRoomInfo;
    private SuperMenuItemView mivConfTopic;
    private SuperMenuItemView mivConfType;

    @Override
    public final BasePresenter getPresenter() {
        // Creates the MeetingPresenter on the first call and returns that same instance
        // afterwards.
        return (MeetingPresenter) (mPresenter == null ? mPresenter = new MeetingPresenter() : mPresenter);
    }

    @Override
    public final void initView() {
        super.initView();
        mDefaultNavigation = mNavigationbuilder.build();
        // The intent must carry a "bean" extra, because the next line dereferences it without a
        // null check.
        mBean = (ConfRoomBookListBean) getIntent().getSerializableExtra("bean");
        mBookId = mBean.getBookId();
        mTvChangeReserve = findViewById(R.id.tv_change_reserve);
        mTvCancelReserve = findViewById(R.id.tv_cancel_reserve);
        mivConfTopic = findViewById(R.id.miv_conf_topic);
        mivConfType = findViewById(R.id.miv_conf_type);
        mPickConfMan = findViewById(R.id.pick_conf_man);
        mTvChangeReserve.setOnClickListener(this);
        mTvCancelReserve.setOnClickListener(this);
        // Members are only displayed here, so the picker is made unclickable.
        mPickConfMan.setCanClick(false);
        onResultOk();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_change_reserve) {
            Intent intent = new Intent(mActivity, WorkConfRoomEditActivity.class);
            intent.putExtra("bean", mBean);
            // Request code 1 is the value onActivityResult matches to close this screen after a
            // successful edit.
            startActivityForResult(intent, 1);

        } else if (i == R.id.tv_cancel_reserve) {
            if (mRoomInfo != null) {
                Map<String, List<Integer>> map = new HashMap<>();
                List<Integer> bookIds = new ArrayList<>();
                // The id is sent as a one-element integer list, so book id "42" becomes
                // {"bookIds":[42]}.
                bookIds.add(DateUtils2.parseIntSafe(mBookId));
                map.put("bookIds", bookIds);
                String params = JSON.toJSONString(map);
                // Nothing is deleted at this point; the payload and this activity are handed to
                // the listener that the dialog calls.
                ConfDialogs.showConfirmDialog(mActivity
                        , mActivity.getString(R.string.conf_cancel_reserve)
                        , StringUtils.concat("取消", mRoomInfo.getFloor(), mRoomInfo.getConfRoomName() + "预定")
                        , new ConfRoomDeleteClickListener(this, params));
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_work_conf_room_check;
    }

    @Override
    public final void onResultOk() {
        mRoomInfo = mBean.getRoomInfo();
        if (mRoomInfo != null) {
            String title = StringUtils.concat(mRoomInfo.getFloor(), mRoomInfo.getConfRoomName());
            // The bar was built in initView before this runs, so the title is written into its
            // params and also pushed to the title view.
            TitleBar.Builder.Params params = mDefaultNavigation.getParams();
            params.title = title;
            mDefaultNavigation.setText(com.yuntongxun.plugin.common.R.id.title, params.titleSize, params.titleColor, title);
            mivConfTopic.setCenterRightText(Preconditions2.nullToEmpty(mBean.getConfRoomTopic()));
            mivConfType.setCenterRightText(Preconditions2.nullToEmpty(mBean.getConfRoomType()));
            mPickConfMan.clearTotalManDrawables();
        }
        // Members are converted even when room info is null; each memberId becomes the account and
        // userName becomes the display name. A null list leaves the picker untouched.
        List<MembersBean> memberBeans = mBean.getMembers();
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

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every RESULT_OK return stops here without reaching the base class, but only request code
        // 1 passes RESULT_OK on to the caller and finishes. Other result codes go to the base
        // class.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
