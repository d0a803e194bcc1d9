/*
 * Activity that shows the live module's mine layout and runs with no presenter, since
 * createPresenter returns null.
 */
package app.core;

import com.yuntongxun.plugin.live.R;

public class LiveMineFragment extends BasePresenterActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_live_fragment_mine;
    }

    @Override
    public final BasePresenter3 createPresenter() {
        return null;
    }
}
