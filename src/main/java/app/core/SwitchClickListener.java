/*
 * Handles a click on a chat input trigger that switches its bound sub-panel against the soft
 * keyboard. onClick first lets the chat screen veto the switch with a toast. It then hides the
 * panel, swaps which sub-panel is shown, or hides the keyboard and shows the panel. Finally it
 * schedules a delayed callback that updates the chat footer. SwitchConflictUtil.keyboardState is
 * static state shared with that utility, and each listener keeps at most one delayed callback
 * pending.
 */
package app.core;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

/**
 * 提供对switch的点击事件的处理
 */
public final class SwitchClickListener implements View.OnClickListener {
    // switch被点击后的回调
    final SwitchConflictUtil.SwitchListener switchClickListener;
    // 切换布局的触发者
    final View triggerView;
    /**
     * Its visibility decides which branch onClick takes. Its context must be an Activity, because
     * onClick casts it to one.
     */
    final View panelLayout;
    // 绑定到触发者(triggerView)的子面板
    final View boundTriggerSubPanelView;
    /**
     * Passed together with the bound sub-panel to SwitchConflictUtil.showSubPanel.
     */
    final SwitchConflictUtil.SubPanelTrigger[] subPanelAndTriggers;
    /**
     * The runnable most recently posted to triggerView. A quick second click uses it to cancel the
     * first click's update, and the runnable clears it when it runs.
     */
    private Runnable pendingSwitchCallback;

    /**
     * Accepts a ChattingSwitchListener specifically, because onClick and the posted runnable cast
     * the field back to that type.
     */
    public SwitchClickListener(ChattingSwitchListener switchClickListener, View triggerView, View panelLayout, View boundTriggerSubPanelView, SwitchConflictUtil.SubPanelTrigger[] subPanelAndTriggers) {
        this.switchClickListener = switchClickListener;
        this.triggerView = triggerView;
        this.panelLayout = panelLayout;
        this.boundTriggerSubPanelView = boundTriggerSubPanelView;
        this.subPanelAndTriggers = subPanelAndTriggers;
    }

    /**
     * Called first by the posted runnable, so the field no longer refers to a callback that has
     * already run.
     */
    public static void clearPendingSwitchCallback(SwitchClickListener listener) {
        listener.pendingSwitchCallback = null;
    }

    @Override
    public void onClick(View v) {
        // With no switch listener there is no veto, and the switch always goes ahead. The footer
        // work in the delayed callback is skipped as well.
        if (switchClickListener != null) {
            ChattingSwitchListener listener = (ChattingSwitchListener) switchClickListener;
            // 检查当前会话是否允许切换面板
            boolean allowed = false;
            // The checks run in order, and the first one that fails shows its toast; for example,
            // a frozen chat shows chatting_already_isFreeze and returns. If isSwitchBlocked is
            // true, allowed stays false and the method returns without any toast.
            if (ChattingFragment.isFrozen(listener.this$0)) {
                ToastUtil.showToastRes(R.string.chatting_already_isFreeze, 0);
            } else if (ChattingFragment.isDeparted(listener.this$0)) {
                ToastUtil.showToastRes(R.string.chatting_already_departure, 0);
            } else if (!ChattingFragment.isSwitchBlocked(listener.this$0)) {
                if (ChattingFragment.hasNoGroup(listener.this$0)) {
                    ToastUtil.showToastRes(R.string.str_has_no_group_tip, 0);
                } else if (!ChattingFragment.isInGroup(listener.this$0)) {
                    ToastUtil.showToastRes(R.string.str_not_in_group_tip, 0);
                } else {
                    allowed = true;
                }
            }
            if (!allowed) {
                return;
            }
        }

        boolean switchToPanel = false;

        // Three outcomes. If the panel and its bound sub-panel are both visible, both are hidden.
        // If the panel is visible but the bound sub-panel is not, showSubPanel swaps to the bound
        // one. If the panel is hidden, it is shown.
        if (panelLayout.getVisibility() == View.VISIBLE) {
            if (boundTriggerSubPanelView.getVisibility() == View.VISIBLE) {
                panelLayout.setVisibility(View.GONE);
                boundTriggerSubPanelView.setVisibility(View.GONE);
                // switchToPanel stays false in this branch and in the swap branch, so the delayed
                // callback takes its hideSoftKeyboard path.
                SwitchConflictUtil.keyboardState = true;
                MiscHelpers.LogVerbose("KPSwitchConflictUtil", "showBoundTriggerSubPanel boundTriggerSubPanelView is visible");
            } else {
                MiscHelpers.LogVerbose("KPSwitchConflictUtil", "showBoundTriggerSubPanel 1");
                SwitchConflictUtil.showSubPanel(this.boundTriggerSubPanelView, this.subPanelAndTriggers);
            }
        } else {
            if (switchClickListener != null) {
                MiscHelpers.LogFormat("RongXin.ChattingFragment", "onPrepareSwitch show %b", Boolean.TRUE);
            }
            // The flag is only set, and the step logged, when it was false before.
            if (!SwitchConflictUtil.keyboardState) {
                MiscHelpers.LogVerbose("KPSwitchConflictUtil", "showKeyboard");
                SwitchConflictUtil.keyboardState = true;
            }
            MiscHelpers.LogVerbose("KPSwitchConflictUtil", "showBoundTriggerSubPanel 2");
            SwitchConflictUtil.showSubPanel(this.boundTriggerSubPanelView, this.subPanelAndTriggers);
            MiscHelpers.LogVerbose("KPSwitchConflictUtil", "showPanel 1");
            Activity activity = (Activity) panelLayout.getContext();
            // When the panel implements both interfaces, its own keyboard flag is compared with
            // the one SwitchConflictUtil measures. If they differ, onKeyboardShowing resyncs it
            // before the panel is shown.
            if (panelLayout instanceof PanelConflictLayout && panelLayout instanceof PanelHeightTarget) {
                boolean keyboardShowing = SwitchConflictUtil.isKeyboardShowing(panelLayout);
                if (((PanelConflictLayout) panelLayout).isKeyboardShowing() != keyboardShowing) {
                    MiscHelpers.LogWarning("KPSwitchConflictUtil", "showPanel keyboard state out of sync, corrected to " + keyboardShowing);
                    ((PanelHeightTarget) panelLayout).onKeyboardShowing(keyboardShowing);
                }
            }
            // Soft input is hidden for the focused view's window and again for the panel's window
            // before the panel becomes visible.
            if (activity.getCurrentFocus() != null) {
                View currentFocus = activity.getCurrentFocus();
                ((InputMethodManager) currentFocus.getContext().getSystemService("input_method"))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            ((InputMethodManager) panelLayout.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(panelLayout.getWindowToken(), 0);
            panelLayout.setVisibility(View.VISIBLE);
            MiscHelpers.LogVerbose("KPSwitchConflictUtil",
                    "showPanel last 1 panelLayout visible " + (panelLayout.getVisibility() == View.VISIBLE));
            // A height still 0 right after the panel is made visible is replaced with
            // KeyboardUtil.getPanelHeight, so the panel opens at that stored height.
            if (panelLayout.getHeight() == 0 && panelLayout instanceof PanelHeightTarget) {
                MiscHelpers.LogVerbose("KPSwitchConflictUtil", "showPanel last 2");
                ((PanelHeightTarget) panelLayout).refreshHeight(KeyboardUtil.getPanelHeight(panelLayout.getContext()));
                LogBuilders.appendAndLog(new StringBuilder("showPanel last 2 panelLayout visible "),
                        "KPSwitchConflictUtil", panelLayout.getVisibility() == View.VISIBLE);
            }
            // PanelLayoutTask runs on the panel after 300 ms. The footer callback posted below
            // fires at 200 ms, before it.
            panelLayout.postDelayed(new PanelLayoutTask(panelLayout), 300L);
            switchToPanel = true;

        }

        // Cancels a callback from an earlier click that is still waiting out its delay, so only
        // the latest click's footer update runs.
        if (pendingSwitchCallback != null) {
            triggerView.removeCallbacks(pendingSwitchCallback);
        }

        // Every branch that passes the veto reaches this point, including the hide and swap
        // branches.
        postRunnable(switchToPanel, triggerView);
    }

    /**
     * Posts the footer update to triggerView with a 200 ms delay and records it in
     * pendingSwitchCallback, so the next click can cancel it.
     */
    private void postRunnable(final boolean switchToPanel, final View triggerView) {
        triggerView.postDelayed(pendingSwitchCallback = new Runnable() {
            @Override
            public void run() {
                clearPendingSwitchCallback(SwitchClickListener.this);
                if (switchClickListener != null) {
                    MiscHelpers.LogVerbose("KPSwitchConflictUtil", "onClickSwitch 1");
                    ChattingFragment fragment = ((ChattingSwitchListener) switchClickListener).this$0;
                    View chatFooterPanel = fragment.mChattingFooter.mChatFooterPanel;
                    // These visibilities are read before onTriggerClick, so the bottom-panel check
                    // below uses the state from before the trigger changed anything.
                    boolean footerPanelVisible = chatFooterPanel != null && chatFooterPanel.getVisibility() == View.VISIBLE;
                    View chatFootVoicePanel = fragment.mChattingFooter.mChatFootVoicePanel;
                    boolean voicePanelVisible = chatFootVoicePanel != null && chatFootVoicePanel.getVisibility() == View.VISIBLE;
                    LogBuilders.appendAndLog(StringBuilders.ofFlag("RongXin.ChattingFragment onClickSwitch switchToPanel=", ", trigger=", switchToPanel)
                            .append(triggerView.getClass().getSimpleName()).append(", trigger visible=")
                            .append(triggerView.getVisibility() == View.VISIBLE).append(", mChattingBottomPanel visible=")
                            .append(fragment.mChattingFooter.mChattingBottomPanel.getVisibility() == View.VISIBLE)
                            .append(", mChattingFooter visible=")
                            .append(fragment.mChattingFooter.getVisibility() == View.VISIBLE)
                            .append(", mChatFooterPanel visible=").append(footerPanelVisible).append(", mChatFootVoicePanel visible=")
                            .append(voicePanelVisible).append(", mAppPanel visible="), "KPSwitchConflictUtil",
                            fragment.mChattingFooter.mAppPanel.getVisibility() == View.VISIBLE);
                    fragment.mChattingFooter.onTriggerClick(triggerView);
                    // When the panel was opened, the footer goes to mode 1 and the edit text takes
                    // focus. The bottom panel is forced visible only if it is hidden, the footer
                    // is visible, and at least one of the three sub-panels was showing.
                    if (switchToPanel) {
                        fragment.mChattingFooter.setMode(1);
                        fragment.mChattingFooter.mEditText.requestFocus();
                        if (fragment.mChattingFooter.mChattingBottomPanel.getVisibility() != View.VISIBLE
                                && fragment.mChattingFooter.getVisibility() == View.VISIBLE
                                && (footerPanelVisible || voicePanelVisible || fragment.mChattingFooter.mAppPanel.getVisibility() == View.VISIBLE)) {
                            fragment.mChattingFooter.mChattingBottomPanel.setVisibility(View.VISIBLE);
                        }
                    } else {
                        fragment.hideSoftKeyboard();
                    }
                    // If a recent-image bubble exists, it is reset and a task with a new
                    // main-looper BubbleHandler is posted to the UI thread.
                    RecentImageBubble recentImageBubble = fragment.mChattingFooter.getRecentImageBubble();
                    if (recentImageBubble != null) {
                        recentImageBubble.reset();
                        RecentImageBubble.BubbleHandler handler = recentImageBubble.new BubbleHandler(Looper.getMainLooper());
                        ECHandlerHelper.postRunnOnUI(new BubbleHandlerTask(recentImageBubble, handler));
                    }
                    // While the app panel is showing, the footer and voice panels are hidden so
                    // they do not show alongside it.
                    if (fragment.mChattingFooter.mAppPanel.getVisibility() == View.VISIBLE) {
                        View footerPanel = fragment.mChattingFooter.mChatFooterPanel;
                        if (footerPanel != null) {
                            footerPanel.setVisibility(View.GONE);
                        }
                        View voicePanel = fragment.mChattingFooter.mChatFootVoicePanel;
                        if (voicePanel != null) {
                            voicePanel.setVisibility(View.GONE);
                        }
                        MiscHelpers.LogVerbose("KPSwitchConflictUtil", "RongXin.ChattingFragment onClickSwitch POST showPanel last 2");
                    }
                    // The fragment is notified last, after all footer visibility changes are done.
                    fragment.onSwitchFinished();
                }
            }
        }, 200);
    }
}
