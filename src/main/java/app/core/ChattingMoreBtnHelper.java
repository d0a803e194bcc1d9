/*
 * Drives the chat screen's multi-select footer bar and its search box. The constructor creates a
 * SearchViewHelper whose callbacks switch the footer between normal, search and multi-select
 * states. It also registers the four footer buttons (forward dialog, favorite,
 * confirm-then-insertList, confirm-then-revoke); each ignores clicks while nothing is selected.
 * Selection lives in the adapter's mSelect collection of message ids, and getSelectedMessages
 * resolves those ids to time-sorted messages. enterMoreMode and exitEditMode toggle
 * mChattingMoreMode together with footer visibility. setPresenter must be called before forward or
 * favorite act.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessageOperate;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.presentercore.presenter.ChattingPresenter;
import com.yuntongxun.plugin.im.ui.chatting.ChattingFooterMoreBtnBar;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooter2;

import java.util.ArrayList;
import java.util.Collections;

public class ChattingMoreBtnHelper {

    public static final String TAG = "RongXin.ChattingMoreBtnBarHelper";
    /**
     * 界面
     */
    private ChattingFragment mActivity;

    /**
     * 多选按钮条
     */
    private ChattingFooterMoreBtnBar mChattingFooterMoreBtnBar;

    private CCPChattingFooter2 mChattingFooter;
    /**
     * presenter
     */
    private ChattingPresenter mPresenter;

    /**
     * 是否多选模式
     */
    private boolean mChattingMoreMode = false;

    /**
     * 进入多选模式动画
     */
    private Animation mChattingFooterMoreAnimation;

    SearchViewHelper mSearchViewHelper;

    boolean mSearch = false;

    private app.core.ChattingListAdapter mListAdapter;


    public ChattingMoreBtnHelper(ChattingFragment activity, ChattingFooterMoreBtnBar footerMoreBtnBar, app.core.ChattingListAdapter adapter, CCPChattingFooter2 chattingFooter) {
        this.mActivity = activity;
        this.mChattingFooterMoreBtnBar = footerMoreBtnBar;
        this.mChattingFooter = chattingFooter;
        this.mListAdapter = adapter;
        // The push-up animation is loaded once here and replayed each time enterMoreMode shows the
        // bar.
        if (mChattingFooterMoreAnimation == null)
            mChattingFooterMoreAnimation = AnimationUtils.loadAnimation(activity.getContext(), com.yuntongxun.plugin.common.R.anim.push_up_in);

        // mSearch is still false from its initializer when this runs, so the search helper is
        // always created.
        if (mSearch) {
            Logger6.logVerboseTagged(TAG, "is in show search chat result");
        } else {
            // 搜索输入框帮助类
            mSearchViewHelper = new SearchViewHelper();
            mSearchViewHelper.mOnSearchViewListener = new SearchViewHelper.OnSearchViewListener() {
                @Override
                public void onSearchTextChange(String s) {
                    Logger6.logVerboseTagged(TAG, "on edit change");
                    // Empty text means search was cleared. Outside search mode the footer is
                    // restored: visible with buttons enabled from the selection count in
                    // multi-select, hidden otherwise. Inside search mode the keywords are blanked
                    // and refreshSearch(-1) runs.
                    boolean isEmpty = StringUtils2.isEmpty(s);
                    if (isEmpty) {
                        if (!mActivity.isEnterSearchMode()) {
                            if (mChattingMoreMode) {
                                mActivity.exitSearch();
                                mChattingFooterMoreBtnBar.setVisibility(View.VISIBLE);
                                int checkCount = mListAdapter.mSelect.size();
                                mChattingFooterMoreBtnBar.setButtonsEnabled(checkCount);
                            } else {
                                mActivity.exitSearch();
                                mChattingFooterMoreBtnBar.setVisibility(View.GONE);
                            }
                        } else {
                            if (mActivity.mSearchAdapter != null) {
                                ChattingSearchAdapter searchAdapter = mActivity.mSearchAdapter;
                                searchAdapter.mKeywords = "";
                                if (!StringUtils2.isEmpty("")) {
                                    searchAdapter.closeCursor();
                                    searchAdapter.initCursor();
                                }
                            }
                            mActivity.refreshSearch(-1);
                        }
                    } else {
                        // Typing hides the footer, enters search, stores the keywords, and closes
                        // then reopens the search cursor so results match the new text.
                        Logger6.logWarn(TAG, "enter search mode");
                        mChattingFooterMoreBtnBar.setVisibility(View.GONE);
                        if (mActivity != null) {
                            mActivity.enterSearch();
                        }
                        ChattingSearchAdapter searchAdapter = mActivity.mSearchAdapter;
                        searchAdapter.mKeywords = s;
                        if (!StringUtils2.isEmpty(s)) {
                            searchAdapter.closeCursor();
                            searchAdapter.initCursor();
                        }
                    }
                }

                @Override
                public boolean startSearch(String paramString) {
                    return false;
                }

                @Override
                public void onSearchClear() {
                    // Clearing is routed through the empty-text path above, so both ways of
                    // emptying the box behave the same.
                    onSearchTextChange("");
                }

                @Override
                public void startExpandSearchView() {
                    Logger6.logWarn(TAG, "onEnterSearch");
                    if (mActivity != null) {
                        mActivity.enterSearch();
                    }
                    // On expand the search result list stays hidden until text is entered.
                    mActivity.mSearchListView.setVisibility(View.GONE);
                    mChattingFooterMoreBtnBar.setVisibility(View.GONE);
                }

                @Override
                public void startCollapseView() {
                    Logger6.logWarn(TAG, "onQuitSearch");
                    if (mActivity != null) {
                        mActivity.exitSearch();
                    }
                    // Collapsing shows the bar and re-derives button enablement from the current
                    // selection count.
                    mChattingFooterMoreBtnBar.setVisibility(View.VISIBLE);
                    int checkCount = mListAdapter.mSelect.size();
                    mChattingFooterMoreBtnBar.setButtonsEnabled(checkCount);
                }
            };
        }
        // Button 0 needs a presenter and an attached activity. The forward dialog's item clicks go
        // to a ResultInvoker built around this listener.
        mChattingFooterMoreBtnBar.setButtonListener(0, new MoreClickListener() {
            @Override
            public void onClick(View v) {
                if (mListAdapter.mSelect.size() == 0) {
                    Logger6.logDebugTagged(TAG, "ignore click forward btn, selected items count is 0");
                    return;
                }
                if (mPresenter != null && mActivity.getActivity() != null) {
                    FragmentActivity activity = mActivity.getActivity();
                    ResultInvoker onItemClickListener = new ResultInvoker(this);
                    app.core.ForwardDialog forwardDialog = new app.core.ForwardDialog(activity);
                    app.core.ForwardDialog.setOnItemClickListener(forwardDialog, onItemClickListener);
                    forwardDialog.show();
                }
            }
        });
        mChattingFooterMoreBtnBar.setButtonListener(1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListAdapter.mSelect.size() == 0) {
                    Logger6.logDebugTagged(TAG, "ignore click favorite btn, selected items count is 0");
                    return;
                }
                if (mPresenter != null) {
                    // Favorite receives the screen's display title and the selected messages,
                    // sorted by time.
                    mPresenter.addToFavorite(mActivity.getActivity(), mActivity.getDisplayTitle().toString(), getSelectedMessages());
                }
            }
        });
        mChattingFooterMoreBtnBar.setButtonListener(2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListAdapter.mSelect.size() == 0) {
                    Logger6.logDebugTagged(TAG, "ignore click del btn, selected items count is 0");
                    return;
                }
                // The confirm dialog may come back null, so it is shown only when present; the
                // action runs only from its positive callback.
                RXAlertDialog dialog = DialogFactory.showHtmlDialog(mActivity.getActivity(), null,
                        mActivity.getString(R.string.app_delete_tips),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After confirmation the selection goes to insertList and
                                // multi-select ends, which also clears the adapter's selection.
                                RXMessageManager.getInstance().insertList(getSelectedMessages());
                                exitEditMode();
                            }
                        }, null);
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        mChattingFooterMoreBtnBar.setButtonListener(3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListAdapter.mSelect.size() == 0) {
                    Logger6.logDebugTagged(TAG, "ignore click revoke btn, selected items count is 0");
                    return;
                }
                RXAlertDialog dialog = DialogFactory.showHtmlDialog(mActivity.getActivity(), null,
                        mActivity.getString(R.string.app_revoke_tips),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Revocation reports per operation; only an errorCode other than
                                // 200 shows the failure toast. exitEditMode runs right away
                                // without waiting for that callback.
                                IMChattingHelper.getInstance().revokeMessageList(getSelectedMessages(),
                                        new ECChatManager.OnRevokeMessageListener() {
                                            @Override
                                            public void onRevokeMessage(ECError ecError, ECMessage ecMessage) {

                                            }

                                            @Override
                                            public void onRevokeMessageOperation(ECError ecError, ECMessageOperate ecMessageOperate) {
                                                Logger6.logDebugTagged("revokeMessageList", "ecError = " + ecError.errorCode + " ecMessageOperate  = " + ecMessageOperate.toString());
                                                if (ecError.errorCode != 200) {
                                                    ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_message_recall_failed, Toast.LENGTH_SHORT);
                                                }
                                            }
                                        });
                                exitEditMode();
                            }
                        }, null);
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        // The clicked view's tag must hold a Long message id, because it is cast directly before
        // being passed to selectItem.
        mListAdapter.mSelectClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListAdapter.selectItem((Long) v.getTag());
            }
        };
    }

    /**
     * Hides the bar and clears the flag before updateShowModeMenu, so the menu is rebuilt for
     * normal mode; the adapter selection is cleared too.
     */
    public void exitEditMode() {

        /*
         隐藏聊天多选底部多选框
         */
        mChattingFooterMoreBtnBar.setVisibility(View.GONE);
        mChattingMoreMode = false;
        mActivity.setFooterVisible(true);
        mListAdapter.clearSelection();
        Logger6.logVerboseTagged("RongXin.ChattingFragment", "exit edit search mode");
        mActivity.updateShowModeMenu();
        mActivity.hideSoftKeyboard();
    }

    //是否是多选模式
    public boolean isMoreModeActive() {
        return this.mChattingMoreMode;
    }

    /**
     * 设置多选消息
     */
    public void selectMessage(RXMessage record) {
        // Selection goes through the adapter by message id, the same key that getSelectedMessages
        // later resolves.
        this.mListAdapter.selectItem(record.getId());
    }

    /**
     * 关闭搜索
     */
    public void closeSearch() {
        if (mSearchViewHelper != null) {
            mSearchViewHelper.forceCloseSearch();
        }
    }

    public void setPresenter(ChattingPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void setMoreBarEnabled(boolean enabled) {

        // Only the revoke button's visibility changes; the other buttons are unaffected.
        mChattingFooterMoreBtnBar.setRevokeVisible(enabled);
    }

    /**
     * Sets the flag before updateShowModeMenu so the menu reflects multi-select. It clears mSelect
     * before selecting the pressed record, so the starting selection holds only that message, and
     * then enables the buttons from the resulting count.
     */
    public void enterMoreMode(RXMessage record) {

        mActivity.setFooterVisible(false);
        mChattingFooterMoreBtnBar.startAnimation(mChattingFooterMoreAnimation);
        mChattingFooterMoreBtnBar.setVisibility(View.VISIBLE);
        mChattingMoreMode = true;
        Logger6.logVerboseTagged("RongXin.ChattingFragment", "exit edit search mode");
        mActivity.hideSoftKeyboard();
        mActivity.updateShowModeMenu();
        mListAdapter.enterEditMode();
        mListAdapter.mSelect.clear();
        mListAdapter.selectItem(record.getId());
        int checkCount = mListAdapter.mSelect.size();
        mChattingFooterMoreBtnBar.setButtonsEnabled(checkCount);

    }

    /** The forward button's listener; ResultInvoker reaches the helper through it. */
    abstract class MoreClickListener implements View.OnClickListener {
        final ChattingMoreBtnHelper helper = ChattingMoreBtnHelper.this;
    }

    static ChattingPresenter getPresenter(ChattingMoreBtnHelper helper) {
        return helper.mPresenter;
    }

    static ChattingFragment getActivity4(ChattingMoreBtnHelper helper) {
        return helper.mActivity;
    }

    static ArrayList<RXMessage> getSelectedMessages(ChattingMoreBtnHelper helper) {
        return helper.getSelectedMessages();
    }

    private ArrayList<RXMessage> getSelectedMessages() {
        ArrayList<RXMessage> messageInfos = new ArrayList<>();

        // Ids whose message is no longer found are dropped silently. The sort then orders the
        // result by MessageTimeComparator, not by the order of selection.
        for (Long id : mListAdapter.mSelect) {
            Logger6.logVerboseTagged(TAG, "select msg id " + id);
            RXMessage message = RXMessageManager.getInstance().findById(id);
            if (message != null) {
                messageInfos.add(message);
            }
        }
        Collections.sort(messageInfos, new MessageTimeComparator(this));
        return messageInfos;
    }

}
