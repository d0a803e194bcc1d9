/*
 * WeChat entry of the conference detail screen's share sheet: hands the conference to
 * YHCConfDetailActivity.shareToWeixin together with the sheet, which that method closes.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

public final class ShareWeixinClickListener implements View.OnClickListener {
    private final YHCConfDetailActivity activity;
    private final ConferenceInfo info;
    private final PopupWindow popupWindow;

    /** shareType is the sheet's share kind (2 for WeChat); the click always shares to WeChat. */
    public ShareWeixinClickListener(YHCConfDetailActivity activity, ConferenceInfo info, PopupWindow popupWindow, int shareType) {
        this.activity = activity;
        this.info = info;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        YHCConfDetailActivity.shareToWeixin(activity, info, popupWindow);
    }
}
