/*
 * Hosts DialTabFragment as the screen content, without an action bar, and answers its
 * CallLogListener callbacks. A tapped call-log entry is resolved first against the employee cache
 * and then against phone contacts to get a number, account and name. AuthTagChecker then decides
 * between a call-type dialog and the system dialer. Viewing details opens the employee profile
 * when the id is a cached employee, and the phone contact detail otherwise.
 */
package com.yuntongxun.plugin.dial.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.dial.R;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.localcontacts.ContactLoader;
import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileUser;
import com.yuntongxun.plugin.voip.dao.bean.VoipCall;

import app.core.AuthTagChecker;
import app.core.CallHelper2;
import app.core.CompositeHelper;
import app.core.EmployeeDbManager;
import app.core.EnterpriseManager;
import app.core.ReceiverFragment;

public class DialActiivty extends ECSuperActivity implements DialTabFragment.CallLogListener {
    private long mt = 0L;
    private ReceiverFragment mFragment;

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_activity_dial;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The fragment is created with no arguments and handed to a fragment transaction for the
        // fl_content container.
        mFragment = (ReceiverFragment) Fragment.instantiate(this, DialTabFragment.class.getName(), null);

        FragmentManager _fm = getSupportFragmentManager();
        FragmentTransaction transaction = CompositeHelper.beginFragmentTransaction(_fm, _fm);

        if (_fm.findFragmentById(R.id.fl_content) == null) {
            transaction.add(R.id.fl_content, mFragment, null);
        }
        transaction.commit();

    }

    @Override
    public final boolean hasActionBar() {
        return false;
    }

    @Override
    public final void clickCallLogItem(String account, VoipCall voipCall) {
        // An empty account returns without any action.
        if (TextUtils.isEmpty(account)) {
            return;
        }

        String mPhoneNumber = account;
        String mAccount = null;
        String mDisplayName = null;

        RXEmployee contact = EmployeeDbManager.getInstance().getEmployeeCached(account);
        // For an employee, tel is dialed and the mobile number is the fallback: an empty tel with
        // mobile 1001 dials 1001. Without an employee, the raw account is dialed and only the name
        // comes from a matching phone contact.
        if (contact != null) {
            mPhoneNumber = TextUtils.isEmpty(contact.getTel()) ? String.valueOf(contact.getMtel()) : contact.getTel();
            mAccount = contact.getAccount();
            mDisplayName = contact.getUnm();
        } else if (ContactLoader.findMobileUser(account) != null) {
            mDisplayName = ContactLoader.findMobileUser(account).getUnm();
        }


        // showCallTypeDialog
        if (AuthTagChecker.getInstance().hasTag3()) {
            // The account passed to the dialog is non-null only when an employee matched.
            new CallHelper2(this).showCallTypeDialog(mPhoneNumber, contact != null ? mAccount : null, mDisplayName);
        } else {
            CallHelper2.startSystemCall(this, mPhoneNumber);
        }

    }

    @Override
    public final void doViewContactDetail(Context context, String id) {
        RXEmployee emp = EmployeeDbManager.getInstance().getEmployeeCached(id);

        if (emp != null) {
            EnterpriseManager.openEmployeeProfile(this, emp);
        } else {
            MobileUser ec = ContactLoader.findMobileUser(id);
            EnterpriseManager.openContactDetail(this, ec);
        }
    }

}
