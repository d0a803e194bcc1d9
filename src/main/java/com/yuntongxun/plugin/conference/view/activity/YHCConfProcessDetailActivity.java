/*
 * Hosts the conference detail screen, where the issue, summary and document tabs share one
 * container, edit_view. onCreate styles the toolbar white and puts this activity in
 * ConferenceManager's issueSummaryDocChangeListener slot. It then adds the fragments in one
 * transaction and shows or hides the tab views from the ConferenceConstants flags. The static
 * show*Page helpers switch the visible fragment and swap the confRootBg background.
 * dispatchConferenceEvent routes conference events to the matching fragment, and either registered
 * broadcast closes the screen.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import app.core.BasePresenter;
import app.core.ClickDispatcher;
import app.core.ClickRouter;
import app.core.CompositeHelper;
import app.core.ConfBaseFragment;
import app.core.ConfEventCodes;
import app.core.ConfIssueFragment;
import app.core.ConfSummaryFragment;
import app.core.ConferenceConstants;
import app.core.ConferenceManager;
import app.core.DelegatingClickListener;
import app.core.IssueSummaryDocChangeListener;
import app.core.StatusBarUtils;

public class YHCConfProcessDetailActivity extends SuperPresenterActivity implements IssueSummaryDocChangeListener {
    private FrameLayout rootView;
    private LinearLayout confRootBg;
    private FrameLayout confIssue, confSummary, confDoc;
    private ConfIssueFragment issueFragment;
    private ConfSummaryFragment summaryFragment;
    /**
     * When this is null, showSummaryPage and showIssuePage use the two-tab backgrounds and leave
     * it out of the transaction; when it is set, they pass it to ft.n and use the hardware
     * backgrounds.
     */
    private ConfBaseFragment confDocFragment;

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_yhcconf_detail;
    }

    @Override
    public final String[] getReceiverAction() {
        // Both actions are checked again in handleReceiver, and either one finishes the activity.
        return new String[]{"com.yuntongxun.action.intent.conf_kick_off_conf",
                "com.yuntongxun.action.intent.current_conf_del"};
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        // super runs first so the base class still handles every received action before this class
        // acts on its own two.
        super.handleReceiver(context, intent);
        if ("com.yuntongxun.action.intent.conf_kick_off_conf".equals(intent.getAction())
                || "com.yuntongxun.action.intent.current_conf_del".equals(intent.getAction())) {
            finish();
        }
    }

    @Override
    public final boolean isEnableSwipe() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = getToolBar();
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(com.yuntongxun.plugin.yhc.common.R.drawable.yh_common_back_black);
        setActionBarTitle(getString(com.yuntongxun.plugin.common.R.string.yhc_str_conf_detail));
        // ConferenceManager holds a single listener in this field, so this overwrites any earlier
        // holder; onStop sets it back to null.
        ConferenceManager.getInstance().issueSummaryDocChangeListener = this;
        rootView = findViewById(R.id.edit_view);
        confRootBg = findViewById(R.id.yhc_issue_summary_doc_bg);
        confIssue = findViewById(R.id.yhc_conf_issue);
        confSummary = findViewById(R.id.yhc_conf_summary);
        confDoc = findViewById(R.id.yhc_conf_doc);
        // Fragments restored by the fragment manager are picked up first; any still missing are
        // created here, and all are reused later by the static show*Page helpers.
        for (androidx.fragment.app.Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfIssueFragment) {
                issueFragment = (ConfIssueFragment) f;
            } else if (f instanceof ConfSummaryFragment) {
                summaryFragment = (ConfSummaryFragment) f;
            }
        }
        if (issueFragment == null) {
            issueFragment = new ConfIssueFragment();
        }
        if (summaryFragment == null) {
            summaryFragment = new ConfSummaryFragment();
        }
        FragmentManager fm = getSupportFragmentManager();
        // Every add below goes into this one transaction, which is committed once by ft.k(true) at
        // the end of onCreate.
        androidx.fragment.app.FragmentTransaction ft = CompositeHelper.beginFragmentTransaction(fm, fm);
        // The summary fragment is added, and passed to ft.n, only when SHOW_CONF_SUMMARY is set,
        // and always before the issue fragment is added.
        if (ConferenceConstants.SHOW_CONF_SUMMARY && !summaryFragment.isAdded()) {
            ft.add(R.id.edit_view, summaryFragment);
            ft.hide(summaryFragment);
        }
        if (!issueFragment.isAdded()) {
            ft.add(R.id.edit_view, issueFragment);
        }
        confDoc.setVisibility(View.GONE);
        // The tab background is made visible only if at least one extra tab is enabled. With both
        // flags false, it keeps whatever visibility the layout gives it.
        if (confRootBg != null) {
            if (ConferenceConstants.SHOW_CONF_SUMMARY || ConferenceConstants.SHOW_FILE_LIBRARY) {
                confRootBg.setVisibility(View.VISIBLE);
            }
        }
        confSummary.setVisibility(ConferenceConstants.SHOW_CONF_SUMMARY ? View.VISIBLE : View.GONE);
        confDoc.setVisibility(ConferenceConstants.SHOW_FILE_LIBRARY ? View.VISIBLE : View.GONE);
        // Each tab gets its own click helper built with this activity and an integer code (21, 18,
        // 16), and null views are skipped.
        if (confIssue != null) {
            confIssue.setOnClickListener(new ClickDispatcher(this, 21));
        }
        if (confSummary != null) {
            confSummary.setOnClickListener(new DelegatingClickListener(this, 18));
        }
        if (confDoc != null) {
            confDoc.setOnClickListener(new ClickRouter(this, 16));
        }
        ft.commitAllowingStateLoss();
        // This flag is cleared only after the fragment transaction has been committed.
        ConferenceService.isInMainActivity = false;
    }

    /**
     * This helper reads issueFragment, summaryFragment and confRootBg, so onCreate must have run
     * on ins first. For example, with confDocFragment null it calls ft.n(issue) and ft.o(summary),
     * commits with false, and sets conf_summary_bg.
     */
    public static void showSummaryPage(YHCConfProcessDetailActivity ins) {
        if (ins.confDocFragment == null) {
            FragmentManager fm = ins.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = CompositeHelper.beginFragmentTransaction(fm, fm);
            ft.hide(ins.issueFragment);
            ft.show(ins.summaryFragment);
            ft.commit();
            ins.confRootBg.setBackgroundResource(R.drawable.conf_summary_bg);
        } else {
            FragmentManager fm = ins.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = CompositeHelper.beginFragmentTransaction(fm, fm);
            ft.hide(ins.issueFragment);
            ft.hide(ins.confDocFragment);
            ft.show(ins.summaryFragment);
            ft.commit();
            ins.confRootBg.setBackgroundResource(R.drawable.yhc_hardware_conf_summary);
        }
    }

    /**
     * This mirrors showSummaryPage with the two fragments swapped. The background is conf_issue_bg
     * without a document fragment and yhc_hardware_conf_issue with one.
     */
    public static void showIssuePage(YHCConfProcessDetailActivity ins) {
        if (ins.confDocFragment == null) {
            FragmentManager fm = ins.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = CompositeHelper.beginFragmentTransaction(fm, fm);
            ft.hide(ins.summaryFragment);
            ft.show(ins.issueFragment);
            ft.commit();
            ins.confRootBg.setBackgroundResource(R.drawable.conf_issue_bg);
        } else {
            FragmentManager fm = ins.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = CompositeHelper.beginFragmentTransaction(fm, fm);
            ft.hide(ins.summaryFragment);
            ft.hide(ins.confDocFragment);
            ft.show(ins.issueFragment);
            ft.commit();
            ins.confRootBg.setBackgroundResource(R.drawable.yhc_hardware_conf_issue);
        }
    }

    /**
     * confDocFragment goes to ft.o with no null check, so callers must use this only after that
     * fragment has been set.
     */
    public static void showDocPage(YHCConfProcessDetailActivity ins) {
        FragmentManager fm = ins.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = CompositeHelper.beginFragmentTransaction(fm, fm);
        ft.hide(ins.summaryFragment);
        ft.hide(ins.issueFragment);
        ft.show(ins.confDocFragment);
        ft.commit();
        ins.confRootBg.setBackgroundResource(R.drawable.yhc_hardware_conf_doc);
    }

    /**
     * Issue-change events with no issue fragment are not dropped: the topic string is stored on
     * the ConferenceService singleton when it exists. Role events without a fragment, and any
     * other unlisted code, are ignored.
     */
    public final void dispatchConferenceEvent(int event, String obj, ECAccountInfo... accountInfoList) {
        if (event == ConfEventCodes.VAR_ISSUE_CHANGER) {
            if (issueFragment != null) {
                issueFragment.onConferenceEvent(event, obj, accountInfoList);
            } else {
                if (ConferenceService.getInstance() != null) {
                    ConferenceService.getInstance().topics = obj;
                }
            }
        } else if (event == ConfEventCodes.VAR_SET_ROLE) {
            if (issueFragment != null) {
                issueFragment.onConferenceEvent(event, obj, accountInfoList);
            }
        } else if (event == 18637) {
            if (confDocFragment != null) {
                confDocFragment.onConferenceEvent(event, obj, accountInfoList);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ConferenceManager.getInstance().issueSummaryDocChangeListener = this;
    }

    @Override
    public final void onStop() {
        super.onStop();
        ConferenceManager.getInstance().issueSummaryDocChangeListener = null;
    }
}
