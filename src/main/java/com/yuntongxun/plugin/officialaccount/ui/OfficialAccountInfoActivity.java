/*
 * Shows the profile of one official account and lets the user follow it, view its history, pin it
 * to the top and reach its main message list. The account comes either from OfficialAccountManager
 * by the official_id extra or, when entered from search, from the serialized official_account
 * extra, and a request with action code 7 is sent at start. Replies to this and later requests
 * come back through onUnreadChanged, which turns them into handler messages: 0 reloads the account
 * and redraws, 1 reloads, redraws and after 300 ms posts 2, and 2 opens the main message list and
 * closes this screen. refreshView is the one place that maps the account's concerned, type and top
 * fields onto the views.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.officialaccount.R;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;

import app.core.ActionMenuItemClickListener;
import app.core.AuthTagChecker;
import app.core.DialogHelper;
import app.core.GlideImageHelper;
import app.core.OfficialAccountManager;
import app.core.OfficialAccountManager2;
import app.core.OverflowMenuHelper;
import app.core.ToastUtil2;

public class OfficialAccountInfoActivity extends ECSuperActivity implements View.OnClickListener, OfficialAccountHelper.RequestListener, RecommendDialog.RecommendCallback {
    /**
     * Result extra that tells OfficialAccountSearchActivity to close too; it is sent with
     * RESULT_OK (-1) on follow-and-open from search and on action result 6.
     */
    public static final String EXTRA_FINISH = "finish";
    public static final String EXTRA_OFFICIAL_ACCOUNT = "official_account";
    public static final String EXTRA_OFFICIAL_ACCOUNT_ID = "official_id";
    public static final String EXTRA_OFFICIAL_ACCOUNT_NAME = "official_name";
    public static final String EXTRA_TYPE = "type";
    public static final int REQUEST_CODE_OFFICIAL_ACCOUNT_INFO = 1;
    public static final String TAG = "OfficialAccountInfoActivity";
    /**
     * Values of the type extra; onCreate treats a missing extra as TYPE_ENTER_FROM_NORMAL.
     */
    public static final int TYPE_ENTER_FROM_NORMAL = 2;
    public static final int TYPE_ENTER_FROM_SEARCH = 1;
    private ImageView avatar;
    private SettingItem mAccountSubject;
    private TextView mFunctionIntroduction;
    private SettingItem mLookHistory;
    private TextView mOfficialInfoNumber;
    private OverflowMenuHelper mOverflowHelper;
    private SettingItem mReceiveMessages;
    private SettingItem mTopOfficialAccount;
    private TextView name;
    private OfficialAccount officialAccount;
    private TextView operateTv;
    private String pnId;
    private int mType = 0;
    private Intent intent = null;
    /**
     * onDestroy removes codes 0 to 2 and sets this field to null, and the null checks in
     * onUnreadChanged rely on that.
     */
    private Handler handler = new Handler() { 
        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            if (what != 0) {
                if (what != 1) {
                    if (what != 2) {
                        return;
                    }
                    // Only a screen opened from search hands a result back, so the search screen
                    // can close as well.
                    if (OfficialAccountInfoActivity.this.mType == 1) {
                        Intent intent = new Intent();
                        intent.setClass(OfficialAccountInfoActivity.this, OfficialAccountSearchActivity.class);
                        intent.putExtra("finish", true);
                        OfficialAccountInfoActivity.this.setResult(Activity.RESULT_OK, intent);
                    }
                    OfficialAccountManager2.getInstance();
                    Intent chatIntent = new Intent(OfficialAccountInfoActivity.this, OfficialAccountMainMsgListActivity.class);
                    chatIntent.putExtra("pn_id", OfficialAccountInfoActivity.this.officialAccount.getPnId());
                    chatIntent.putExtra("pn_name", OfficialAccountInfoActivity.this.officialAccount.getPnName());
                    // If a main message list is already in the task, CLEAR_TOP closes the
                    // activities above it instead of stacking another copy on top.
                    chatIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    OfficialAccountInfoActivity.this.startActivity(chatIntent);
                    OfficialAccountInfoActivity.this.finish();
                    return;
                }
                OfficialAccountInfoActivity.this.officialAccount = OfficialAccountManager.getInstance().getByPnId(OfficialAccountInfoActivity.this.pnId);
                OfficialAccountInfoActivity.this.refreshView();
                // Message 2 follows 300 ms later, so after a follow the refreshed profile shows
                // briefly before the main message list opens.
                OfficialAccountInfoActivity.this.handler.sendEmptyMessageDelayed(2, 300);
                return;
            }
            OfficialAccountInfoActivity.this.officialAccount = OfficialAccountManager.getInstance().getByPnId(OfficialAccountInfoActivity.this.pnId);
            // The account can be gone from OfficialAccountManager by now; the screen then closes
            // with a toast instead of redrawing.
            if (OfficialAccountInfoActivity.this.officialAccount == null) {
                ToastUtil2.showToastRes(R.string.offic_service_account_has_been_deleted_or_does_not_exist, 0);
                OfficialAccountInfoActivity.this.finish();
                return;
            }
            OfficialAccountInfoActivity.this.refreshView();
        }
    };

    /**
     * The activity serves as both context and RecommendCallback, and the dialog gets the account
     * that is loaded at the time of the call.
     */
    public static void showRecommendDialog(OfficialAccountInfoActivity activity) {
        new RecommendDialog(activity, R.style.BottomFullDialog, activity, activity.officialAccount).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_official_account_info;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.mType = getIntent().getIntExtra(EXTRA_TYPE, 2);
        this.pnId = getIntent().getStringExtra("official_id");
        if (TextUtils.isEmpty(this.pnId)) {
            finish();
            return;
        }
        // On the normal path the account can still be null here; refreshView and onClick both do
        // nothing until a later reload finds it.
        if (this.mType == 2) {
            this.officialAccount = OfficialAccountManager.getInstance().getByPnId(this.pnId);
        } else {
            this.officialAccount = (OfficialAccount) getIntent().getSerializableExtra("official_account");
            if (this.officialAccount == null) {
                finish();
                return;
            }
        }
        // The reply to action 7 reaches onUnreadChanged and posts message 0, which reloads the
        // account from OfficialAccountManager.
        OfficialAccountHelper.getInstance().requestPnAction(this, this.pnId, 7, this);
        setActionMenuItem(0, R.drawable.addressbook_btn_more_normal, new ActionMenuItemClickListener(this));
        this.avatar = (ImageView) findViewById(R.id.avatar);
        this.name = (TextView) findViewById(R.id.name);
        this.mOfficialInfoNumber = (TextView) findViewById(R.id.officical_info_number);
        this.mFunctionIntroduction = (TextView) findViewById(R.id.official_function_introduction);
        this.mAccountSubject = (SettingItem) findViewById(R.id.official_account_subject);
        this.mReceiveMessages = (SettingItem) findViewById(R.id.official_receive_messages);
        this.mLookHistory = (SettingItem) findViewById(R.id.official_look_history);
        this.mTopOfficialAccount = (SettingItem) findViewById(R.id.top_official_account);
        this.operateTv = (TextView) findViewById(R.id.operateTv);
        this.mAccountSubject.setOnClickListener(this);
        this.operateTv.setOnClickListener(this);
        this.mLookHistory.setOnClickListener(this);
        this.mReceiveMessages.getCheckedTextView().setOnClickListener(new ReceiveMsgClickListener(this));
        this.mTopOfficialAccount.getCheckedTextView().setOnClickListener(new TopClickListener(this));
        refreshView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops a delayed 2 from opening the chat screen after this one
        // is destroyed.
        if (this.handler != null) {
            this.handler.removeMessages(0);
            this.handler.removeMessages(1);
            this.handler.removeMessages(2);
            this.handler = null;
        }
        System.gc();
    }

    @Override
    public void onClick(View view) {
        if (this.officialAccount == null) {
            return;
        }
        int id = view.getId();
        if (id != R.id.official_look_history) {
            if (id == R.id.operateTv) {
                // Already followed: go straight to the main message list through message 2.
                if (this.officialAccount.getConcerned() == 1) {
                    this.handler.sendEmptyMessage(2);
                    return;
                }
                if (!AuthTagChecker.getInstance().hasTag70()) {
                    ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_you_have_no_service_account_permission, 0);
                    return;
                } else {
                    // Follow path, reached only with the hasTag70 permission: a progress dialog is
                    // shown and action 5 is sent, whose reply in onUnreadChanged dismisses the
                    // dialog and posts message 1.
                    showPostingDialog();
                    OfficialAccountHelper.getInstance().requestPnAction(this, this.officialAccount.getPnId(), 5, this);
                    return;
                }
            }
            return;
        }
        // Passes the same official_id and official_name extras that
        // OfficialAccountHistoryMsgListActivity reads.
        startActivity(new Intent(this, OfficialAccountHistoryMsgListActivity.class).putExtra("official_id", this.officialAccount.getPnId()).putExtra("official_name", this.officialAccount.getPnName()));
    }

    @Override
    public void onUnreadChanged(int i) {
        if (i != 1) {
            if (i == 2 || i == 3 || i == 4 || i == 7) {
                Handler handler = this.handler;
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                return;
            } else if (i != 5) {
                if (i != 6) {
                    return;
                }
                dismissDialog();
                Intent intent = new Intent();
                intent.setClass(this, OfficialAccountSearchActivity.class);
                intent.putExtra("finish", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return;
            } else {
                dismissDialog();
                ToastUtil2.showToastRes(R.string.ytx_has_follow, 0);
                if (this.handler != null) {
                    this.handler.sendEmptyMessage(1);
                }
                return;
            }
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    public void refreshView() {
        OfficialAccount account = this.officialAccount;
        if (account != null) {
            // Action menu item 0 appears only for a followed account, where concerned is 1.
            setSingleActionMenuItemVisibility(0, account.getConcerned() == 1);
            final int concerned = this.officialAccount.getConcerned();
            final int type = this.officialAccount.getType();
            setActionBarTitle(this.officialAccount.getPnName());
            this.name.setText(this.officialAccount.getPnName());
            this.mFunctionIntroduction.setText(this.officialAccount.getSummary());
            GlideImageHelper.displayNormalPhoto(this, this.officialAccount.getPnPhotoUrl(), this.avatar, R.drawable.official_account_icon);
            // For type 1 or a followed account the top switch is shown (0 is View.VISIBLE) and
            // checked unless top is "0". Otherwise the follow label goes on operateTv and the
            // switch is hidden with View.GONE. The first two branches leave operateTv's text as it
            // was.
            if (type == 1) {
                this.mTopOfficialAccount.setVisibility(View.VISIBLE);
                this.mTopOfficialAccount.setChecked(!this.officialAccount.getTop().equals("0"));
                return;
            } else if (concerned == 1) {
                this.mTopOfficialAccount.setVisibility(View.VISIBLE);
                this.mTopOfficialAccount.setChecked(!this.officialAccount.getTop().equals("0"));
                return;
            } else {
                this.operateTv.setText(getString(R.string.concern_official_account));
                this.mTopOfficialAccount.setVisibility(View.GONE);
                return;
            }
        }
    }

    public void showUnfollowDialog() {
        // The account name is formatted into the unfollow warning; NoConcernDialogListener handles
        // the confirm, and nothing is shown if the helper returns null.
        String message = getString(R.string.ytx_no_follow_no_receive_msg, new Object[]{this.officialAccount.getPnName()});
        RXAlertDialog dialog = DialogHelper.showHtmlDialog(getActivity(), getString(com.yuntongxun.plugin.common.R.string.app_tip), message, new NoConcernDialogListener(this), null);
        if (dialog != null) {
            dialog.show();
        }
    }

    public void showAccountMenu() {
        // Hands the current account to OfficialAccountManager2.recommendAccount.
        OfficialAccountManager2.getInstance().recommendAccount(this, this.officialAccount);
    }

    public static OfficialAccount getOfficialAccount(OfficialAccountInfoActivity activity) {
        return activity.officialAccount;
    }

    public static SettingItem getReceiveMessages(OfficialAccountInfoActivity activity) {
        return activity.mReceiveMessages;
    }

    public static SettingItem getTopOfficialAccount(OfficialAccountInfoActivity activity) {
        return activity.mTopOfficialAccount;
    }

    /**
     * The overflow menu of the title bar's more button, built on its first use.
     */
    public static OverflowMenuHelper getOverflowHelper(OfficialAccountInfoActivity activity) {
        if (activity.mOverflowHelper == null) {
            activity.mOverflowHelper = new OverflowMenuHelper(activity);
        }
        return activity.mOverflowHelper;
    }
}
