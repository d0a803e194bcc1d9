/*
 * Base class for presenter-driven work-conference screens that handle their own clicks. It injects
 * routed fields during initView and turns a successful result for request code 1 into an
 * onResultOk callback, which subclasses override. mRv is left for subclasses to assign.
 */
package com.yuntongxun.plugin.conference.view.activity.workconforder.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.base.ConferenceBasePresenterActivity;

import app.core.BasePresenter;
import app.core.RouterHelper;

public abstract class WorkConfBaseActivity<V, T extends BasePresenter<V>> extends ConferenceBasePresenterActivity<V, T> implements View.OnClickListener{

    protected RecyclerView mRv;

    @Override
    public void initView() {
        super.initView();
        RouterHelper.getInstance().getClass();
        RouterHelper.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Successful results are consumed here; only request code 1 triggers a refresh
        if(resultCode == Activity.RESULT_OK) {
            switch(requestCode) {
                case 1:
                    onResultOk();
                    break;
                default:
                    break;
            }
        } else {
            // Only non-OK results reach the superclass; an OK result with any request code stops
            // here, including codes other than 1.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onResultOk(){}

    @Override
    public void onClick(View v) {

    }

}
