/*
 * Shows the full member list of a conference. Data arrives as a sticky ConfDetailBean event on the
 * main thread. getMemberList appends the event's getConferenceDetailAllMemberList result to
 * memberList, the list given to MemberListAdapter3 in initView. Item clicks go to a
 * MemberListItemClickListener holding this activity.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.ConfDetailBean;
import org.greenrobot.eventbus.EventBus;
import app.core.MemberListAdapter3;
import org.greenrobot.eventbus.Subscribe;
import app.core.TitleBar;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/plugin_conference/ytxConferenceMemberListActivity")
public class YtxConferenceMemberListActivity extends ConferenceBaseActivity implements View.OnClickListener {

  private RecyclerView recyclerView;
  /**
   * Rows come only from the appends in getMemberList; nothing here removes them.
   */
  List<ConfDetailBean> memberList = new ArrayList<>();
  private MemberListAdapter3 memberListAdapter;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_conference_member_list;
  }

  @Override
  public final void initView() {
    recyclerView = findViewById(R.id.recycler_view);

    recyclerView = findViewById(R.id.recycler_view);

    memberListAdapter = new MemberListAdapter3(this, memberList);

    recyclerView.setLayoutManager(new LinearLayoutManager(YtxConferenceMemberListActivity.this));
    recyclerView.setAdapter(memberListAdapter);
    memberListAdapter.setOnItemClickListener(new MemberListItemClickListener(this));
  }

  @Override
  public final void setupNavigationBar() {
    TitleBar.Builder builder = new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.ll_member_root));
    builder.setTitle(getString(R.string.conf_member_people));
    builder.enableBoldTitle();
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
  public void onClick(View view) {
    int id = view.getId();
    // Only iv_back is handled; clicks from any other view are ignored.
    if (id == R.id.iv_back) {
      finish();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // EventBus.b().k(this) precedes super.onCreate, and onDestroy makes the matching
    // EventBus.b().m(this) call.
    EventBus.getDefault().register(this);
    super.onCreate(savedInstanceState);
    initView();
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void getMemberList(ConfDetailBean item) {
    // A null event is ignored. A non-null event appends its list, so repeated deliveries add their
    // rows after the existing ones.
    if (item == null) {
      return;
    }
    // This result must not be null, because addAll throws NullPointerException on a null
    // collection.
    List<ConfDetailBean> list = item.getConferenceDetailAllMemberList();
    memberList.addAll(list);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
