/*
 * Handles a tap on a row of the group-card list in GroupCardSelectUI, acting in one of three modes
 * that it reads from the screen. In multi-select mode it adds or removes the group id in the
 * screen's shared already-selected collection, bounded by the "max_limit_num" intent extra, then
 * refreshes the list and the action menu. In single-select mode it records the id and confirms at
 * once. Otherwise it opens a chat with a group the user has joined and closes the screen.
 */
package com.yuntongxun.plugin.im.ui.group;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.group.model.DemoGroup;

import app.core.Logger6;
import app.core.BackwardSupportUtil;
import app.core.DialogHelper;
import app.core.LogUtil;

public final class GroupCardItemClickListener implements AdapterView.OnItemClickListener {
    final GroupCardSelectUI selectUI;

    public GroupCardItemClickListener(GroupCardSelectUI selectUI) {
        this.selectUI = selectUI;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is looked up in the main adapter by position; a null item is logged and ignored.
        DemoGroup group = (DemoGroup) GroupCardSelectUI.getAdapter(this.selectUI).getItem(position);
        if (group == null) {
            Logger6.logWarn("RongXin.GroupCardSelectUI", "onItemClick contact null");
            return;
        }

        if (GroupCardSelectUI.isMultiSelect(this.selectUI)) {
            // At or above the limit, only deselection is allowed. With max_limit_num 3 and three
            // ids selected, tapping one of them removes it, while tapping a fourth group shows the
            // tip and returns before the list refresh.
            if (GroupCardSelectUI.getAlreadySelect(this.selectUI).size() >= this.selectUI.getIntent().getIntExtra("max_limit_num", Integer.MAX_VALUE)) {
                if (GroupCardSelectUI.getAlreadySelect(this.selectUI).contains(group.getGroupId())) {
                    GroupCardSelectUI.getAlreadySelect(this.selectUI).remove(group.getGroupId());
                } else {
                    String tip = this.selectUI.getIntent().
                            getStringExtra("too_many_member_tip_string");
                    // An empty custom tip falls back to the formatted limit string.
                    if (BackwardSupportUtil.isEmpty(tip)) {
                        tip = this.selectUI.getString(R.string.ytx_max_select_limit_tips, this.selectUI.getIntent().
                                getIntExtra("max_limit_num", 10));
                    }

                    GroupCardSelectUI ui = this.selectUI;
                    DialogHelper.showOkDialog(ui,
                            ui.getString(com.yuntongxun.plugin.common.R.string.app_tip), tip, new GroupCardTipDialogListener(this));
                    return;
                }
            } else if (GroupCardSelectUI.getAlreadySelect(this.selectUI).contains(group.getGroupId())) {
                GroupCardSelectUI.getAlreadySelect(this.selectUI).remove(group.getGroupId());
            } else {
                GroupCardSelectUI.getAlreadySelect(this.selectUI).add(group.getGroupId());
            }

            GroupCardSelectUI.getAdapter(this.selectUI).notifyChange("", false);
            this.selectUI.updateActionMenu();
        } else if (GroupCardSelectUI.isNeedResult(this.selectUI)) {
            // Single-select confirms immediately, so the collection holds the id just tapped when
            // confirmSelection runs.
            GroupCardSelectUI.getAlreadySelect(this.selectUI).add(group.getGroupId());
            GroupCardSelectUI.finishWithResult(this.selectUI, false);
        } else {
            if (group.isJoin()) {
                IMChattingHelper.getInstance()
                        .startChatting(this.selectUI.getActivity(), -1, group.getGroupId(), group.getName(), null);
            }

            // setResult(0) is RESULT_CANCELED, so the caller gets no selection; any chat is
            // started before the screen finishes.
            this.selectUI.setResult(Activity.RESULT_CANCELED);
            this.selectUI.finish();
        }
    }
}
