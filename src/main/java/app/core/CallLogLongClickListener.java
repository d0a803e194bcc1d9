/*
 * Handles long presses on the call-log list by showing a context menu for the pressed call record
 * and then running the chosen action. onItemLongClick skips header rows and hands MenuHelper two
 * callbacks. The first builds the menu from the VoipCall at the pressed position. The second reads
 * that position back from the selected item's menu info and runs the matching action. Both
 * subtract the list's header count to reach the adapter item, and both use string resource ids as
 * menu item ids, which is how the actions are told apart. Deleting asks for confirmation first and
 * then has the presenter reload recent calls.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.dial.R;
import com.yuntongxun.plugin.dial.common.base.InputPadView;
import com.yuntongxun.plugin.dial.ui.DialTabFragment;
import com.yuntongxun.plugin.rxcontacts.localcontacts.ContactLoader;
import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileUser;
import com.yuntongxun.plugin.voip.dao.bean.RXVoipCallDao;
import com.yuntongxun.plugin.voip.dao.bean.VoipCall;

import java.util.ArrayList;

public final class CallLogLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {

    /**
     * Activity passed to the constructor; it builds MenuHelper, shows the delete dialog and starts
     * the contact insertion.
     */
    Context mContext;

    private MenuHelper mMenuHelper;


    /**
     * Null when the activity does not implement CallLogListener; the view-contact and call actions
     * then do nothing.
     */
    DialTabFragment.CallLogListener mViewContacListener;

    /**
     * May be null; the delete action then removes the records without reloading recent calls.
     */
    ContactsPresenter mDialPresenter;

    public CallLogLongClickListener(FragmentActivity activity, ContactsPresenter presenter) {
        mContext = activity;
        if (activity instanceof DialTabFragment.CallLogListener) {
            mViewContacListener = (DialTabFragment.CallLogListener) activity;
        }
        mDialPresenter = presenter;
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> adapterView, View view, int position,
                                   long id) {

        // The header check still returns true, so the press is consumed. The cast assumes the
        // adapter view is a ListView and throws ClassCastException otherwise.
        if (position < ((ListView) adapterView).getHeaderViewsCount()) {// 长按头部信息列表对话框选项不弹出
            Logger6.logVerboseTagged(
                    CallLogLongClickListener.class.getSimpleName(),
                    "on long click header view");

            return true;
        }

        // Created on the first long press on a non-header row and reused for every later one.
        if (mMenuHelper == null) {
            mMenuHelper = new MenuHelper(mContext);
        }

        mMenuHelper.showContextMenu(
                view,
                position,
                id,
                new View.OnCreateContextMenuListener() {
                    @Override
                    public void onCreateContextMenu(ContextMenu menu, View v,
                                                    ContextMenu.ContextMenuInfo menuInfoIn) {

                        AdapterView.AdapterContextMenuInfo info;
                        // If the menu info is not an AdapterContextMenuInfo, no position is known,
                        // so the menu is left empty.
                        try {
                            info = (AdapterView.AdapterContextMenuInfo) menuInfoIn;
                        } catch (ClassCastException e) {
                            Logger6.logDebugTagged("bad menuInfoIn--->", e.getMessage());
                            return;
                        }
                        ListView listView = (ListView) adapterView;
                        int headerCount = listView.getHeaderViewsCount();

                        // Header rows get no items. The adapter index is the list position minus
                        // the header count: with 2 headers and position 5, adapter item 3 is read.
                        if (info.position >= headerCount) {

                            Adapter adapter = listView.getAdapter();

                            // 判断adapter不为null已经数据不为空
                            if (adapter != null && adapter.getItem(info.position - headerCount) != null) {
                                VoipCall callsListItem = (VoipCall) adapter
                                        .getItem(info.position - headerCount);
                                MobileUser rxContact = ContactLoader.findMobileUser(callsListItem.getPhoneNumber());
                                String employeeName = EmployeeManager.getInstance().getDisplayName(callsListItem.getPhoneNumber());
                                // The group id carries the list position, and the string resource
                                // ids double as item ids so OnActionMenuSelected can match them.
                                menu.add(info.position, R.string.menu_item_del_record, 0,
                                        R.string.menu_item_del_record);
                                // Add contact is offered only when the number matches no local
                                // MobileUser and has an empty employee display name; otherwise
                                // view contact is shown.
                                if (rxContact == null && BackwardSupportUtil
                                        .isEmpty(employeeName)) {
                                    menu.add(info.position, R.string.menu_item_add_contact,
                                            0, R.string.menu_item_add_contact);
                                } else {
                                    menu.add(info.position, R.string.menu_item_view_contact,
                                            0, R.string.menu_item_view_contact);
                                }

                                menu.add(info.position, R.string.menu_item_call,
                                        0, R.string.menu_item_call);
                            }
                        }
                    }
                }, new ActionMenu.ActionMenuItemSelectedListener() {

                    @Override
                    public void OnActionMenuSelected(MenuItem menuItem, int button) {

                        AdapterView.AdapterContextMenuInfo info;

                        try {
                            info = (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();
                        } catch (ClassCastException e) {
                            Logger6.logDebugTagged("bad menuInfoIn--->", e.getMessage());
                            return;
                        }

                        ListView listView = (ListView) adapterView;
                        int headerCount = listView.getHeaderViewsCount();

                        if (info.position >= headerCount) {

                            Adapter adapter = listView.getAdapter();

                            // Without an adapter there is no record to act on, so the selection is
                            // ignored.
                            if (adapter == null) {
                                return;
                            }

                            final VoipCall callsListItem = (VoipCall) adapter
                                    .getItem(info.position - headerCount);

                            // The ids compared here are the string resource ids added in
                            // onCreateContextMenu.
                            if (menuItem.getItemId() == R.string.menu_item_del_record) {
                                String displayName = EmployeeDbManager.getInstance()
                                        .getDisplayName(callsListItem.getPhoneNumber());
                                // The message shows the EmployeeDbManager display name for the
                                // number; nothing is deleted until the dialog's click listener
                                // runs.
                                RXAlertDialog dialog = DialogHelper.showHtmlDialog(mContext, null, mContext.getString(R.string.dial_dialog_deleSingleCall_boday, displayName), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            // Loads every stored call whose phone number equals
                                            // this record's, so confirming deletes the whole
                                            // history for that number, not only the pressed row.
                                            WhereCondition property = RXVoipCallDao.Properties.PhoneNumber.eq(callsListItem.getPhoneNumber());
                                            ArrayList<VoipCall> rxVoipCallArrayList = VoipDaoCache.getInstance().<VoipCall>loadWhere(property);
                                            if (rxVoipCallArrayList != null && rxVoipCallArrayList.size() > 0) {
                                                VoipDaoCache.getInstance().deleteList(rxVoipCallArrayList);
                                                // Reloading is skipped when no rows matched or when
                                                // no presenter was supplied.
                                                if (mDialPresenter != null) {
                                                    mDialPresenter.loadRecentCalls();
                                                }
                                            }

                                        } catch (Exception e) {
                                            // Any failure while querying or deleting is only
                                            // printed, and the list is not reloaded.
                                            e.printStackTrace();
                                        }
                                    }
                                }, null);
                                if (dialog != null) {
                                    dialog.show();
                                }
                            } else if (menuItem.getItemId() == R.string.menu_item_add_contact) {
                                // Opens contact insertion with the record's number filled in.
                                InputPadView.insertContact(mContext, callsListItem.getPhoneNumber());
                            } else if (menuItem.getItemId() == R.string.menu_item_view_contact) {
                                if (mViewContacListener != null) {
                                    mViewContacListener.doViewContactDetail(mContext, callsListItem.getPhoneNumber());
                                }
                            } else if (menuItem.getItemId() == R.string.menu_item_call) {
                                if (mViewContacListener != null) {
                                    // Hands both the number and the whole record to the activity's
                                    // CallLogListener.
                                    mViewContacListener.clickCallLogItem(callsListItem.getPhoneNumber(), callsListItem);
                                }
                            }
                        }

                    }
                });

        // Always consumes the long press once the menu has been requested.
        return true;
    }
}
