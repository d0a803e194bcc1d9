/*
 * Shows a timeline of join and leave records for a conference's members. Data arrives as a sticky
 * ConfDetailBean event, delivered on the main thread to getMemberInfo. Depending on
 * AppConfig.isConferencePlugin and the conference state, it either uses the members carried in the
 * event or calls ConferenceService.getHistoryMemberList. Each member becomes up to two
 * ConfDetailBean rows, a leave row then a join row, appended to recycleList, which the
 * MemberJoinAdapter displays.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.ArrayList;
import java.util.List;

import app.core.AppConfig;
import app.core.ConfDetailBean;
import app.core.ConfMembersListener;
import org.greenrobot.eventbus.EventBus;
import app.core.MemberJoinAdapter;
import app.core.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import app.core.TitleBar;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 群组展示成员状态
 */
@Route(path = "/plugin_conference/ytxConferenceMemberJoinActivity")
public class YtxConferenceMemberJoinActivity extends ConferenceBaseActivity {

  private RecyclerView recyclerView;
  /**
   * Rows are only ever appended and never cleared, so a second event adds its rows after those of
   * the first.
   */
  private List<ConfDetailBean> recycleList = new ArrayList<>();

  private MemberJoinAdapter adapter;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_ytx_conference_member_join;
  }

  @Override
  public final void initView() {
    recyclerView = findViewById(R.id.recycler_view);
    adapter = new MemberJoinAdapter(R.layout.item_member_join, recycleList);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
  }

  @Override
  public final void setupNavigationBar() {
    TitleBar.Builder builder = new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.conf_detail_root));
    builder.setTitle(getString(R.string.conf_member_state));
    builder.enableBoldTitle();
    builder.showLeftIcon();
    builder.setFirstRightIconVisibility(View.GONE);
    builder.setSecondRightIconVisibility(View.GONE);
    builder.setLeftOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    builder.build();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // EventBus.b().k(this) runs before super.onCreate; onDestroy makes the matching
    // EventBus.b().m(this) call.
    EventBus.getDefault().register(this);
    super.onCreate(savedInstanceState);
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void getMemberInfo(ConfDetailBean item) {
    // In the plugin build, the event's own member list is always used. Otherwise only confState 1
    // triggers the history fetch, with a null confId sent as an empty string and the results going
    // to a ConfMembersListener holding this activity and the item.
    if (AppConfig.isConferencePlugin) {
      // A null member list is replaced by an empty one, so setMembers never iterates over null.
      setMembers(item.confMembers == null ? new ArrayList<>() : item.confMembers);
    } else {
      if (item.confState == 1) {
        ConferenceService.getHistoryMembers(item.confId == null ? "" : item.confId, 1, new ConfMembersListener(this, item));
      } else {
        setMembers(item.confMembers == null ? new ArrayList<>() : item.confMembers);
      }
    }

  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }


  /**
   * For each member, adds a leave row (conferenceState 1) if getLeaveTime is non-empty, then a
   * join row (conferenceState 0) if getJoinTime is non-empty. Example: a member with both times
   * adds two rows, leave first; a member with neither adds none. The adapter is refreshed once,
   * after the loop.
   */
  public final void setMembers(List<YHCConfMember> memberList) {
    for (YHCConfMember member : memberList) {
      //离开会议的用户。 添加一条离开记录。
      if (!StringUtils2.isEmpty(member.getLeaveTime())) {
        ConfDetailBean bean = new ConfDetailBean();
        bean.name = member.getName();
        bean.conferenceState = 1;
        bean.conferenceLeaveTime = member.getLeaveTime();

        recycleList.add(bean);
      }
      if (!StringUtils2.isEmpty(member.getJoinTime())) {
        ConfDetailBean bean = new ConfDetailBean();
        bean.name = member.getName();
        bean.conferenceState = 0;
        bean.conferenceJoinTime = member.getJoinTime();
        recycleList.add(bean);
      }

    }
    // If the adapter has not been built yet, the refresh is skipped, but the rows stay in
    // recycleList.
    if (adapter != null) {
      adapter.setNewData(recycleList);
    }
  }

  /**
   * Applies the same row rules as setMembers to ECConferenceMemberInfo, taking names from
   * getUserName. An empty list returns at once. This method only appends to view.recycleList and
   * does not notify the adapter.
   */
  public static void buildMemberStates(YtxConferenceMemberJoinActivity view, List<ECConferenceMemberInfo> memberInfoList) {
    if (memberInfoList.size() == 0) {
      return;
    }
    for (ECConferenceMemberInfo info : memberInfoList) {
      //离开会议的用户。 添加一条离开记录。
      if (!StringUtils2.isEmpty(info.getLeaveTime())) {
        ConfDetailBean bean = new ConfDetailBean();
        bean.name = info.getUserName();
        bean.conferenceState = 1;
        bean.conferenceLeaveTime = info.getLeaveTime();

        view.recycleList.add(bean);
      }
      if (!StringUtils2.isEmpty(info.getJoinTime())) {
        ConfDetailBean bean = new ConfDetailBean();
        bean.name = info.getUserName();
        bean.conferenceState = 0;
        bean.conferenceJoinTime = info.getJoinTime();
        view.recycleList.add(bean);
      }

    }
  }

}
