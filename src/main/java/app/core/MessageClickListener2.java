/*
 * Callbacks for message clicks: a live message arrives with its hosting activity, while
 * online-file and Wbss clicks carry only a string.
 */
package app.core;

import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public interface MessageClickListener2 {
    void onLiveClick(AbsRongXinActivity context, RXMessage messageBean);
    void onWorkOnlineFileClick(String str);

    void onWbssClick(String str);
}
