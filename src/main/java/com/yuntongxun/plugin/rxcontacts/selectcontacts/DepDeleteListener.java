/*
 * Holds the SelectedContactDepListActivity that the delete dialog and its listeners read and
 * change.
 */
package com.yuntongxun.plugin.rxcontacts.selectcontacts;

public final class DepDeleteListener implements SelectedContactAdapter.OnOperateListener {

    final SelectedContactDepListActivity activity;

    public DepDeleteListener(SelectedContactDepListActivity activity) {
        this.activity = activity;
    }
}
