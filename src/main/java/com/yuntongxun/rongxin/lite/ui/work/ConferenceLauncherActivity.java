/*
 * Shows a full-screen conference screen. On creation it inflates a layout holding a back button
 * and a container, then places a fresh RSConferenceFragment into that container through a
 * transaction on the support fragment manager. Pressing back simply finishes the activity.
 */
package com.yuntongxun.rongxin.lite.ui.work;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.BaseFragment;
import app.core.CompositeHelper;

import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.rsconf.RSConferenceFragment;

public class ConferenceLauncherActivity extends AbsRongXinActivity {

    private FrameLayout flContainer;
    private BaseFragment mFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_launcher);

        flContainer = findViewById(R.id.fl_container);

        findViewById(R.id.tv_back_conference).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fragment is instantiated with no arguments and is created anew on every onCreate.
        // replace then discards whatever fragment currently sits in fl_container.
        mFragment = (BaseFragment) Fragment.instantiate(this, RSConferenceFragment.class.getName(), null);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = CompositeHelper.beginFragmentTransaction(supportFragmentManager, supportFragmentManager);
        transaction.replace(R.id.fl_container, mFragment);
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
