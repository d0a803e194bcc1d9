/*
 * Lists the meeting rooms chosen for a booking and lets the user add or remove rooms. The list is
 * shared through the static ConferenceConstants.confRoomListCacheList. onResume reloads the list
 * from there each time the screen comes back, removeRoom writes the shortened list back, and the
 * confirm button stores the current list before closing. Tapping the add row routes to the
 * room-picker screen with the conference topic, which initView injected from the intent extras.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.base.ConferenceBasePresenterActivity;
import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;

import java.util.ArrayList;
import java.util.List;

import app.core.AbsNavigationBar;
import app.core.BasePresenter;
import app.core.ConferenceConstants;
import app.core.ConfRoomBookAdapter;
import app.core.MeetingPresenter;
import app.core.MultiTargetListener;
import app.core.RouterHelper;
import app.core.TitleBar;

@Route(path = "/plugin_conference/ytxConferenceSelectBookRoomActivity")
public class YtxConfSelectedBookRoomActivity extends ConferenceBasePresenterActivity implements View.OnClickListener {

  /**
   * Starts empty. From the first onResume on, it refers to the same list object held in
   * ConferenceConstants.confRoomListCacheList, not to a separate one.
   */
  List<ConfRoomBookListBean> selectConferenceRoomBookList = new ArrayList<>();

  // 创建 导航栏
  private TitleBar<AbsNavigationBar.NavigationBarOptions.NavigationBarParams> mNavigation;
  private ConfRoomBookAdapter selectRoomBookAdapter;

  /**
   * 指定传递过来的会议主题
   */
  @Autowired(name = "confTopic")
  String confTopic;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_selected_bookroom_list;
  }

  @Override
  public final BasePresenter getPresenter() {
    // The presenter is created on the first call, and the same instance is returned after that.
    if (mPresenter == null) {
      mPresenter = new MeetingPresenter();
    }
    return (MeetingPresenter) mPresenter;
  }

  @Override
  public final void initView() {
    RouterHelper.getInstance();
    // Injection must happen here, before onClick reads confTopic.
    RouterHelper.inject(this);

    RecyclerView mRecyclerView = findViewById(R.id.conf_add_room_rv);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(YtxConfSelectedBookRoomActivity.this));
    // The adapter starts with the empty list; the real rooms arrive in onResume through
    // setNewData.
    selectRoomBookAdapter = new ConfRoomBookAdapter(R.layout.conf_selected_room_item, selectConferenceRoomBookList);
    mRecyclerView.setAdapter(selectRoomBookAdapter);
    findViewById(R.id.conf_add_new_room_parent).setOnClickListener(this);
    selectRoomBookAdapter.setDeleteBookRoomListener(new MultiTargetListener(this, 21));
  }

  /**
   * Removes the room at position and publishes the shorter list to the shared cache, then
   * refreshes the adapter. position must be within the list, or remove throws
   * IndexOutOfBoundsException.
   */
  public static void removeRoom(YtxConfSelectedBookRoomActivity view, int position) {
    view.selectConferenceRoomBookList.remove(position);
    ConferenceConstants.confRoomListCacheList = view.selectConferenceRoomBookList;
    view.selectRoomBookAdapter.notifyDataSetChanged();
  }

  @Override
  public final void setupNavigationBar() {
    TitleBar.Builder builder = new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root));
    builder.setTitle(getString(R.string.conf_selected_room_title));
    builder.useDefaultTitleSize();
    builder.enableBoldTitle();
    builder.setTitleColor(com.yuntongxun.plugin.common.R.color.text_black_color);
    builder.setLeftIconRes(com.yuntongxun.plugin.common.R.drawable.ic_arrow_back);
    builder.setLeftText(getString(R.string.conf_back));
    builder.setLeftTextColor(com.yuntongxun.plugin.common.R.color.text_black_color);
    builder.setLeftTextVisibility(View.VISIBLE);
    builder.setRightTextVisibility(View.VISIBLE);
    builder.setRightText(getString(R.string.app_sure));
    builder.useDefaultRightTextSize();
    builder.setRightTextColor(R.color.conf_3377FF);
    builder.setFirstRightIconVisibility(View.GONE);
    builder.setSecondRightIconVisibility(View.GONE);
    builder.setRightTextOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only this button writes the list to the cache; the left button finishes without doing
        // so.
        ConferenceConstants.confRoomListCacheList = selectConferenceRoomBookList;
        finish();
      }
    });

    builder.setLeftOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mNavigation = builder.build();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.conf_add_new_room_parent) {
      RouterHelper.getInstance();
      // Sends isFromWork as the string "0" together with the topic. Any rooms added on that screen
      // show up here through the onResume reload.
      RouterHelper.build("/plugin_conference/WorkConfHoomActivity")
              .withString("isFromWork", "0")
              .withString("confTopic", confTopic)
              .navigation();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    // 赋值会议室信息
    selectConferenceRoomBookList = ConferenceConstants.confRoomListCacheList;
    // 更新适配器
    if (selectRoomBookAdapter != null) {
      selectRoomBookAdapter.setNewData(selectConferenceRoomBookList);
      selectRoomBookAdapter.notifyDataSetChanged();
    }
  }
}
