/*
 * Dial-pad screen that lists recent calls while the typed number is empty and switches the same
 * ListView to contact search results once digits are entered. updateSearchKeyword normalises the
 * input and asks ContactsPresenter to search. The presenter answers through setSearchResults or
 * showCallLogs, which swap the list's adapter and its empty views. The mSearching flag is the
 * shared state that decides which adapter a row click reads from and whether late search results
 * are still shown. On creation, a background Single copies a local database file if it is missing
 * or empty, and delivers the result on the main thread.
 */
package com.yuntongxun.plugin.dial.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.common.common.base.CCPPullToRefreshListView;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.dial.R;
import com.yuntongxun.plugin.dial.common.base.InputPadView;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileUser;
import com.yuntongxun.plugin.voip.dao.bean.VoipCall;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.BasePresenter;
import app.core.BackwardSupportUtil;
import app.core.CallLogAdapter;
import app.core.CallLogLongClickListener;
import app.core.ContactsPresenter;
import app.core.DatabaseCopyCallable;
import app.core.DialSearchAdapter;
import app.core.ContactsView;
import app.core.DialTextWatcher;
import app.core.DialUiClickListener;
import app.core.DialogHelper;
import app.core.ErrorPrinter;
import app.core.ListScrollListener;
import app.core.Logger6;
import app.core.MobileFriendManager;
import app.core.NavigationClickListener;
import app.core.ReceiverFragment;
import app.core.ViewStateConsumer;

/**
 * 拨号盘界面
 */
public class DialTabFragment extends ReceiverFragment implements InputPadView.DialPadSearchListener,View.OnClickListener,AdapterView.OnItemClickListener,ContactsView{
    /**
     * Broadcast actions registered in onActivityCreated; handleReceiver reloads recent calls for
     * the contacts-init and call-log-init actions.
     */
    public final static String ACTION_ACCOUT_INIT_CONTACTS = "com.yuntongxun.laidian.intent.CASIntent.ACCOUT_INIT_CONTACTS";
    public final static String ACTION_COMMON_DIAL_CALL = "com.yuntongxun.laidian.intent.CASIntent.ACTION_COMMON_DIAL_CALL";
    public final static String ACTION_CALL_LOG_INIT = "com.yuntongxun.laidian.intent.CASIntent.ACTION_CALL_LOG_INIT";

    private InputPadView mDialpadView;
    private TextView dialTextView;
    private ImageButton deleteButton, backButton;
    private View mCallEmptyView;
    private TextView mSearchEmptyTv;
    private AdapterView.OnItemLongClickListener mViewItemLongClickListener;
    private CallLogListener mViewContacListener;
    private ArrayList<MobileUser> mContacts;
    private CallLogAdapter mAdapter;
    /**
     * True while the normalised keyword is non-empty; row clicks then read RXEmployee items from
     * mSearchAdapter instead of VoipCall items from mAdapter, and setSearchResults only applies
     * results while it is set.
     */
    private boolean mSearching = false;
    //模式 0 - 普通 1 - 隐藏附加按钮
    public final static String PAD_MODE = "pad_mode";
    /**
     * Read from the fragment arguments, defaulting to 0 when there are none; 1 hides the
     * additional pad buttons and the toolbar's left button.
     */
    private int pad_mode;
    private ImageButton ib_showKeybord;
    /**
     * Last normalised keyword, kept so that repeating the same non-empty input does not start
     * another search.
     */
    private String _keyword = null;
    private DialSearchAdapter mSearchAdapter;
    private SearchListener mSearchListenr;
    private TextView mTitleView;
    private ListView mListView;
    private View pad_inner_control_ll;

    /**
     * When the search area becomes visible, this re-runs the search for the current input, or
     * reloads recent calls if the input is empty; a hide notification does nothing.
     */
    @Override
    public final void onSearchVisibilityChanged(boolean paramBoolean) {
        if (paramBoolean) {
            if (!TextUtils.isEmpty(getDialInput().toString())) {
                ((ContactsPresenter) mPresenter).searchContacts(getDialInput()
                        .toString());
            } else {
                ((ContactsPresenter) mPresenter).loadRecentCalls();
            }
        }
    }

    /**
     * Results that arrive after the input was cleared are dropped, so a slow search cannot replace
     * the restored call log.
     */
    @Override
    public final void setSearchResults(String keyword, List data) {
        if (!mSearching) {
            return;
        }
        // An empty result shows the search-empty text and hides both the list and the call-log
        // empty view, leaving only the "no match" message on screen.
        if (data.size() <= 0) {
            mSearchEmptyTv = (TextView) findViewById(R.id.search_contact_empty);
            mSearchEmptyTv.setVisibility(View.VISIBLE);
            mSearchEmptyTv.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            mCallEmptyView.setVisibility(View.GONE);
            return;
        }
        resetListViews();
        // The search adapter is created lazily and installed only when the list is not already
        // showing a DialSearchAdapter, so repeated searches just refresh its data.
        if (mSearchAdapter == null)
            mSearchAdapter = new DialSearchAdapter(getActivity());
        if (!(mListView.getAdapter() instanceof DialSearchAdapter)) {
            mListView.setAdapter(mSearchAdapter);
        }
        mSearchAdapter.setSearchResults(keyword, data);
    }

    /**
     * Returns an empty string before the pad view is bound, so callers such as onResume and
     * handleReceiver can test for emptiness without a null check.
     */
    public final String getDialInput() {
        if (mDialpadView == null) {
            return "";
        }
        return mDialpadView.getEditText().getText().toString().trim();
    }
    public final void updateSearchKeyword(CharSequence paramCharSequence) {
        // Trims the ends, then strips inner spaces and dashes, e.g. " 138-0013 8000 " becomes
        // "13800138000".
        String str = paramCharSequence.toString().trim();

        if (!BackwardSupportUtil.isEmpty(str)) {
            str = str.replaceAll(" ", "").replaceAll("-", "");
        }

        // The title and dial text are only updated once onActivityCreated has bound mTitleView.
        if (mTitleView != null) {
            if (TextUtils.isEmpty(str)) {
                mTitleView.setText(getString(R.string.call_record));
                this.dialTextView.setText("");
            } else {
                this.dialTextView.setText(str);
            }
        }
        // Only a repeated non-empty keyword returns early; an empty keyword always falls through,
        // so clearing the input always restores the call log.
        if ((!TextUtils.isEmpty(this._keyword))
                && (this._keyword.equals(str))) {
            return;
        }
        this._keyword = str;
        int i = str.length();
        // Search rows are not call logs, so the call-log long-click handler is removed while
        // searching.
        if (i > 0) {
            this.mSearching = true;
            ((ContactsPresenter) mPresenter).searchContacts(str);
            mListView.setOnItemLongClickListener(null);
            return;
        }
        // Back to call-log mode: the call-log adapter and long-click handler are restored, and an
        // empty call log shows its empty view instead of the list.
        this.mSearching = false;
        resetListViews();
        if ((this.mAdapter != null) && (this.mAdapter.getCount() <= 0)) {
            this.mCallEmptyView.setVisibility(View.VISIBLE);
            this.mListView.setVisibility(View.GONE);
        }
        this.mListView.setAdapter(this.mAdapter);
        this.mListView.setOnItemLongClickListener(this.mViewItemLongClickListener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tab_dial;
    }

    /**
     * Returns the existing presenter or a new ContactsPresenter; the rest of the class casts
     * mPresenter to ContactsPresenter, so it must be of that type.
     */
    @Override
    public final BasePresenter getPresenter() {
        if (mPresenter != null) {
            return (ContactsPresenter) mPresenter;
        } else {
            return new ContactsPresenter();
        }
    }

    /**
     * Hides both empty-state views and shows the list; called before new rows are put into it.
     */
    public final void resetListViews() {
        if (mSearchEmptyTv != null) {
            mSearchEmptyTv.setVisibility(View.GONE);
        }
        if (mCallEmptyView != null) {
            mCallEmptyView.setVisibility(View.GONE);
        }
        mListView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Once contacts or call logs finish initialising, recent calls are reloaded and any
        // pending input is searched again, so the results include the newly loaded data.
        if (ACTION_ACCOUT_INIT_CONTACTS.equals(intent.getAction())
                || ACTION_CALL_LOG_INIT.equals(intent.getAction())) {
            // 初始化联系人完成后 查询最近通话记录
            ((ContactsPresenter) mPresenter).loadRecentCalls();
            if (!TextUtils.isEmpty(getDialInput())) {
                this._keyword = null;
                updateSearchKeyword(getDialInput());
            }
        }
    }

    @Override
    public final boolean hasActionBar() {
        return true;
    }

    /**
     * 操作小键盘隐藏和打开
     */
    public final void toggleDialpad() {
        // Slides the pad out when it is visible and in otherwise; onClick locks the same view
        // object before showing the pad.
        InputPadView mDialPadView = this.mDialpadView;
        synchronized (mDialPadView) {
            if (mDialPadView.getVisibility() == View.VISIBLE) {
                mDialPadView.setVisibilityAnimated(View.GONE,com.yuntongxun.plugin.common.R.anim.push_down_out);
            } else {
                mDialPadView.setVisibilityAnimated(View.VISIBLE,com.yuntongxun.plugin.common.R.anim.push_up_in);
            }
        }
        mDialpadView.getVisibility();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Toolbar localActonBarView = getToolbar();
        localActonBarView.setTitle("");
        // The toolbar's own title is blanked and the custom ytx_action_title view carries the
        // title text instead.
        getActonBarV7().setDisplayShowTitleEnabled(false);
        setNavigationOnClickListener(new NavigationClickListener(this));

        /**设置标题*/
        mTitleView = (TextView) localActonBarView.findViewById(com.yuntongxun.plugin.common.R.id.ytx_action_title);
        mTitleView.setText(R.string.call_record);
        setActionBarShadowVisibility(false);
        this.dialTextView = (TextView)findViewById(R.id.dialTextView);
        this.backButton = ((ImageButton)findViewById(R.id.backButton));
        this.deleteButton = ((ImageButton)findViewById(R.id.deleteButton));
        this.backButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.dialTextView.setOnClickListener(this);
        this.dialTextView.addTextChangedListener(new DialTextWatcher(this));
        // The pad view is looked up and wired only once, so later calls keep the same instance and
        // its listener.
        if(mDialpadView == null){
            mDialpadView = ((InputPadView) findViewById(R.id.dialpad_view));
            mDialpadView.setOnDialPadViewSearchListener(this);
            mDialpadView.bringToFront();
            mDialpadView.setFlag(false);
        }
        ib_showKeybord = (ImageButton) findViewById(R.id.showKeybord);
        ib_showKeybord.setOnClickListener(new DialUiClickListener(this));
        pad_mode = (getArguments() == null ? 0 : getArguments().getInt(PAD_MODE));
        pad_inner_control_ll = findViewById(R.id.dialpadAdditionalButtons);
        if(pad_mode == 1){
            pad_inner_control_ll.setVisibility(View.GONE);
            findViewById(com.yuntongxun.plugin.common.R.id.btn_left).setVisibility(View.GONE);
        }
        // Registered here, so broadcasts are only handled after the views above exist.
        registerReceiver(new String[]{ACTION_ACCOUT_INIT_CONTACTS,ACTION_COMMON_DIAL_CALL,ACTION_CALL_LOG_INIT});
        // The list, its adapters and listeners are built on the first call only; on later calls
        // the existing list is kept and the contacts are loaded from MobileFriendManager if still
        // empty.
        if(mListView == null) {
            CCPPullToRefreshListView mPullRefreshListView = (CCPPullToRefreshListView) findViewById(R.id.pull_refresh_list);
            mPullRefreshListView.inflateListView(getActivity(), R.layout.dial_listview, false);
            mListView = mPullRefreshListView.getRefreshableView();
            mCallEmptyView = findViewById(R.id.tv_call_log_empty);
            mListView.setOnItemClickListener(this);
            mListView.setOnScrollListener(new ListScrollListener(this));
            mViewItemLongClickListener = new CallLogLongClickListener(getActivity(), (ContactsPresenter) mPresenter);
            mListView.setOnItemLongClickListener(mViewItemLongClickListener);
            mAdapter = new CallLogAdapter(getActivity());
            mListView.setAdapter(mAdapter);
        }else {
            if(mContacts == null || mContacts.isEmpty()){
                mContacts = MobileFriendManager.getInstance().getContacts();
            }
        }
        //初始化本地联系人
        ContactsPresenter presenter = (ContactsPresenter) this.mPresenter;
        FragmentActivity activity = getActivity();
        File file = new File(activity.getFilesDir(), "bss_mobile.db");
        // A present, non-empty bss_mobile.db means the copy has already been done, so the copy
        // step below is skipped.
        if (file.exists() && file.length() != 0L) {
            return;
        }
        // DatabaseCopyCallable runs on the background scheduler and the result is observed on the
        // main thread; ViewStateConsumer receives success and ErrorPrinter receives failures.
        Single.<Object>just("").map(new DatabaseCopyCallable(presenter, activity, file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewStateConsumer(presenter), new ErrorPrinter(presenter));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements CallLogListener receives row clicks; otherwise onItemClick
        // does nothing beyond reading the row.
        if (context instanceof CallLogListener) {
            this.mViewContacListener = ((CallLogListener) context);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With input present, the user is asked for confirmation before the number is added as a
        // local contact; text is the live Editable, so the number is read when the user confirms.
        if (id == com.yuntongxun.plugin.common.R.id.btn_plus || id == R.id.backButton) {
            final Editable text = this.mDialpadView.getEditText().getText();
            if (!TextUtils.isEmpty(text)) {
                RXAlertDialog dialog = DialogHelper.buildAlertDialog(getActivity(), null,
                        getString(R.string.tips_add2localcontact),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                InputPadView.insertContact(getActivity(), text.toString());
                            }
                        });
                if(dialog != null){
                    dialog.show();
                }
            }
        } else if (id == R.id.deleteButton) {
            // Delete plays tone 15 and sends a DEL key press to the pad, which removes the last
            // character.
            mDialpadView.playTone(15);
            mDialpadView.sendKeyPress(KeyEvent.KEYCODE_DEL);
        } else if (id == R.id.dialTextView) {
            // Tapping the number display only brings the pad back when it is hidden; it never
            // hides it.
            InputPadView mDialPadView = this.mDialpadView;
            synchronized (mDialPadView) {
                if (mDialPadView.getVisibility() == View.GONE) {
                    mDialPadView.setVisibilityAnimated(View.VISIBLE,com.yuntongxun.plugin.common.R.anim.push_up_in);
                }
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Invalid positions and null rows are ignored before either adapter is read.
        if(parent == null || position < 0 || parent.getItemAtPosition(position) == null){
            return;
        }
        String phoneNumber = "";
        boolean searchRow = mSearching && mListView.getAdapter() instanceof DialSearchAdapter;
        if(searchRow){
            RXEmployee rXEmployee = mSearchAdapter.getItem(position);
            if(rXEmployee != null){
                //电话号码
                if(rXEmployee instanceof MobileUser){
                    phoneNumber = rXEmployee.getMtel();
                }else{
                    phoneNumber = rXEmployee.getAccount();
                }
            }
        }else{
            VoipCall voipCall = mAdapter.getItem(position);
            if(voipCall != null){
                phoneNumber = voipCall.getPhoneNumber();
            }
        }
        try {
            if(mViewContacListener != null){
                // The VoipCall is passed only for call-log rows and is null for search rows;
                // exceptions from the listener are printed and swallowed.
                mViewContacListener.clickCallLogItem(phoneNumber, searchRow ? null : mAdapter.getItem(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger6.logVerboseTagged(getClass().getSimpleName(), " dialtabFragment onResume");
        // The tone generator is re-initialised on every resume, before any key tone can play.
        this.mDialpadView.initToneGenerator();
        if (!TextUtils.isEmpty(this.mDialpadView.getEditText().getText()
                .toString().trim())) {
            // A non-empty input keeps model 0; an empty one is fully cleared, including composing
            // text, and switched to model 1.
            this.mDialpadView.setModel(0);
        } else {
            this.mDialpadView.getEditText().clearComposingText();
            this.mDialpadView.getEditText().setText("");
            this.mDialpadView.setModel(1);
        }
        // Resuming with input re-runs the search; otherwise recent calls are reloaded.
        if (!TextUtils.isEmpty(getDialInput())) {
            this._keyword = null;
            updateSearchKeyword(getDialInput());
        } else {
            ((ContactsPresenter) mPresenter).loadRecentCalls();
        }
    }

    /**
     * 加载通话记录
     */
    @Override
    public final void showCallLogs(List<VoipCall> voipCalls) {
        // A null or empty list hides the list view, shows the call-log empty view and clears the
        // adapter's items.
        if (voipCalls == null || voipCalls.isEmpty()) {
            if (!mSearching) {
                mListView.setVisibility(View.GONE);
                mCallEmptyView.setVisibility(View.VISIBLE);
            }
            mAdapter.replaceItems(null);
            return;
        }
        mListView.setVisibility(View.VISIBLE);
        mCallEmptyView.setVisibility(View.GONE);
        if (mAdapter == null) {
            mAdapter = new CallLogAdapter(getActivity());
        }
        // The call-log adapter is reattached only when not searching, so call logs loaded during a
        // search update the adapter without replacing the search results.
        if (!(mListView.getAdapter() instanceof CallLogAdapter)
                && !mSearching) {
            mListView.setAdapter(mAdapter);
        }
        resetListViews();
        mAdapter.replaceItems(voipCalls);
    }

    /**
     * Once the number area database is in place, a number already typed is searched again so its
     * matches can show where it is from.
     */
    @Override
    public final void updateViewState(Boolean ready) {
        if (Boolean.TRUE.equals(ready) && !TextUtils.isEmpty(getDialInput())) {
            this._keyword = null;
            updateSearchKeyword(getDialInput());
        }
    }

    /**
     * Static accessor that returns the fragment's private pad view.
     */
    public static InputPadView getDialpadView(DialTabFragment dialTabFragment) {
        return dialTabFragment.mDialpadView;
    }

    /**
     * Static accessor that returns the fragment's private back button.
     */
    public static ImageButton getBackButton(DialTabFragment dialTabFragment) {
        return dialTabFragment.backButton;
    }

    /**
     * Implemented by the host activity; clickCallLogItem receives the chosen number and, for
     * call-log rows only, the VoipCall.
     */
    public interface CallLogListener {

        void doViewContactDetail(Context context, String phoneNumber);

        void clickCallLogItem(String phoneNumber, VoipCall voipCall);

    }

    public interface SearchListener {

    }

}
