/*
 * Contact picker for choosing meeting participants. It forces a meeting selection mode on the
 * inherited contact selection screen, hides mobile contacts and the group entrance, and turns the
 * picked accounts into WebEmployee entries. If departments were also picked, as reported earlier
 * through isHandleHasDepId, it asks the server for their members and merges them in before
 * broadcasting the list. Otherwise it broadcasts at once. The list is delivered as a
 * WebSelectEvent on EventDispatcher, deduplicated and ordered by account through CompareSet.
 */
package com.yuntongxun.rongxin.lite.ui.work;

import android.content.Context;
import android.os.Bundle;

import com.yuntongxun.plugin.common.entity.WebEmployee;
import com.yuntongxun.plugin.common.entity.event.WebSelectEvent;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.HFContactSelectUI;
import com.yuntongxun.rongxin.lite.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.core.ApiConfig;
import app.core.CallResponse;
import app.core.EmployeeManager;
import app.core.EventDispatcher;
import app.core.GroupCreateRequest;
import app.core.Logger6;
import app.core.SelectTypeFlags;
import app.core.StringUtils2;
import app.core.ToastUtil2;
import app.core.UserListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NeedDoSelectContacts extends HFContactSelectUI {
    private final static String TAG = "NeedDoSelectContacts";
    /**
     * Department ids from the latest isHandleHasDepId call. When this is null or empty, handle
     * skips the server lookup.
     */
    private List<String> departsId = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both extras are put on the intent before super.onCreate runs, so they are already
        // present when the inherited setup executes.
        getIntent().putExtra("list_attr", SelectTypeFlags.TYPE_MEETING_NETWORK);

        getIntent().putExtra("flag_type", 3);
        super.onCreate(savedInstanceState);
        boolean visibility = false;
        setActionBarShadowVisibility(visibility);
    }

    @Override
    public boolean showMobileContacts() {
        return false;
    }

    //群组按钮显示或隐藏
    @Override
    public boolean showGroupEntrance() {
        return false;
    }

    @Override
    public boolean handle(final Context context, List<String> idList) {
        // A null selection returns true without posting an event or closing the screen.
        if (idList == null) {
            return true;
        }

        // The TreeSet is keyed only on account, so a later entry with an account already present
        // is dropped and the first one added wins. Accounts must be non-null, because the
        // comparator calls compareTo on them.
        Set<WebEmployee> confMembers = new TreeSet<WebEmployee>(new CompareSet());
        // Final list that goes into the event. It is declared final so the asynchronous callback
        // below can fill it.
        final ArrayList<WebEmployee> confMembers1 = new ArrayList<>();

        for (int i = 0; i < idList.size(); i++) {
            WebEmployee emailPhone = new WebEmployee();
            RXEmployee employee = EmployeeManager.getInstance().getEmployee(idList.get(i));
            emailPhone.setAccount(idList.get(i));
            // The display name falls back to the raw account when the employee is not cached
            // locally or has an empty name. For example, account u1 with no cached employee shows
            // as u1.
            String dispayName = employee != null && !StringUtils2.isEmpty(employee.getUnm()) ? employee.getUnm() : idList.get(i);
            emailPhone.setName(dispayName);
            emailPhone.setPhotourl(employee != null ? employee.getUrl() : "");
            if(employee != null && employee.getDepartmentName() != null){
                emailPhone.setDepartName(employee.getDepartmentName());
            }
            confMembers.add(emailPhone);
        }

        if(departsId != null && departsId.size() > 0) {
            final Set<WebEmployee> finalConfMembers = confMembers;
            List<Integer> depts = new ArrayList<>();
            if (departsId != null && !departsId.isEmpty()) {
                Iterator<String> iterator = departsId.iterator();
                while (iterator.hasNext()) {
                    String unfo = iterator.next();
                    // Each department id must be a decimal integer string. A non-numeric one
                    // throws NumberFormatException here, before the dialog opens or any request is
                    // sent.
                    depts.add(Integer.parseInt(unfo));
                }
            }

            GroupCreateRequest request = new GroupCreateRequest();
            request.setDepartIds(depts);
            // The dialog is dismissed on every callback path below.
            showPostingDialog();
            ApiConfig.getDepartMembers(request, new Callback<CallResponse<UserListResponse>>() {
                @Override
                public void onResponse(Call<CallResponse<UserListResponse>> call, Response<CallResponse<UserListResponse>> response) {
                    dismissDialog();
                    if (response.code() == 200) {
                        try {
                            CallResponse<UserListResponse> body = response.body();
                            UserListResponse responseData = body.getResponse().getData();
                            // An empty member list skips the merge but still posts the
                            // individually picked people.
                            if(responseData != null && responseData.getData().size() > 0) {
                                for (UserListResponse.UserInfo unfo : responseData.getData()) {
                                    WebEmployee emailPhone = new WebEmployee();
                                    RXEmployee employee = EmployeeManager.getInstance().getEmployee(unfo.getAccount());
                                    emailPhone.setAccount(unfo.getAccount());
                                    String dispayName = employee != null && !StringUtils2.isEmpty(employee.getUnm()) ? employee.getUnm() : unfo.getAccount();
                                    emailPhone.setName(dispayName);
                                    emailPhone.setPhotourl(unfo.getUrl());
                                    if(unfo.getDnm() != null){
                                        emailPhone.setDepartName(unfo.getDnm());
                                    }
                                    // The set already holds the individually picked accounts. A
                                    // department member who was also picked individually therefore
                                    // keeps that earlier entry, including its locally cached photo
                                    // URL rather than the server's.
                                    finalConfMembers.add(emailPhone);
                                    // Accounts not yet cached locally are stored in
                                    // EmployeeManager, so later lookups by account find them.
                                    if (employee == null) {
                                        RXEmployee employeec = new RXEmployee();
                                        employeec.setAccount(unfo.getAccount());
                                        employeec.setUnm(unfo.getUnm());
                                        employeec.setUrl(unfo.getUrl());
                                        employeec.setUdid(unfo.getUdid());
                                        if (unfo.getUnm() != null) {
                                            employeec.setUnm(unfo.getUnm());
                                        }
                                        EmployeeManager.getInstance().putEmployee(unfo.getAccount(), employeec);
                                    }
                                }
                            }
                            // Results come out in the TreeSet's account order. For example, picks
                            // b and a plus department member c are posted as a, b, c.
                            confMembers1.addAll(finalConfMembers);
                            WebSelectEvent webviewEvent = new WebSelectEvent();
                            webviewEvent.setWebviewEvent(confMembers1);
                            EventDispatcher.getInstance().post(webviewEvent);
                            goBack();
                        } catch (Exception e) {
                            ToastUtil2.showToastRes(R.string.rx_add_dept_failed, 0);
                            confMembers1.addAll(finalConfMembers);
                            WebSelectEvent webviewEvent = new WebSelectEvent();
                            webviewEvent.setWebviewEvent(confMembers1);
                            EventDispatcher.getInstance().post(webviewEvent);
                            goBack();
                        }
                    } else {
                        // Non-200 responses reuse the failure path, so the individually picked
                        // members are still delivered.
                        onFailure(call, null);
                    }
                }
                @Override
                public void onFailure(Call call, Throwable t) {
                    Logger6.logDebug("createGroupByDepartID error:" + call.toString() + "error");
                    ToastUtil2.showToastRes(R.string.rx_add_dept_failed, 0);
                    confMembers1.addAll(finalConfMembers);
                    dismissDialog();
                    WebSelectEvent webviewEvent = new WebSelectEvent();
                    webviewEvent.setWebviewEvent(confMembers1);
                    EventDispatcher.getInstance().post(webviewEvent);
                    goBack();
                }
            });
        } else {
            confMembers1.addAll(confMembers);
            WebSelectEvent webviewEvent = new WebSelectEvent();
            webviewEvent.setWebviewEvent(confMembers1);
            EventDispatcher.getInstance().post(webviewEvent);
            goBack();
        }

        // finish runs right after the request is started, before its callback fires. The event is
        // posted later, from the callback.
        finish();

        return true;
    }

    @Override
    public boolean isHandleHasDepId(List<String> ids) {
        // Remembers the department ids for the next handle call, then defers to the base class for
        // the return value.
        this.departsId = ids;
        return super.isHandleHasDepId(ids);
    }

    /**
     * Orders entries by account string with case-sensitive String.compareTo. Equal accounts
     * compare as 0, so the TreeSet treats them as duplicates.
     */
    public class CompareSet implements Comparator<WebEmployee> {

        @Override
        public int compare(WebEmployee emailPhone, WebEmployee emailPhone2) {
            return emailPhone.getAccount().compareTo(emailPhone2.getAccount());
        }
    }
}
