/*
 * On confirm, returns the first company row whose checkbox is checked to the calling screen as the
 * "data" extra with RESULT_OK, then closes the activity.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.baseview.YtxPickCompanyView;
import com.yuntongxun.plugin.login.pcenter.LoginPickCompanyActivity;

/**
 * 确认按钮点击
 * 
 */
public final class PickCompanyConfirmListener implements View.OnClickListener {

    private final LoginPickCompanyActivity activity;

    public PickCompanyConfirmListener(LoginPickCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Rows are scanned in layout order and the first checked one wins; if none is checked, the
        // click does nothing and the screen stays open.
        for (int i = 0; i < LoginPickCompanyActivity.getCompanyLl(activity).getChildCount(); i++) {

            // Every child of the container is cast to YtxPickCompanyView, so a child of another
            // type raises ClassCastException.
            final YtxPickCompanyView selectView = (YtxPickCompanyView) LoginPickCompanyActivity.getCompanyLl(activity).getChildAt(i);
            if (selectView.getCheckBox().isChecked()) {
                // 选中了一个
                Intent intent = new Intent();
                intent.putExtra("data", selectView.getData());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            }
        }
    }

}
