/*
 * Shows a contact's detail screen for either an enterprise employee or a phone-book contact,
 * chosen by the "isEmployee" intent extra. onCreate binds the views, reads the employee, account
 * and mobilecontact extras, fills the screen through refreshContactInfo when an employee was
 * passed, then asks AccountRequests to load the account again with an
 * EnterpriseContactLoadCallback. refreshContactInfo computes the flags (canChatLv, canDataLv,
 * isFriend, isCanChat, isFreeze, isDeparture) that refreshCapabilityButtons, updateVideoCapability
 * and capabilityClickListener read later, so it must run before them. Public static accessors let
 * the separate listener classes read and change this activity's state. Friend and special-focus
 * broadcasts re-read some flags and redraw only the affected views.
 */
package com.yuntongxun.plugin.rxcontacts.contact;

import org.greenrobot.greendao.query.WhereCondition;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.InfoSettingItem;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileUser;
import com.yuntongxun.plugin.rxcontacts.myfriend.FriendHelper;

import java.util.ArrayList;
import java.util.List;

import app.core.AccountRequests;
import app.core.AuthTagChecker;
import app.core.AvatarPreviewListener;
import app.core.BackwardSupportUtil;
import app.core.BasePresenter;
import app.core.CallTypes;
import app.core.ClientInfoManager;
import app.core.ContactDetailLongClickListener;
import app.core.ContactMenuListener;
import app.core.DepartmentChartClickListener;
import app.core.DepartmentDbTools;
import app.core.DemoUtils;
import app.core.EmployeeDbManager;
import app.core.EmployeeManager;
import app.core.EnterpriseCallClickListener;
import app.core.EnterpriseContactCloseListener;
import app.core.EnterpriseContactLoadCallback;
import app.core.EnterpriseLongClickListener;
import app.core.EnterpriseManager;
import app.core.EnterpriseMenuListener;
import app.core.ActionMenuItemSelectedListener;
import app.core.FriendActionClickListener;
import app.core.EmailLongClickListener;
import app.core.DepartmentLongClickListener;
import app.core.LeaderClickListener;
import app.core.WorkMateClickListener;
import app.core.MobileClickListener;
import app.core.PhoneLongClickListener;
import app.core.PhoneMenuListener;
import app.core.FriendContactManager;
import app.core.GlideImageHelper;
import app.core.MenuHelper;
import app.core.MoreFunctionClickListener;
import app.core.NameFormatter;
import app.core.PermissionUtils;
import app.core.SpecialFocusCache;
import app.core.StatusBarUtil;
import app.core.StringUtils2;
import app.core.ToastUtil2;

/**
 * 联系人详情页面
 */
public class EnterpriseContactDetailUI extends SuperPresenterActivity implements FriendHelper.OnFriendDeleteListener {

    /**
     * The employee being shown; refreshContactInfo replaces it with the cached copy looked up by
     * its account, so it must hold at least an account before that call.
     */
    private RXEmployee employee;
    /**
     * Phone-book contact from the "mobilecontact" extra, used only when isEmployee is false.
     */
    private MobileUser ecContacts;
    /**
     * Selects the employee or phone-book branch everywhere; onCreate defaults it to true when the
     * extra is absent.
     */
    private boolean isEmployee;

    /**
     * Re-read from FriendContactManager on every refresh and friend broadcast; drives the
     * add/delete friend button and isCanChat.
     */
    private boolean isFriend = false;

    /**
     * Controls whether img_focus is shown; set in refreshContactInfo and on the special-focus
     * broadcast.
     */
    private boolean isSpecialFocus;

    private ImageView avatar;
    private TextView nameTv;
    private TextView positionTv;
    private TextView signatureTv;
    private TextView friendCapability;
    private TextView smsCapability;
    private TextView phoneCapability;
    private TextView sendMsgbility;
    private TextView videoCapability;

    private View capabilities;

    private TextView tv_comp;

    private ImageView img_focus;

    /**
     * Number and display name staged before callPhone so the same call can be replayed from
     * onRequestPermissionsResult after the user grants CALL_PHONE.
     */
    private String call_phoneNum;
    private String call_phoneName;

    /**
     * Mobile and mail text as displayed, or "******" when the data permission is missing or the
     * employee has left; the long-click listeners read them through getTelStr and getEmailStr.
     */
    private String mTelStr;
    private String mEmailStr;

    private InfoSettingItem mobileView;
    private InfoSettingItem leaderView;
    private InfoSettingItem departmentView;
    private InfoSettingItem emailView;
    private InfoSettingItem nameView;
    private InfoSettingItem positionView;
    private InfoSettingItem workMateView;

    private LinearLayout tipPhoneContact;
    private LinearLayout ll_sign;
    private LinearLayout activity_enterprise;

    private View popupView;
    private PopupWindow popupWindow;

    /**
     * Account from the intent, used to load the contact when no employee object was passed.
     */
    private String account;
    private TranslateAnimation animation;

    /**
     * Created lazily and reused by both showEcContactMenu and showContactMenu.
     */
    private MenuHelper mContentMenuHelper;

    /**
     * Set from the employee status: "4" sets isFreeze, "3" sets isDeparture.
     */
    private boolean isFreeze;
    private boolean isDeparture;

    /**
     * Results of the permission checks for the "chat" and "viewData" actions; both stay false in
     * the phone-book branch because only the employee branch and the friend broadcast assign them.
     */
    private boolean canChatLv;//可聊天权限
    private boolean canDataLv;//可查看数据权限
    /**
     * When true, phone, SMS and video actions stop with a toast asking the user to add the contact
     * as a friend first.
     */
    private boolean isCanChat;
    /**
     * Assigned only when the callback returns a recent-conversation collection; otherwise it keeps
     * its previous value.
     */
    private boolean isRecentConversation;


    /**
     * Shared handler for the capability buttons; it dispatches on the clicked view id and every
     * branch first passes the frozen/departed check.
     */
    private View.OnClickListener capabilityClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // A frozen or departed employee blocks every capability action; the check shows its
            // own toast.
            boolean isFreeze = checkEmployeeStatus(EnterpriseContactDetailUI.this);
            if (isFreeze) {
                return;
            }

            int i = v.getId();
            // Chat button: hands the employee's account and name to the host callback, and does
            // nothing if either the callback or the employee is missing.
            if (i == R.id.send_sms) {
                if (EnterpriseManager.getCallback() != null && getEmployee(EnterpriseContactDetailUI.this) != null)

                    EnterpriseManager.getCallback().onIMClick(getActivity(), getEmployee(EnterpriseContactDetailUI.this).getAccount(), getEmployee(EnterpriseContactDetailUI.this).getUnm());

            } else if (i == R.id.phoneCapability || i == R.id.smsCapability) {
                String phoneNum;
                String displayName;
                // Phone-book contact: whenever a contact is present showEcContactMenu opens a
                // menu, which then handles the call or SMS, and this handler returns.
                if (!isEmployee) {
                    if (showEcContactMenu(EnterpriseContactDetailUI.this, R.id.phoneCapability == v.getId())
                            || getEcContacts(EnterpriseContactDetailUI.this) == null) {
                        return;
                    }
                    phoneNum = getEcContacts(EnterpriseContactDetailUI.this).getPhoneNum();
                    // Display name falls back to the contact's account when the name is empty.
                    displayName = StringUtils2.isEmpty(getEcContacts(EnterpriseContactDetailUI.this).getName()) ? getEcContacts(EnterpriseContactDetailUI.this).getAccount() : getEcContacts(EnterpriseContactDetailUI.this).getName();
                } else {
                    if (getEmployee(EnterpriseContactDetailUI.this) == null) {
                        return;
                    }
                    phoneNum = getEmployee(EnterpriseContactDetailUI.this).getMtel();
                    // Display name falls back to the mobile number; an empty number ends the
                    // action with no feedback.
                    displayName = StringUtils2.isEmpty(getEmployee(EnterpriseContactDetailUI.this).getUnm()) ? getEmployee(EnterpriseContactDetailUI.this).getMtel() : getEmployee(EnterpriseContactDetailUI.this).getUnm();
                    if (TextUtils.isEmpty(phoneNum)) {
                        return;
                    }
                    // The isCanChat block applies to employees only, after the number has been
                    // found.
                    if (isCanChat) {
                        ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_please_add_friends_and_try_again, 0);
                        return;
                    }
                }

                if (R.id.phoneCapability == v.getId()) {
                    if (EnterpriseManager.getCallback() != null) {
                        // The number and name are stored in fields rather than passed on so that
                        // callPhone can run again after the permission prompt.
                        call_phoneNum = phoneNum;
                        call_phoneName = displayName;
                        callPhone();
                    }
                } else if (R.id.smsCapability == v.getId()) {
                    if (EnterpriseManager.getCallback() != null) {
                        EnterpriseManager.getCallback().onSmsClick(getActivity(), phoneNum);
                    }
                }
            } else if (i == R.id.videoCapability) {
                if (isCanChat) {
                    ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_please_add_friends_and_try_again, 0);
                    return;
                }
                if (EnterpriseManager.getCallback() != null && getEmployee(EnterpriseContactDetailUI.this) != null)

                    EnterpriseManager.getCallback().onVideoClick(getActivity(), getEmployee(EnterpriseContactDetailUI.this).getAccount(), getEmployee(EnterpriseContactDetailUI.this).getUnm());
            }

        }
    };

    /**
     * 判断当前员工状态，如果被冻结或已离职，提示信息
     */
    public static boolean checkEmployeeStatus(EnterpriseContactDetailUI g) {
        // Only employees are checked; frozen is tested before departed, so a contact with both
        // flags gets the frozen message. Returns true when the caller must stop.
        if (g.isEmployee && g.isFreeze) {
            ToastUtil2.showToastRes(R.string.chatting_already_isFreeze, 0);
            return true;
        } else if (g.isEmployee && g.isDeparture) {
            ToastUtil2.showToastRes(R.string.chatting_already_departure, 0);
            return true;
        }
        return false;
    }

    /**
     * 获取员工
     */
    public static RXEmployee getEmployee(EnterpriseContactDetailUI g) {
        return g.employee;
    }

    /**
     * 获取是否为员工状态
     */
    public static boolean isEmployee(EnterpriseContactDetailUI g) {
        return g.isEmployee;
    }

    /**
     * Static accessors below expose private state to listener classes that hold a reference to
     * this activity.
     */
    public static MobileUser getEcContacts(EnterpriseContactDetailUI g) {
        return g.ecContacts;
    }

    public static boolean isCanChat(EnterpriseContactDetailUI g) {
        return g.isCanChat;
    }

    /**
     * Returns false only when there is no phone-book contact; otherwise it sets
     * ActionMenuItemSelectedListener as the menu callback, adds a ContactMenuListener item marked
     * for phone or SMS, shows the menu and returns true so the caller stops.
     */
    public static boolean showEcContactMenu(EnterpriseContactDetailUI g, boolean isPhone) {
        if (g.ecContacts == null) {
            return false;
        } else {
            if (g.mContentMenuHelper == null) {
                g.mContentMenuHelper = new MenuHelper(g.getActivity());
            }
            g.mContentMenuHelper.setActionCallback(new ActionMenuItemSelectedListener(g));
            g.mContentMenuHelper.addMenuItem(new ContactMenuListener(g, isPhone));
            g.mContentMenuHelper.show();
            return true;
        }
    }

    /**
     * Lets a menu listener stage the number that callPhone will dial.
     */
    public static void setCallPhoneNum(EnterpriseContactDetailUI g, String phoneNum) {
        g.call_phoneNum = phoneNum;
    }

    /**
     * Stores the given value as the name that callPhone passes to the host callback.
     */
    public static void setCallPhoneName(EnterpriseContactDetailUI g, String number) {
        g.call_phoneName = number;
    }

    public static void setEmployee(EnterpriseContactDetailUI g, RXEmployee employee) {
        g.employee = employee;
    }

    public static String getTelStr(EnterpriseContactDetailUI g) {
        return g.mTelStr;
    }

    /**
     * Builds the employee phone menu on the shared helper: EnterpriseMenuListener handles the
     * chosen item and PhoneMenuListener supplies the entry for the given number.
     */
    public static void showContactMenu(EnterpriseContactDetailUI g, String phoneNumber) {
        if (g.mContentMenuHelper == null) {
            g.mContentMenuHelper = new MenuHelper(g);
        }
        g.mContentMenuHelper.setActionCallback(new EnterpriseMenuListener(g));
        g.mContentMenuHelper.addMenuItem(new PhoneMenuListener(g, phoneNumber));
        g.mContentMenuHelper.show();
    }

    public static String getEmailStr(EnterpriseContactDetailUI g) {
        return g.mEmailStr;
    }

    public static InfoSettingItem getDepartmentView(EnterpriseContactDetailUI g) {
        return g.departmentView;
    }

    public static InfoSettingItem getLeaderView(EnterpriseContactDetailUI g) {
        return g.leaderView;
    }

    public static String getAccount(EnterpriseContactDetailUI g) {
        return g.account;
    }

    public static boolean isFriend(EnterpriseContactDetailUI g) {
        return g.isFriend;
    }


    /**
     * Redraws the whole screen from current data; it closes the activity when the contact can't be
     * found or the employee is frozen, and must run before the capability buttons are refreshed.
     */
    public final void refreshContactInfo() {
        if (!isEmployee) {
            // Without a phone-book contact there is nothing to show, so the screen closes.
            if (ecContacts == null) {
                finish();
            } else {
                tipPhoneContact.setVisibility(View.VISIBLE);
                // Shows the account when the contact has no name; signature, position and the
                // gender icon are cleared because a phone-book contact has none.
                String displayName = TextUtils.isEmpty(ecContacts.getName()) ? ""
                        + ecContacts.getAccount() :

                        ecContacts.getName();

                nameTv.setText(displayName);
                signatureTv.setText("");
                positionTv.setText("");
                nameTv.setCompoundDrawables(null, null, null, null);

                // Each number rewrites the same mobileView title and listeners, so the last number
                // decides: for a list of a landline then a mobile number the row ends up titled as
                // mobile and acts on the mobile number.
                List<String> phoneNumerList = ecContacts.getPhoneList();
                if (phoneNumerList != null && phoneNumerList.size() > 0) {
                    for (final String phoneNumber : phoneNumerList) {
                        if (CallTypes.isMobileNumber(phoneNumber)) {
                            mobileView.setTitleText(R.string.str_mobile);
                        } else {
                            mobileView.setTitleText(R.string.str_landline);
                        }
                        mobileView.setOnClickListener(new MobileClickListener(this, phoneNumber));
                        mobileView.setOnLongClickListener(new PhoneLongClickListener(this, phoneNumber));
                    }
                }
                // canChatLv is still false here, so in the phone-book branch this always disables
                // the video button.
                updateVideoCapability();


                leaderView.setVisibility(View.GONE);
                emailView.setVisibility(View.GONE);
                departmentView.setVisibility(View.GONE);

            }
        } else {
            tipPhoneContact.setVisibility(View.GONE);
            // Reloads the employee from the cache by account so the screen shows stored data
            // rather than only the intent copy; a cache miss closes the screen.
            employee = EmployeeDbManager.getInstance().getEmployeeCached(employee.getAccount());
            if (employee == null) {
                finish();
                return;
            } else {
                isFreeze = (employee.getUserStatus() != null && employee.getUserStatus().equals("4"));
                isDeparture = (employee.getUserStatus() != null && employee.getUserStatus().equals("3"));
                // A frozen employee closes the screen after a toast, while a departed employee
                // stays visible with masked details.
                if (isFreeze) {
                    ToastUtil2.showToastRes(R.string.chatting_already_isFreeze, 0);
                    finish();
                    return;
                }
                // Each permission check combines the authority config, the contact's level and
                // user info field 4 for one action name, "chat" here and "viewData" below.
                canChatLv = (EmployeeManager.getInstance().hasPermission(DemoUtils.replaceSubstring(
                        AppMgr.getAuthorityConfig(), employee.getLevel(), "chat"), employee.getLevel() + "&&" + AppMgr.getUserInfoField(4),
                        employee.getAccount()));
                canDataLv = (EmployeeManager.getInstance().hasPermission(DemoUtils.replaceSubstring(
                        AppMgr.getAuthorityConfig(), employee.getLevel(), "viewData"), employee.getLevel() + "&&" + AppMgr.getUserInfoField(4),
                        employee.getAccount()));
                if (EnterpriseManager.getCallback().getRecentConversation() != null) {
                    isRecentConversation = EnterpriseManager.getCallback()
                            .getRecentConversation().contains(employee.getAccount());
                }
                isFriend = FriendContactManager.getInstance().hasFriend(employee.getAccount());
                isSpecialFocus = SpecialFocusCache.getInstance().isSpecialFocusAccount(employee.getAccount());
                // isCanChat is true only for a non-friend where the contact's type equals 10 and
                // the current user is not a platform user, or the type is not 10 and the user is
                // one. Example: type "10", ordinary user, not a friend gives true, so calls are
                // blocked.
                if (employee.getType() != null) {
                    isCanChat = ((employee != null && employee.getType() == 10 && !AppMgr.isPlatformUser() && !isFriend)
                            || (employee != null && employee.getType() != 10 && AppMgr.isPlatformUser() && !isFriend));
                }

            }

            String displayName = "";
            // A departed employee's name is replaced by a fixed placeholder string.
            if (!isDeparture) {
                displayName = TextUtils.isEmpty(employee.getUnm()) ? "" + employee.getMtel() : NameFormatter.format(getActivity(), employee.getAccount(), employee.getUnm());

            } else {
                displayName = getString(R.string.departure_contact);
            }

            nameTv.setText(displayName);
            // A remote photo is loaded only when both URL and MD5 are present; otherwise a 24dp
            // placeholder is generated from the displayed name and the account.
            if (!BackwardSupportUtil.isEmpty(employee.getUrl())
                    && !BackwardSupportUtil.isEmpty(employee.getMd5())) {
                GlideImageHelper.displayPhoto(this, employee.getUrl(),
                        employee.getMd5(), nameTv.getText().toString(), employee.getAccount(), avatar);
            } else {
                avatar.setImageDrawable(GlideImageHelper.createPlaceholder(
                        BackwardSupportUtil.dipToPx(24, this), -1,
                        BackwardSupportUtil.nullToEmpty(nameTv.getText().toString()), -1, employee.getAccount()));
            }

            // The signature row is hidden when the signature is empty.
            ll_sign.setVisibility(TextUtils.isEmpty(employee.getSign()) ? View.GONE : View.VISIBLE);
            signatureTv.setText(TextUtils.isEmpty(employee.getSign()) ? "" : employee.getSign());
            //初始化性别图标
            Drawable leftDrawable = getResources().getDrawable(("1".equals(employee.getSex()) ? com.yuntongxun.plugin.common.R.drawable.woman_icon : com.yuntongxun.plugin.common.R.drawable.man_icon));
            // Bounds are set explicitly because setCompoundDrawables draws the drawable at the
            // bounds it is given.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            nameTv.setCompoundDrawables(null, null, leftDrawable, null);

            if (isSpecialFocus) {
                img_focus.setVisibility(View.VISIBLE);
            } else {
                img_focus.setVisibility(View.GONE);
            }
            // Example: with the "viewData" permission and an active employee the real mobile is
            // shown; without the permission, or once departed, the row shows "******".
            mTelStr = canDataLv && !isDeparture ? employee.getMtel() : "******";
            mobileView.setCheckText(mTelStr);
            mobileView.setOnLongClickListener(new EnterpriseLongClickListener(this));

            // An empty mail shows as an empty string, but only when the data permission is held
            // and the employee has not left.
            mEmailStr = canDataLv && !isDeparture ? StringUtils2.isEmpty(employee.getMail()) ? ""
                    : employee.getMail() : "******";
            emailView.setCheckText(mEmailStr);
            emailView.setOnLongClickListener(new EmailLongClickListener(this));

            // The name row shows the account, falls back to the mobile when the account is empty,
            // and shows the placeholder for a departed employee.
            String name = !isDeparture ? TextUtils.isEmpty(employee.getAccount())
                    ? "" + employee.getMtel() :
                    employee.getAccount() : getString(R.string.departure_contact);
            nameView.setCheckText(name);
            departmentView.setOnLongClickListener(new DepartmentLongClickListener(this));
            departmentView.setOnClickListener(new DepartmentChartClickListener(this));

            leaderView.setOnLongClickListener(new ContactDetailLongClickListener(this));
            leaderView.setOnClickListener(new LeaderClickListener(this));

            workMateView.setOnClickListener(new WorkMateClickListener(this));

            leaderView.setVisibility(View.VISIBLE);
            emailView.setVisibility(View.VISIBLE);


            // The video button label depends on whether AuthTagChecker reports tag 6.
            videoCapability.setText(!AuthTagChecker.getInstance().hasTag6() ? getString(R.string.ytx_voice) : getString(R.string.ytx_voice_video));


            leaderView.setCheckText(StringUtils2.isEmpty(employee.getLeaderUserName()) ? "" : employee.getLeaderUserName());
            positionView.setCheckText(StringUtils2.isEmpty(employee.getUp()) ? "" : employee.getUp());

            // Shows the parent of the employee's own department when one exists; a null or 0
            // parent id, or a parent missing from the database, leaves the employee's own
            // department.
            RXDepartment department = null;
            RXDepartment temp = DepartmentDbTools.getInstance().findByDid(employee.getUdid());
            if (temp != null && temp.getDpid() != null && temp.getDpid() != 0) {
                WhereCondition conditionProperty = RXDepartmentDao.Properties.Did.eq(temp.getDpid());
                ArrayList<RXDepartment> list = DepartmentDbTools.getInstance().loadWhere(conditionProperty);
                if (list != null && list.size() > 0) {
                    department = list.get(0);
                } else {
                    department = temp;
                }
            } else {
                department = temp;
            }

            if (employee.getType() != null || !StringUtils2.isEmpty(employee.getUdid())) {
                if (department != null) {
                    // Appends the chosen department's own parent. Example: employee in D whose
                    // parent is P and grandparent G gives "P/G"; with no grandparent it gives "P".
                    RXDepartment parentDepartment = DepartmentDbTools.getInstance().findByDid("" + department.getDpid());
                    if (parentDepartment != null) {
                        departmentView.setCheckText(department.getDnm() + "/" + parentDepartment.getDnm());
                    } else {
                        departmentView.setCheckText(department.getDnm());
                    }
                }
                mobileView.setVisibility(View.VISIBLE);
                // The header uses the employee's own department, not the chosen one: title
                // "Engineer" and department "D" give "Engineer | D", and if either is empty the
                // other is shown alone.
                if (temp != null) {
                    String title = StringUtils2.isEmpty(employee.getUp()) ? "" : employee.getUp();
                    String departName = StringUtils2.isEmpty(temp.getDnm()) ? "" : temp.getDnm();
                    if (StringUtils2.isEmpty(title) || StringUtils2.isEmpty(departName)) {
                        positionTv.setText(title + departName);
                    } else {
                        positionTv.setText(title + " | " + departName);
                    }
                }
            }
            // Capability buttons are shown for other people and hidden when the contact is the
            // logged-in user, whose own detail rows are all made visible.
            if (!AppMgr.getUserId().equals(employee.getAccount())) {
                sendMsgbility.setVisibility(View.VISIBLE);
                capabilities.setVisibility(View.VISIBLE);
            } else {
                capabilities.setVisibility(View.GONE);
                mobileView.setVisibility(View.VISIBLE);
                leaderView.setVisibility(View.VISIBLE);
                departmentView.setVisibility(View.VISIBLE);
                emailView.setVisibility(View.VISIBLE);
            }

            // Runs after every flag above is computed, since it reads canChatLv, canDataLv and
            // isFriend.
            refreshCapabilityButtons();

            // The company line shows the logged-in user's company, with a "not joined" string when
            // its name is blank.
            RXClientInfo info = ClientInfoManager.getInstance().findByAccount(AppMgr.getUserId());
            if (info != null) {
                String name2 = TextUtils.isEmpty(info.getCompanyname().trim()) ? getString(com.yuntongxun.plugin.login.R.string.login_not_joined_the_company) : info.getCompanyname();
                tv_comp.setText(name2);
            }
        }
    }

    /**
     * Only disables buttons and never re-enables them, so a button disabled here stays disabled
     * for the rest of the screen's life.
     */
    public final void refreshCapabilityButtons() {
        Drawable disablePhone = getResources().getDrawable(R.drawable.icon_call_disabled);
        // Calling needs both the chat and data permissions; missing either one removes the click
        // listener and greys out the phone button.
        if (!canChatLv || !canDataLv) {
            disablePhone.setBounds(0, 0, disablePhone.getMinimumWidth(), disablePhone.getMinimumHeight());
            phoneCapability.setCompoundDrawables(null, disablePhone, null, null);
            phoneCapability.setOnClickListener(null);
            phoneCapability.setEnabled(false);
        }

        if (!canChatLv) {
            Drawable disableMsg = getResources().getDrawable(R.drawable.icon_sms_disabled);
            disableMsg.setBounds(0, 0, disableMsg.getMinimumWidth(), disableMsg.getMinimumHeight());
            sendMsgbility.setCompoundDrawables(null, disableMsg, null, null);
            sendMsgbility.setOnClickListener(null);
            sendMsgbility.setEnabled(false);
        }

        // The friend button toggles between delete and add, in both label and icon, depending on
        // isFriend.
        friendCapability.setText(isFriend ? getString(R.string.main_del_contact) : getString(R.string.add_friend));
        Drawable dra_firend = getResources().getDrawable(isFriend ? R.drawable.contact_detaile_delete : R.drawable.contact_detaile_add_change);
        dra_firend.setBounds(0, 0, dra_firend.getMinimumWidth(), dra_firend.getMinimumHeight());
        friendCapability.setCompoundDrawables(null, dra_firend, null, null);

        updateVideoCapability();
    }


    /**
     * Without the chat permission the video button gets its disabled icon, loses its listener and
     * is disabled; with it nothing changes.
     */
    public final void updateVideoCapability() {
        if (!canChatLv) {
            Drawable disableVideoPhone = getResources().getDrawable(R.drawable.icon_voicevideo_disabled);
            disableVideoPhone.setBounds(0, 0, disableVideoPhone.getMinimumWidth(), disableVideoPhone.getMinimumHeight());
            videoCapability.setCompoundDrawables(null, disableVideoPhone, null, null);
            videoCapability.setOnClickListener(null);
            videoCapability.setEnabled(false);
        }
    }

    /**
     * Dials the staged number through the host callback when CALL_PHONE is granted; otherwise it
     * requests the permission with code 32, and onRequestPermissionsResult calls this again after
     * a grant.
     */
    public final void callPhone() {
        if (PermissionUtils.hasPermission(this, Manifest.permission.CALL_PHONE)) {
            EnterpriseManager.getCallback().onPhoneClick(getActivity(), isEmployee, call_phoneNum, call_phoneName, employee.getAccount());
        } else {
            PermissionUtils.requestPermission(this, getString(com.yuntongxun.plugin.common.R.string.rationalePhoneState), 32, Manifest.permission.CALL_PHONE);
        }
    }

    /**
     * Returns no presenter to the base activity.
     */
    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final String[] getReceiverAction() {
        return new String[]{"com.yuntongxun.laidian.intent.ACTION_FRIEND_INIT",
                "com.yuntongxun.laidian.intent.ACTION_SPECIAL_FOCUS_CONTACT_INIT"};
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_enterprise_contact_detail;
    }

    @Override
    public final boolean hasActionBar() {
        return false;
    }

    /**
     * Handles the two actions from getReceiverAction, reading the employee's account, so it
     * assumes an employee was loaded.
     */
    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if ("com.yuntongxun.laidian.intent.ACTION_FRIEND_INIT".equals(intent.getAction())) {
            // A friend change refreshes isFriend and the chat permission only; canDataLv and
            // isCanChat keep their earlier values.
            isFriend = FriendContactManager.getInstance().hasFriend(employee.getAccount());
            //初始化可聊天权限
            canChatLv = (EmployeeManager.getInstance().hasPermission(DemoUtils.replaceSubstring(
                    AppMgr.getAuthorityConfig(), employee.getLevel(), "chat"), employee.getLevel() + "&&" + AppMgr.getUserInfoField(4),
                    employee.getAccount()));
            refreshCapabilityButtons();
        } else if ("com.yuntongxun.laidian.intent.ACTION_SPECIAL_FOCUS_CONTACT_INIT".equals(intent.getAction())) {

            // The special-focus flag is re-read only when the "userData" extra is empty; other
            // values leave the icon unchanged.
            String type = intent.getStringExtra("userData");
            if (StringUtils2.isEmpty(type)) {
                isSpecialFocus = SpecialFocusCache.getInstance().isSpecialFocusAccount(employee.getAccount());
                if (isSpecialFocus) {
                    img_focus.setVisibility(View.VISIBLE);
                } else {
                    img_focus.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sets up the status bar, binds views and listeners, then reads the intent and starts loading
     * the contact.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Uses the first status-bar styling the device supports, falling back to a
        // layout-fullscreen flag before making the status bar translucent.
        if (StatusBarUtil.isMiui()) {
            StatusBarUtil.setMiuiLightStatusBar(window, false);
        } else if (StatusBarUtil.isFlyme()) {
            StatusBarUtil.setFlymeLightStatusBar(window, false);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        this.avatar = (ImageView) findViewById(R.id.avatar_iv);
        this.nameTv = (TextView) findViewById(R.id.nameTv);
        this.signatureTv = (TextView) findViewById(R.id.signatureTv);
        this.positionTv = (TextView) findViewById(R.id.positionTv);
        this.capabilities = findViewById(R.id.capabilities);
        this.phoneCapability = (TextView) findViewById(R.id.phoneCapability);
        this.smsCapability = (TextView) findViewById(R.id.smsCapability);
        this.sendMsgbility = (TextView) findViewById(R.id.send_sms);
        this.friendCapability = (TextView) findViewById(R.id.friendCapability);
        this.friendCapability.setOnClickListener(capabilityClickListener);
        this.videoCapability = (TextView) findViewById(R.id.videoCapability);
        this.tv_comp = (TextView) findViewById(R.id.tv_comp);
        img_focus = (ImageView) findViewById(R.id.img_focus);

        this.mobileView = (InfoSettingItem) findViewById(R.id.mobileView);
        this.leaderView = (InfoSettingItem) findViewById(R.id.leaderView);
        this.departmentView = (InfoSettingItem) findViewById(R.id.departmentView);
        this.workMateView = (InfoSettingItem) findViewById(R.id.workMateView);
        this.emailView = (InfoSettingItem) findViewById(R.id.emailView);
        this.nameView = (InfoSettingItem) findViewById(R.id.nameView);
        this.positionView = (InfoSettingItem) findViewById(R.id.positionView);

        videoCapability.setOnClickListener(capabilityClickListener);
        phoneCapability.setOnClickListener(capabilityClickListener);
        smsCapability.setOnClickListener(capabilityClickListener);
        sendMsgbility.setOnClickListener(capabilityClickListener);
        findViewById(R.id.iv_nav).setOnClickListener(new EnterpriseContactCloseListener(this));
        findViewById(R.id.tv_call_record).setOnClickListener(new EnterpriseCallClickListener(this));
        findViewById(R.id.tabMode_img).setOnClickListener(new MoreFunctionClickListener(this));
        avatar.setOnClickListener(new AvatarPreviewListener(this));
        friendCapability.setOnClickListener(new FriendActionClickListener(this));

        this.tipPhoneContact = (LinearLayout) this.findViewById(R.id.tip_phone_contact);
        this.ll_sign = (LinearLayout) this.findViewById(R.id.ll_sign);
        this.activity_enterprise = (LinearLayout) this.findViewById(R.id.activity_enterprise);
        // isEmployee defaults to true, so a caller that wants the phone-book branch must pass
        // false together with a "mobilecontact" extra.
        isEmployee = getIntent().getBooleanExtra("isEmployee", true);
        employee = getIntent().getParcelableExtra("employee");
        account = getIntent().getStringExtra("account");
        ecContacts = getIntent().getParcelableExtra("mobilecontact");
        // With neither an employee nor an account the screen stays empty and nothing is loaded.
        if (employee == null && account == null) {
            return;
        }
        // Shows the intent's employee right away; the load below fetches the account again through
        // EnterpriseContactLoadCallback.
        if (employee != null) {
            refreshContactInfo();
        }
        AccountRequests.loadUserInfoByAccount(employee != null ? employee.getAccount() : account,
                new EnterpriseContactLoadCallback(this));

    }

    /**
     * After a friend is deleted the dialog is closed and the screen rebuilt so the friend button
     * and isCanChat reflect the change.
     */
    @Override
    public final void onFriendDeleted() {
        dismissDialog();
        refreshContactInfo();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 32 is the request code that callPhone uses; a grant replays the staged call, and a
        // denial does nothing.
        if (requestCode == 32) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            }
        }

    }

}
