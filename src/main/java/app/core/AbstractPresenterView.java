/*
 * Base fragment declaring hooks for subclasses: set up views, report readiness, release, show and
 * hide loading, start, and set a title.
 */
package app.core;

import com.yuntongxun.plugin.common.ui.BaseFragment;

public abstract class AbstractPresenterView extends BaseFragment {

    public abstract void initViews();

    public abstract boolean isReady();

    public abstract void release();

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void onStart2();

    public abstract void setTitle(String title);
}
