/*
 * Fragment base that ties a presenter to its lifecycle. onCreate is final and creates the
 * presenter through createPresenter after super runs. onDestroy notifies the presenter before
 * calling super.
 */
package app.core;

import android.os.Bundle;

import com.yuntongxun.plugin.common.ui.BaseFragment;

abstract public class BasePresenterActivity<P extends BasePresenter3> extends BaseFragment {
    protected P mPresenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    public abstract P createPresenter();
}
