/*
 * Callback that gets the DemoGroup whose list item was clicked.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.group.model.DemoGroup;

public interface DemoGroupClickListener {
    /**
     * 列表项点击回调接口
     * 实现此接口以响应群聊列表中的项目点击事件
     */
    void onListItemClick(DemoGroup group);
}
