/*
 * Ties the hierarchy fragment's loading indicator to the search field's focus: gaining focus hides
 * it and losing focus shows it. Nothing happens before the activity has created the fragment.
 */
package com.yuntongxun.plugin.rxcontacts.enterprise.stub;

import android.view.View;

/**
 * 联系人搜索框的焦点变化监听
 *
 */
public final class OnSearchFocusListener implements View.OnFocusChangeListener {
    final EnterpriseChartActivity activity;

    public OnSearchFocusListener(EnterpriseChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (null != activity.mHierarchyFragment) {
                activity.mHierarchyFragment.hideLoading();
            }
        } else {
            if (null != activity.mHierarchyFragment) {
                activity.mHierarchyFragment.showLoading();
            }
        }
    }
}
