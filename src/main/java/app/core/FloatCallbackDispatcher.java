/*
 * Sends one success or failure to every callback in FloatActivity's shared list, then empties that
 * list so a later dispatch does not call the same callbacks again.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.widget.floatwindow.FloatActivity;

import java.util.List;

/**
 * 回调分发器
 *
 * <p>功能描述：将结果分发给FloatActivity中登记的所有回调
 * <br>1. 遍历列表中的所有回调
 * <br>2. 调用成功/失败方法
 * <br>3. 清空列表
 *
 * @see com.yuntongxun.plugin.conference.view.widget.floatwindow.FloatActivity 悬浮窗Activity
 */
public class FloatCallbackDispatcher implements WheelCallback {
    @Override
    public final void onFailure() {
        for (WheelCallback callback : (List<WheelCallback>) FloatActivity.getCallbacks()) {
            callback.onFailure();
        }
        // The list is cleared after the loop rather than inside it, so it is not changed while it
        // is being iterated.
        FloatActivity.getCallbacks().clear();
    }

    @Override
    public final void onSuccess() {
        for (WheelCallback callback : (List<WheelCallback>) FloatActivity.getCallbacks()) {
            callback.onSuccess();
        }
        FloatActivity.getCallbacks().clear();
    }
}
