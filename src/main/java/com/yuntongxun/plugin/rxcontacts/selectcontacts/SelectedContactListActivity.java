/*
 * Shows a list of employees taken from the intent and lets the user remove them by tapping a row.
 * Each tap removes that row, updates the count text and replaces the activity result with the full
 * list of removed indices. The caller therefore receives every removal made so far.
 */
package com.yuntongxun.plugin.rxcontacts.selectcontacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.R;

import java.util.ArrayList;

import app.core.BasePresenter;
import app.core.ContactListAdapter;

public class SelectedContactListActivity extends ECSuperActivity {
  public static final String LIST = "list";
  private TextView mCountTv;
  private ListView mListView;
  private ArrayList<RXEmployee> mCurrentList;
  /**
   * Each index is recorded as it was at the time of its tap, after earlier removals have shifted
   * the list. For example, removing row 2 and then row 2 again records [2, 2], which means the
   * original rows 2 and 3.
   */
  private ArrayList<Integer> mRemoveList = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_phone_delete;
  }

  @Override
  public BasePresenter getPresenter() {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setActionBarTitle(getString(com.yuntongxun.plugin.common.R.string.comm_selected_members));
    mCurrentList = getIntent().getParcelableArrayListExtra(LIST);
    mCountTv = (TextView)findViewById(R.id.phone_tv_num);
    mListView = (ListView)findViewById(R.id.phone_lv);
    if(mListView != null && mCurrentList != null) {
      mCountTv.setText(getString(R.string.s_select_tag, mCurrentList.size()));
    }
    final ContactListAdapter adapter = new ContactListAdapter(this,mCurrentList);
    mListView.setAdapter(adapter);
    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mCurrentList.remove(position);
        mRemoveList.add(position);
        adapter.notifyDataSetChanged();
        mCountTv.setText(getString(R.string.s_select_tag, mCurrentList.size()));
        Intent intent = new Intent();
        // The result goes out under the same LIST key the incoming employees used, but it now
        // holds Integer indices.
        intent.putIntegerArrayListExtra(LIST,mRemoveList);
        setResult(RESULT_OK,intent);
      }
    });
  }
}
