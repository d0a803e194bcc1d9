/*
 * Contact picker that acts on the chosen accounts according to a group type read from the intent
 * in onCreate. Type 0 asks the server to create a group from the picked members and selected
 * departments, then opens the new chat. Type 1 expands selected departments into member accounts
 * and passes all accounts to ChattingImpl.setResult. Type 3 opens InterPhoneChatActivity with the
 * accounts, and type 2 only logs. Department IDs reach handle through isHandleHasDepId, so that
 * callback must run before handle for departments to count.
 */
package com.yuntongxun.rongxin.lite.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;
import com.yuntongxun.plugin.rxcontacts.HFContactSelectUI;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.impl.ChattingImpl;
import com.yuntongxun.rongxin.lite.ui.interphone.InterPhoneChatActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.ApiConfig;
import app.core.ApiService;
import app.core.AppConfig;
import app.core.BackwardSupportUtil;
import app.core.CallResponse;
import app.core.Envelope;
import app.core.GroupCreateRequest;
import app.core.GroupHelper;
import app.core.Logger6;
import app.core.RequestWrapper;
import app.core.SelectTypeFlags;
import app.core.ToastUtil2;
import app.core.UserListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupSelectContacts extends HFContactSelectUI {

    private static final String TAG = ".GroupSelectContacts";
    public static final String FLAG_GROUP_TYPE = "flag_group_type";

    /**
     * Set in onCreate from FLAG_GROUP_TYPE, with a default of 0.
     */
    private int groupType = 0;

    /**
     * Stays null until isHandleHasDepId stores the selected departments; handle reads it for types
     * 0 and 1.
     */
    private List<String> departsId = null;

    @Override
    public boolean handle(Context context, List<String> contacts, List<String> contactId) {
        return super.handle(context, contacts, contactId);
    }

    @Override
    public boolean handle(Context paramContext, List<String> members) {
        // A null list is treated as empty so the sizing and loops below still work.
        if (members == null) {
            members = new ArrayList<>();
        }
        // The array has the same length as members, and a slot stays null when its member is empty
        // or starts with "G" in either case. For example, ["a","g12",""] gives ["a",null,null], so
        // positions still line up with members.
        String[] creatorAccount = new String[members.size()];

        for (int i = 0; i < members.size(); i++) {
            if (!BackwardSupportUtil.isEmpty(members.get(i)) && !members.get(i).toUpperCase().startsWith("G")) {
                creatorAccount[i] = members.get(i);
            }
        }

        switch (groupType) {
            case 0:{
                final List<String> contacts = members;
                List<Integer> dIds = new ArrayList<>();
                if (departsId != null && !departsId.isEmpty()) {
                    for (String depId : departsId) {
                        // Department IDs must be decimal integer strings, because parseInt throws
                        // NumberFormatException for anything else.
                        dIds.add(Integer.parseInt(depId));
                    }
                }
                GroupCreateRequest groupCreateRequest = new GroupCreateRequest();
                groupCreateRequest.setAccount(AppMgr.getAccount());

                // With no members, the generic group string is used as the name; otherwise
                // ImChatManager builds the name from the contacts.
                String groupName = contacts.isEmpty() ? getString(com.yuntongxun.plugin.im.R.string.group) :ImChatManager.getInstance().buildGroupName(paramContext,contacts);
                groupCreateRequest.setGroupName(groupName);
                groupCreateRequest.setDepartIds(dIds);
                groupCreateRequest.setMembers(contacts);
                groupCreateRequest.setDefaultType();
                // The dialog is shown before the asynchronous call, and both callbacks dismiss it.
                showPostingDialog();

                Callback<JSONObject> callback = new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        dismissDialog();
                        Logger6.logDebug("createGroupByDepartID :" + response.body() +
                                " code:" + response.code() + " msg:" + response.message());
                        // Only HTTP 200 with a "Response" object is acted on: its "body" field is
                        // the new group ID, whose details are fetched and stored and whose chat is
                        // opened before this screen closes. Other status codes only dismiss the
                        // dialog and leave the screen open.
                        if (response.code() == 200) {
                            JSONObject rootBody = response.body();
                            if (rootBody != null) {
                                JSONObject envelopObj = rootBody.getJSONObject("Response");
                                if (envelopObj != null) {
                                    String grpId = envelopObj.getString("body");
                                    JSONObject statusObj = envelopObj.getJSONObject("head");
                                    String statusMsg = statusObj.getString("statusMsg");

                                    GroupHelper.queryGroupDetail(grpId, false);
                                    ImChatManager.getInstance().openChattingByAccount(GroupSelectContacts.this,grpId,false);
                                    goBack();
                                }
                            }
                        }
                    }


                    @Override
                    public void onFailure(Call call, Throwable t) {
                        Logger6.logDebug("createGroupByDepartID error:" + call.toString() + "error");
                        ToastUtil2.showToastMessage(GroupSelectContacts.this.getString(com.yuntongxun.plugin.im.R.string.ytx_start_group_chat_failed), Toast.LENGTH_SHORT);
                        dismissDialog();
                        goBack();
                    }
                };

                //根据部门创建群组
                ApiService service = BaseRequestService.getRetrofit().create(ApiService.class);
                // The request is wrapped in an Envelope and then a RequestWrapper before
                // ApiService.createGroup is called.
                Envelope<GroupCreateRequest> envelope = new Envelope<>(new GroupCreateRequest(groupCreateRequest));
                Call<JSONObject> createCall = service.createGroup(new RequestWrapper<GroupCreateRequest>(envelope));
                createCall.enqueue(callback);
                // Returns false at once, without calling super.handle. The outcome arrives only
                // through the callback.
                return false;
            }

            case 1: {
                // With departments selected, their members are fetched asynchronously. Without
                // departments, the filtered picked accounts go straight to setResult.
                if(departsId!=null && departsId.size()>0){
                    final List<String> contacts = members;
                    List<Integer> dIds = new ArrayList<>();
                    if (departsId != null && !departsId.isEmpty()) {
                        for (String depId : departsId) {
                            dIds.add(Integer.parseInt(depId));
                        }
                    }
                    GroupCreateRequest groupCreateRequest = new GroupCreateRequest();

                    groupCreateRequest.setDepartIds(dIds);
                    showPostingDialog();
                    ApiConfig.queryDepartMembers(groupCreateRequest, new Callback<CallResponse<UserListResponse>>() {
                        @Override
                        public void onResponse(Call<CallResponse<UserListResponse>> call, Response<CallResponse<UserListResponse>> response) {
                            dismissDialog();
                            Logger6.logDebug("createGroupByDepartID :" + response.body() +
                                    " code:" + response.code() + " msg:" + response.message());
                            if (response.code() == 200) {
                                try {
                                    UserListResponse userListResponse = response.body().getResponse().getData();
                                    List<String> members = new ArrayList<>();
                                    if (userListResponse != null && userListResponse.getData().size() > 0) {
                                        for (UserListResponse.UserInfo creator : userListResponse.getData()) {
                                            members.add(creator.getAccount());
                                        }
                                        // contacts is the same list object as members, so
                                        // department accounts are added after the picked ones and
                                        // duplicates are kept. The array is then rebuilt with the
                                        // same empty or "G" filter used above.
                                        contacts.addAll(members);
                                        String[] creatorAccount = new String[contacts.size()];

                                        for (int i = 0; i < contacts.size(); i++) {
                                            if (!BackwardSupportUtil.isEmpty(contacts.get(i)) && !contacts.get(i).toUpperCase().startsWith("G")) {
                                                creatorAccount[i] = contacts.get(i);
                                            }
                                        }
                                        ChattingImpl.setResult(creatorAccount);
                                    }
                                } catch (Exception e) {
                                    ToastUtil2.showToastRes(R.string.rx_invite_dept_member_failed, Toast.LENGTH_SHORT);
                                    dismissDialog();
                                    goBack();
                                    return;
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            Logger6.logDebug("createGroupByDepartID error:" + call.toString() + "error");
                            ToastUtil2.showToastRes(R.string.rx_invite_dept_member_failed, Toast.LENGTH_SHORT);
                            dismissDialog();
                            goBack();
                        }
                    });
                }else{
                    ChattingImpl.setResult(creatorAccount);
                }
                break;
            }
            case 2: {
                Logger6.logDebug("Wbss is not support");
                break;
            }
            case 3:
                // Passes the filtered array, including its null slots, as the meeting members
                // extra.
                Intent mInent = new Intent(this, InterPhoneChatActivity.class);
                mInent.putExtra("com.yuntongxun.Meeting.meetingMembers", creatorAccount);
                startActivity(mInent);
                break;

            default:
                break;
        }
        // Types 1, 2, 3 and any other value reach super.handle. For type 1 this happens before the
        // department lookup returns.
        return super.handle(paramContext, members);

    }

    @Override
    public boolean hideEnterpriseEntrance() {
        return AppConfig.IS_SHOW_FRIEND;
    }

    @Override
    public boolean isHandleHasDepId(List<String> departs) {
        // Stores the selection so a later handle call can include these departments.
        this.departsId = departs;
        return super.isHandleHasDepId(departs);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Extras are written before super.onCreate so they are already in the intent when the base
        // class starts.
        groupType = getIntent().getIntExtra(FLAG_GROUP_TYPE, 0);
        int flags = SelectTypeFlags.TYPE_START_CHAT;
        // Clears the bit with value 2 from the start-chat flags before storing them as
        // "list_attr".
        flags &= ~2;
        getIntent().putExtra("list_attr", flags);
        if (groupType == 2) {
            //这里WBSS上限
            int limitMaxCount = getIntent().getIntExtra("max_limit_num", 0);
            if (limitMaxCount > 0) {
                getIntent().putExtra("max_limit_num", limitMaxCount);
            }

        }
        super.onCreate(savedInstanceState);
        setActionBarShadowVisibility(false);
        setSelectMarginBottom();
        // The same AppConfig flag also drives hideEnterpriseEntrance, so both settings change
        // together.
        if (AppConfig.IS_SHOW_FRIEND){
            hideSelectSearchView();
        }
    }
}
