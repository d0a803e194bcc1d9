/*
 * Lists official accounts from the local database in a RecyclerView with an alphabet side bar,
 * filtered by an optional search keyword. Every refresh path, whether search, reload or the init
 * broadcast, posts message 0 to a Handler that queries the DAO, sorts the result, rebuilds the
 * side-bar letters and pushes the list into OfficialAccountAdapter; message 1 removes one row.
 * Tapping a row either hands the account to the host activity in select mode or opens that
 * account's message list. onActivityCreated must run before any refresh, since the handler uses
 * mAdapter and mScrollBar.
 */
package app.core;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.base.AlphabetScrollOffcialBar;
import com.yuntongxun.plugin.common.ui.base.VerticalScrollBar;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccountDao;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountMainMsgListActivity;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 *官方账号-列表
 */
public class OfficialAccountListFragment extends ReceiverFragment implements ItemClickListener6, VerticalScrollBar.LetterListener, com.yuntongxun.plugin.common.ui.base.VerticalScrollOffcialBar.OfficialLetterListener {
    private static final String TAG = OfficialAccountListFragment.class.getSimpleName();
    private OfficialAccountAdapter mAdapter;
    private int selectMode;
    private int type;
    private boolean isInSelectMode = true;
    private RecyclerView mRecyclerView;
    private Animation mFadedInAnimation;
    private Animation mFadedOutAnimation;
    private OfficialAccountSelectListener onSingleSelectContactListener;
    private AlphabetScrollOffcialBar mScrollBar;
    private MenuHelper mMenuHelper;
    private String searchContent;

    /**
     * 当前最大剩余数值
     */
    private int rest = 50;
    /**
     * Backing list passed to the adapter through setDatas; each load clears and refills it in
     * place.
     */
    private List<OfficialAccount> officialAccounts = new ArrayList<OfficialAccount>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    OfficialAccountManager manager = OfficialAccountManager.getInstance();
                    String keyword = searchContent;
                    ArrayList accounts = new ArrayList<>();
                    if (manager.dao != null) {
                        // The concerned filter is applied only on the keyword path; an empty
                        // keyword fetches every row the DAO returns.
                        WhereCondition concernedCondition = OfficialAccountDao.Properties.Concerned.eq(1);
                        if (TextUtils.isEmpty(keyword)) {
                            AbstractDao dao = manager.dao;
                            ArrayList allAccounts = new ArrayList(dao.queryBuilder().list());
                            if (allAccounts.size() > 0) {
                                accounts.addAll(allAccounts);
                            }
                        } else {
                            // escape the LIKE wildcards typed by the user
                            if (keyword.contains("%") || keyword.contains("_") || keyword.contains("/")) {
                                // For example, 50% becomes 50/% before it is wrapped in the
                                // pattern.
                                keyword = keyword.replace("/", "//").replace("%", "/%").replace("_", "/_");
                            }
                            Property pnNameProperty = OfficialAccountDao.Properties.PnName;
                            // Wrapping the keyword in % makes this a substring match, so it may
                            // appear anywhere in the name or spell.
                            String pnNamePattern = "%" + keyword + "%";
                            WhereCondition pnNameCondition = new WhereCondition.PropertyCondition(pnNameProperty, " LIKE ? ESCAPE '/'", pnNamePattern);
                            Property spellProperty = OfficialAccountDao.Properties.Spell;
                            String spellPattern = "%" + keyword + "%";
                            WhereCondition spellCondition = new WhereCondition.PropertyCondition(spellProperty, " LIKE ? ESCAPE '/'", spellPattern);
                            AbstractDao dao = manager.dao;
                            QueryBuilder queryBuilder = dao.queryBuilder();
                            // The name and spell conditions are joined with or and added together
                            // with concernedCondition.
                            WhereCondition[] moreConditions = {queryBuilder.or(pnNameCondition, spellCondition)};
                            queryBuilder.where(concernedCondition, moreConditions);
                            ArrayList matchedAccounts = new ArrayList(queryBuilder.list());
                            if (matchedAccounts.size() > 0) {
                                accounts.addAll(matchedAccounts);
                            }
                        }
                        // Sorting must happen before the letters are built, because updateLetters
                        // only compares each account with its neighbour.
                        Collections.sort(accounts, new OfficialAccountComparator());
                    }
                    // With no match the list is cleared and updateLetters is skipped, so the side
                    // bar keeps its previous letters.
                    officialAccounts.clear();
                    if (accounts.size() > 0) {
                        officialAccounts.addAll(accounts);
                        updateLetters(accounts);
                    }
                    // The side bar is hidden after every load.
                    updateScrollBarVisibility(false);
                    mAdapter.setDatas(officialAccounts);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
                case 1: {
                    // arg1 must be a valid index into officialAccounts; the shared list changes
                    // and only that row is animated out.
                    int position = msg.arg1;
                    officialAccounts.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 更新左侧的字母列表
     */
    private void updateLetters(ArrayList dataList) {
        // A letter is added whenever an account's first letter differs from the one before, so on
        // a sorted list each letter appears once; first letters A, A, B, C, C give A, B, C. The
        // first account is compared with a space.
        ArrayList letterList = new ArrayList();
        for (int i = 0; i < dataList.size(); i++) {
            String header = BackwardSupportUtil.getFirstLetter(((OfficialAccount) dataList.get(i)).getSpell());
            String beforeHeader;
            if (i - 1 >= 0) {
                beforeHeader = BackwardSupportUtil.getFirstLetter(((OfficialAccount) dataList.get(i - 1)).getSpell());
            } else {
                beforeHeader = " ";
            }
            if (!beforeHeader.equals(header)) {
                letterList.add(header);
            }
        }

        String[] letters = new String[letterList.size()];
        letterList.toArray(letters);
        mScrollBar.setLetters(letters);
    }

    /**
     * Stores the keyword and queues a load; a null or empty keyword lists all accounts.
     */
    public void search(String searchContent) {
        this.searchContent = searchContent;
        handler.sendEmptyMessage(0);
    }


    @Override
    public int getLayoutId() {
        return com.yuntongxun.plugin.common.R.layout.activity_recycler_view_base;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Fires for the init action registered in onActivityCreated and reloads the list.
        handler.sendEmptyMessage(0);

    }

    public void reload() {
        handler.sendEmptyMessage(0);
    }

    /**
     * Loads both fade animations at 200 ms on first use, then hides the bar with a fade-out unless
     * it is already GONE.
     */
    public void updateScrollBarVisibility(boolean isVisible) {
        if (mScrollBar != null) {
            if (mFadedInAnimation == null) {
                mFadedInAnimation = AnimationUtils.loadAnimation(getActivity(), com.yuntongxun.plugin.common.R.anim.ytx_faded_in);
                mFadedInAnimation.setDuration(200);
            }
            if (mFadedOutAnimation == null) {
                mFadedOutAnimation = AnimationUtils.loadAnimation(getActivity(), com.yuntongxun.plugin.common.R.anim.faded_out);
                mFadedOutAnimation.setDuration(200);
            }
            if (mScrollBar.getVisibility() == View.GONE) {
                return;
            }
            mScrollBar.setVisibility(View.GONE);
            mScrollBar.startAnimation(mFadedOutAnimation);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //各种模式处理入口
        Bundle bundle = getArguments();
        // getArguments must be non-null; the defaults are type 0, select mode on and selectMode 2,
        // while rest comes from the activity's intent with a default of 50.
        type = bundle.getInt("extra_select_type", 0);
        isInSelectMode = bundle.getBoolean("extra_is_in_select", true);
        selectMode = bundle.getInt("extra_select_mode", 2);
        rest = getActivity().getIntent().getIntExtra("extra_rest", 50);
        //初始化UI
        mRecyclerView = (RecyclerView) findViewById(com.yuntongxun.plugin.officialaccount.R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setBackgroundColor(SkinCompatResources.getColor(getActivity(), com.yuntongxun.plugin.common.R.color.ytx_dm_bg));

        mAdapter = new OfficialAccountAdapter(getActivity());
        mAdapter.setItemListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mScrollBar = (AlphabetScrollOffcialBar) findViewById(com.yuntongxun.plugin.common.R.id.ytx_scroll_bar);
        mScrollBar.setOnLettersTouchListener(this);
        // Registers for the init broadcast, which reaches handleReceiver and triggers a load.
        registerReceiver(new String[]{"com.yuntongxun.laidian.intent.ACTION_OFFICIAL_ACCOUNT_INIT"});
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host becomes the selection listener only if it implements
        // OfficialAccountSelectListener; otherwise taps in select mode report nothing.
        if (activity instanceof OfficialAccountSelectListener) {
            this.onSingleSelectContactListener = (OfficialAccountSelectListener) activity;
        }
    }

    @Override
    public void onItemClick(int position) {

            // The bounds check skips positions beyond the current list size.
            if (position < officialAccounts.size()) {
                OfficialAccount pa = officialAccounts.get(position);
                if (isInSelectMode) {
                    if (null != onSingleSelectContactListener) {
                        onSingleSelectContactListener.onOfficialAccountSelected(pa);
                    }
                } else {
                    if (pa != null) {
                        Intent intent = new Intent(getActivity(),
                                OfficialAccountMainMsgListActivity.class);
                        intent.putExtra("pn_id", pa.getPnId());
                        intent.putExtra("pn_name", pa.getPnName());
                        startActivity(intent);
                    }
                }
            }

    }

    @Override
    public boolean onItemLongClick(int position) {

        // Returning true consumes the long click without any action.
        return true;
    }


    @Override
    public void onLetter(String section) {

        if (mAdapter != null && mRecyclerView != null) {
            // The adapter maps the touched letter to a row, and the list jumps there without
            // smooth scrolling.
            int position = mAdapter.getPositionForSection(section);
            LogHelper.logPosition(position, "onLetter getPosition:", TAG);
            mRecyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        OfficialAccountHelper.getInstance();
        // On every resume a registered conversation listener is told onConversationRead with an
        // empty string.
        if (OfficialAccountManager2.getInstance().getOfficialAccount() != null) {
            OfficialAccountManager2.getInstance().getOfficialAccount().onConversationRead("");
        }
    }
}
