/*
 * Selection listener set on the search adapter; it only holds the text watcher, so a row click can
 * reach the selection screen through it.
 */
package com.yuntongxun.plugin.im.ui.group;

public final class GroupCardSearchCallback implements GroupCardSelectUI.OnGroupSelectListener {
    final GroupCardSearchWatcher watcher;

    public GroupCardSearchCallback(GroupCardSearchWatcher watcher) {
        this.watcher = watcher;
    }
}
