/*
 * Hosts a LiveChannelFragment, created with argument 4, in the liveHistory container under the
 * history title.
 */
package com.yuntongxun.plugin.live.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.live.R;

import app.core.BasePresenter;
import app.core.LiveChannelFragment;

public class LiveHistoryActivity extends SuperPresenterActivity {

    private LiveChannelFragment historyFragment;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_live_history;
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.ytx_live_history);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        // The field is always null in a freshly created activity, so a fragment restored into the
        // container is reused and only otherwise is a new one added. The show and commit calls
        // then make it visible.
        if (historyFragment == null) {
            historyFragment = (LiveChannelFragment) fm.findFragmentById(R.id.liveHistory);
        }
        if (historyFragment == null) {
            historyFragment = LiveChannelFragment.newInstance(4);
            fragmentTransaction.add(R.id.liveHistory, historyFragment, null);
        }
        fragmentTransaction.show(historyFragment);
        fragmentTransaction.commit();
    }
}
