/*
 * Shows a single-choice contact picker for sending a card, asks for confirmation, then sends the
 * card through CardDataPrepareHelper. The recipients extra fills receiver, and from_profile
 * decides which side is which. Normally the picked id is the card's subject and receiver is the
 * chat it goes to. In profile mode a contact card of receiver is sent into the chat of the picked
 * id. handle routes a selection to one of the two dialogs, and onActivityResult routes a result
 * from request 10000 to showChooseDialog. Both dialogs build a preview text and resolve a display
 * name, and they send only when the callback reports isExit.
 */
package com.yuntongxun.rongxin.lite.ui.personcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;
import com.yuntongxun.plugin.rxcontacts.HFContactSelectUI;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.ui.transfer.RongxinWindowUtils;

import java.util.List;

import app.core.AppConfig;
import org.greenrobot.eventbus.EventBus;
import app.core.CardSentEvent;
import app.core.EmployeeDbManager;
import app.core.OfficialAccountManager;
import app.core.RXGroupManager;
import app.core.SelectTypeFlags;
import app.core.ToastUtil;

//名片选择列表
public class CardSelectContactsActivity extends HFContactSelectUI {
    private String receiver; // 接收人
    /**
     * Read once in onCreate from the from_profile extra. It decides, in both the dialog and its
     * callback, which id is the chat and which is the card subject.
     */
    private boolean isFromProfile = false;
    public static final String FORMPROFILEPAGE = "from_profile";

    @Override
    public boolean isMultiSelectAction() {
        // Only one entry may be chosen, and handle reads only the first id.
        return false;
    }

    @Override
    public boolean showServiceEntrance() {
        return true;
    }

    @Override
    public boolean showGroupEntrance() {
        return false;
    }

    @Override
    public boolean hideEnterpriseEntrance() {
        // Returns the same AppConfig flag that also hides the search view in onCreate.
        return AppConfig.IS_SHOW_FRIEND;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //发送名片列表，去掉0x10标志位
        int flag = SelectTypeFlags.TYPE_SEND_CARD & ~0x10;
        // The list attribute is TYPE_SEND_CARD with bit 0x10 cleared. This extra and the limit
        // below are written onto the intent before super.onCreate runs.
        getIntent().putExtra("list_attr", flag);

        // Caps the selection at one entry, which matches isMultiSelectAction.
        getIntent().putExtra("max_limit_num", 1);
        super.onCreate(savedInstanceState);
        // An id whose lower-cased form starts with g is treated as a group in the dialogs.
        receiver = getIntent().getStringExtra("recipients");
        isCanCelLimit = getIntent().getBooleanExtra(
                "is_cancel_limit", false);
        isFromProfile = getIntent().getBooleanExtra(
                FORMPROFILEPAGE, false);
        if (AppConfig.IS_SHOW_FRIEND) {
            hideSelectSearchView();
        }
    }

    @Override
    public boolean handle(Context context, List<String> attr) {
        // A null or empty selection is left to the base class. Any other selection is handled
        // here, and false is returned once a dialog has been requested.
        if (attr != null && attr.size() > 0) {
            String id = attr.get(0);
            // An id that resolves to an official account always goes to showChooseDialog, even in
            // profile mode. Only contact ids are split by isFromProfile.
            OfficialAccount account = OfficialAccountManager.getInstance().getByPnId(id);
            if (account != null) {
                showChooseDialog(account.getPnId(), account.getPnName(),
                        account.getPnPhotoUrl());
            } else {
                String accountId = attr.get(0);
                if (isFromProfile) {
                    showChooseProfileDialog(accountId, null, null);
                } else {
                    showChooseDialog(accountId, null, null);
                }
            }
            return false;
        }
        return super.handle(context, attr);
    }

    private void showChooseDialog(final String contactId, final String pn_name, final String pn_photourl) {
        // Same rule as CardDataPrepareHelper: an empty pn_name means a contact card.
        boolean isPersonCard = TextUtils.isEmpty(pn_name);
        StringBuilder card = new StringBuilder();
        if (!isPersonCard) {
            card.append(getString(R.string.app_official_account_card) + pn_name);
        } else {
            RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached(contactId);
            // If the employee is not cached, no dialog appears and nothing is sent, but handle
            // still returns false.
            if (employee == null) {
                return;
            }
            card.append(getString(R.string.app_contact_card));
            card.append(employee.getUnm() != null ? employee.getUnm() : "");
        }
        // Preview text, for example the contact-card label followed by the employee's unm. It
        // becomes both the dialog content and the message body.
        final String exMessage = card.toString();
        String name = "";
        String select_account = "";
        String select_name;
        // Resolves the display name of the chat side: contactId in profile mode, receiver
        // otherwise. A group id with no stored group gives an empty name, and any other id goes
        // through getDisplayName.
        if(isFromProfile){
            Boolean isGroup = contactId.toLowerCase().startsWith("g");
            ECGroup group = RXGroupManager.getInstance().queryGroup(contactId);
            if(isGroup) {
                name = group != null ? group.getName() : "";
            }else{
                name = EmployeeDbManager.getInstance().getDisplayName(contactId);
            }
            select_name = receiver;
            select_account = name;
        }else{
            Boolean isGroup = receiver.toLowerCase().startsWith("g");
            ECGroup group = RXGroupManager.getInstance().queryGroup(receiver);
            if(isGroup) {
                name = group != null ? group.getName() : "";
            }else{
                name = EmployeeDbManager.getInstance().getDisplayName(receiver);
            }
            select_name = name;
            select_account = receiver;
        }
        RongxinWindowUtils.OnRongXinWindowListener listener = new RongxinWindowUtils.OnRongXinWindowListener() {
            @Override
            public void onRongXinWindowClick(boolean isExit, String text, int windowType) {
                if (isExit) {
                    boolean isPersonCard = TextUtils.isEmpty(pn_name);
                    // These locals shadow the outer ones and decide where the message actually
                    // goes. Normally it is sent to session receiver with contactId as the card
                    // subject, and profile mode swaps the two for a contact card. For example,
                    // receiver g100 and picked u200 send u200's card into g100.
                    String select_account = receiver;
                    String select_name = contactId;
                    if(isFromProfile && isPersonCard){
                        select_account = contactId;
                        select_name = receiver;
                    }
                    if (isPersonCard) {
                        CardDataPrepareHelper.getInstance().sendPersonCardMsg(select_account, exMessage, select_name);
                    } else {
                        CardDataPrepareHelper.getInstance().sendPersonCardMsg(select_account, exMessage, select_name, pn_name, pn_photourl);
                    }
                    // goBack runs only on confirmation, after the send call.
                    goBack();
                }
            }
        };
        RongxinWindowUtils.showRetransmits(this,select_account,contactId,getString(R.string.retransmit_to_conv_comfirm2),
                select_name, exMessage, null, getString(R.string.picker_commit), listener);
    }

    private void showChooseProfileDialog(final String contactId, final String pn_name, final String pn_photourl) {
        boolean isPersonCard = TextUtils.isEmpty(pn_name);
        StringBuilder card = new StringBuilder();
        if (!isPersonCard) {
            card.append(getString(R.string.app_official_account_card) + pn_name);
        } else {
            // The preview describes receiver, the profile owner, not the picked contact. If
            // receiver is not cached, the method returns without showing a dialog.
            RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached(receiver);
            if (employee == null) {
                return;
            }
            card.append(getString(R.string.app_contact_card));
            card.append(employee.getUnm() != null ? employee.getUnm() : "");
        }
        final String exMessage = card.toString();
        String name = "";
        String select_name;
            // The name is always resolved for contactId, the chat the card will be sent into.
            Boolean isGroup = contactId.toLowerCase().startsWith("g");
            ECGroup group = RXGroupManager.getInstance().queryGroup(contactId);
            if(isGroup) {
                name = group != null ? group.getName() : "";
            }else{
                name = EmployeeDbManager.getInstance().getDisplayName(contactId);
            }
            select_name = name;
        RongxinWindowUtils.OnRongXinWindowListener listener = new RongxinWindowUtils.OnRongXinWindowListener() {
            @Override
            public void onRongXinWindowClick(boolean isExit, String text, int windowType) {
                if (isExit) {
                    boolean isPersonCard = TextUtils.isEmpty(pn_name);
                    if (isPersonCard) {
                        // Sends receiver's card into contactId's chat. Only this contact-card path
                        // posts CardSentEvent and shows the toast.
                        CardDataPrepareHelper.getInstance().sendPersonCardMsg(contactId, exMessage, receiver);
                        EventBus.getDefault().post(new CardSentEvent());
                        ToastUtil.showError("名片发送成功", Toast.LENGTH_SHORT);
                    } else {
                        CardDataPrepareHelper.getInstance().sendPersonCardMsg(contactId, exMessage, receiver, pn_name, pn_photourl);
                    }
                    goBack();
                }
            }
        };
        RongxinWindowUtils.showRetransmits(this,select_name,contactId,getString(R.string.retransmit_to_conv_comfirm2),
                receiver, exMessage, null, getString(R.string.picker_commit), listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10000 with data is handled. resultCode is not checked, so any result
        // carrying data is acted on.
        if (data == null || requestCode != 10000) {
            return;
        }
        // The result extras pass straight through. A result without pn_name falls into the
        // contact-card branch and looks up pn_id as an employee.
        showChooseDialog(data.getStringExtra("pn_id"), data.getStringExtra("pn_name"), data.getStringExtra("pn_photourl"));
    }
}
