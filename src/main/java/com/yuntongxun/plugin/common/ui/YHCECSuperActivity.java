/*
 * A concrete base whose getPresenter always returns null; subclasses add the rest.
 */
package com.yuntongxun.plugin.common.ui;

import app.core.BasePresenter;

public abstract class YHCECSuperActivity extends YHCSuperPresenterActivity {
    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
