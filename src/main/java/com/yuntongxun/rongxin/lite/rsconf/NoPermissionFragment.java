/*
 * Placeholder fragment for users without permission: it shows a fixed layout and uses no
 * presenter.
 */
package com.yuntongxun.rongxin.lite.rsconf;

import com.yuntongxun.rongxin.lite.R;

import app.core.BaseFragment;
import app.core.BasePresenter;

/**
 * 无权限占位界面
 */

public class NoPermissionFragment extends BaseFragment {

  @Override
  public BasePresenter getPresenter() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.app_fragment_no_permisson_layout;
  }
}
