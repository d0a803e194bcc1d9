/*
 * Shows the current meeting members, minus the user's own member, and removes one when it is
 * tapped. list is a copy of PhoneMeetingService.getMembers() with the self member taken out.
 * Members who have joined are removed through PhoneMeetingService.removeMember, and they leave
 * list only when RemoveMemberListener reports success. Other invited or usual members are removed
 * from both lists at once. The member field carries the tapped member from the click handler to
 * that asynchronous callback.
 */
package com.yuntongxun.plugin.phonemeeting.conf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.phonemeeting.bean.PhoneMeetingMember;

import java.util.ArrayList;
import java.util.List;

import app.core.LoadingDialog2;
import app.core.PhoneMeetingMemberAdapter;
import app.core.ToastUtil2;

/**
 * 全部成员（包括被邀请者）
 */
public class NPhoneDeleteActivity extends ECSuperActivity {
	
	private ListView phone_lv;
	private PhoneMeetingMemberAdapter adapter;
	private List<PhoneMeetingMember> list;
	private TextView phone_tv_num;
	private LoadingDialog2 mProgress;
	/**
	 * This is the most recently tapped member, and the removal callback deletes this entry from
	 * list.
	 */
	private PhoneMeetingMember member;
	@Override
	public final int getLayoutId() {
		return com.yuntongxun.plugin.phonemeeting.R.layout.activity_nphone_delete;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setActionBarTitle(getString(com.yuntongxun.plugin.common.R.string.comm_selected_members));
		phone_tv_num = (TextView) findViewById(com.yuntongxun.plugin.phonemeeting.R.id.phone_tv_num);
		phone_lv = (ListView) findViewById(com.yuntongxun.plugin.phonemeeting.R.id.phone_lv);
		List<PhoneMeetingMember> members = PhoneMeetingService.getMembers();
		PhoneMeetingMember selfMember = PhoneMeetingService.getSelfMember();
		// Working on a copy means that hiding the self member changes only what is displayed, not
		// the service's member list.
		List<PhoneMeetingMember> temp = new ArrayList<PhoneMeetingMember>();
		temp.addAll(members);
		if(temp.size() > 0 && selfMember != null){
			temp.remove(selfMember);
		}
		this.list = temp;
		phone_tv_num.setText(String.format(getString(com.yuntongxun.plugin.common.R.string.comm_selected_person), this.list.size()+""));
		adapter = new PhoneMeetingMemberAdapter(this,this.list);
		phone_lv.setAdapter(adapter);
		
		//监听 PhoneMeetingService 中删除成员接口的返回值
		PhoneMeetingService.setRemoveMemberListener(new PhoneMeetingService.RemoveMemberListener() {
			
			@Override
			public final void onRemoveResult(int status, String userPhoneNumber) {
				// On success, the tapped member is dropped, the list is refreshed and the progress
				// dialog is closed. On failure, a toast shows the reported number. The count is
				// updated in both cases.
				if(status == MeetingCodes.VAR_REMOVE_MEMBER){
					list.remove(member);
					adapter.notifyDataSetChanged();
					dismissProgress();
				}
				else if(status == MeetingCodes.VAR_REMOVE_FAIl){
					dismissProgress();
					ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.common.R.string.str_remove_fail)+userPhoneNumber, 0);
				}
				//更新数量
				phone_tv_num.setText(String.format(getString(com.yuntongxun.plugin.common.R.string.comm_selected_person), list.size()+""));
			}
		});
			
		phone_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				member =  list.get(position);
				// A joined member needs the service call. A progress dialog is shown until
				// onRemoveResult answers.
				if(member.isJoined()){
					showProgress(getString(com.yuntongxun.plugin.common.R.string.loading_press), true);
					PhoneMeetingService.removeMember(member, ECMeetingManager.ECMeetingType.MEETING_MULTI_VOICE);
				}
				else if(member.type == PhoneMeetingMember.Type.UN_ACCEPT || member.type == PhoneMeetingMember.Type.USUAL){
					list.remove(member);
					PhoneMeetingService.getMembers().remove(member);
					adapter.notifyDataSetChanged();
					phone_tv_num.setText(String.format(getString(com.yuntongxun.plugin.common.R.string.comm_selected_person), list.size()+""));
				}	
			}
		});
		// RESULT_OK is set as soon as the screen is created, so the caller receives it however the
		// screen is closed.
		setResult(Activity.RESULT_OK, new Intent());
	}
	
	public final void dismissProgress() {
		// mProgress is cleared after dismissing, so a repeat call does nothing until showProgress
		// creates a new dialog.
		if (this.mProgress != null && this.mProgress.isShowing()) {
			this.mProgress.dismiss();
			this.mProgress = null;
		}
	}

	public final void showProgress(String message, boolean dismissAuto) {
		// A new dialog is built on each call, and its message is replaced with the given text.
		// Touching outside the dialog cancels it.
		this.mProgress = new LoadingDialog2(this,com.yuntongxun.plugin.common.R.string.loading_press);
		this.mProgress.setMessage(message);
		this.mProgress.setCanceledOnTouchOutside(true);
		this.mProgress.show();
	}
}
