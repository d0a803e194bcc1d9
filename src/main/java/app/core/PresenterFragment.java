/*
 * Base fragment that ties a presenter to its own lifecycle and loads data lazily. The presenter
 * from getPresenter is attached in onCreate and detached in onDestroy. loadData runs once, from
 * whichever of onActivityCreated or setUserVisibleHint finds the view created and the fragment
 * visible.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

public abstract class PresenterFragment<V, T extends BasePresenter<V>> extends BaseFragment {


    /**
     * Set in onActivityCreated and never reset here, so loadData cannot run before the activity
     * has been created.
     */
    protected boolean isViewInitiated;

    protected boolean isVisibleToUser;

    /**
     * Once true it stays true for this instance, so a fragment that becomes visible again does not
     * reload.
     */
    protected boolean isDataInitiated;

    protected T mPresenter;

    public abstract void loadData();


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.isViewInitiated = true;
        // 避免多次加载数据
        if (isVisibleToUser && !isDataInitiated) {
            this.loadData();
            isDataInitiated = true;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 由具体子类提供Presenter
        BasePresenter presenter = this.getPresenter();
        // Unchecked cast: a presenter of the wrong type is not caught here but fails later, where
        // it is used as T.
        mPresenter = (T) presenter;

        if (presenter != null) {

            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {

            this.mPresenter.detachView();
            // Cleared after detaching so a destroyed fragment no longer holds the presenter.
            mPresenter = null;
        }
        super.onDestroy();
    }

    // 禁用手势左右滑动
    @Override
    public final boolean isEnableSwipe() {
        return false;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down returns false and bypasses the superclass, leaving back handling to the
        // host. Key-ups and all other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The handler ignores every message it receives.
     */
    private final Handler handler = new Handler() {

        @Override
        public final void handleMessage(Message msg) {
        }

    };


    @Override
    // 当满足该fragment可见时再加载数据
    public final void setUserVisibleHint(boolean isUserVisibleHint) {
        super.setUserVisibleHint(isUserVisibleHint);
        isVisibleToUser = isUserVisibleHint;
        // 防止多次加载数据
        if (isUserVisibleHint && isViewInitiated && !isDataInitiated) {
            loadData();
            isDataInitiated = true;
        }
    }


}
