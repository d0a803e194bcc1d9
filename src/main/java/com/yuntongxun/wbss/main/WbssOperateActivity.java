/*
 * Hosts the whiteboard screen. onCreate inflates the layout, sets up the toolbar and posts a
 * message to its own handler. When that message runs, a VideoWbssFragment is added into the
 * content frame. The toolbar title tracks the counts reported through SelectionListener2, and the
 * home and "less" menu items are passed on to the fragment. The fragment field is assigned when
 * the handler message runs, or from the restored fragment when the activity is recreated, so menu
 * handling depends on one of them having happened.
 */
package com.yuntongxun.wbss.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yuntongxun.wbss.R;

import java.lang.ref.WeakReference;

import app.core.SelectionListener2;
import app.core.VideoWbssFragment;

public class WbssOperateActivity extends AppCompatActivity implements SelectionListener2 {
    /**
     * Message code that the handler maps to showFragment; it is the only code handled.
     */
    public static final int TYPE_DISPLAY_SHOW = 0;
    private Toolbar toolbar;
    private ActivityHandler asHandler;
    private FrameLayout content;
    private VideoWbssFragment fragment;

    /**
     * Static and given the activity explicitly so the handler can call it through its weak
     * reference. It builds a new fragment with an empty argument bundle and adds it to the content
     * container, so every call adds another fragment instead of replacing the current one.
     */
    public static void showFragment(WbssOperateActivity operateActivity) {
        Bundle bundle = new Bundle();
        operateActivity.fragment = null;
        operateActivity.fragment = new VideoWbssFragment(operateActivity);
        operateActivity.fragment.setArguments(bundle);
        FragmentManager fm = operateActivity.getSupportFragmentManager();
        //开启事务
        FragmentTransaction fTransaction = fm.beginTransaction();
        // content must already be set. onCreate assigns it before sending the message that leads
        // here.
        int id = operateActivity.content.getId();
        fTransaction.add(id, operateActivity.fragment, null);
        fTransaction.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wbss_operate);
        content = findViewById(R.id.content);
        asHandler = new ActivityHandler(this);
        // The handler is built on the main thread, so this message is handled only after onCreate
        // returns. The fragment transaction therefore runs after the toolbar below is set up.
        if (savedInstanceState == null) {
            asHandler.sendEmptyMessage(TYPE_DISPLAY_SHOW);
        } else {
            fragment = (VideoWbssFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Cleared so that only the count-based titles from the selection callbacks appear.
        toolbar.setTitle("");
        final ActionBar ab = getSupportActionBar();
        if (null != ab) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
        }
    }

    @Override
    public final void onSelectionCleared(int count) {
        // The count is placed before the resource text, so a count of 3 gives "3" followed by the
        // wbss_room_number string.
        toolbar.setTitle(count + getString(R.string.wbss_room_number));
    }

    @Override
    public final void onSelectionChanged(int count) {
        toolbar.setTitle(count + getString(R.string.wbss_room_number));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_topbar_right, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // fragment is null until the handler message has run. Whichever branch matches, the result
        // still comes from the superclass.
        if (item.getItemId() == android.R.id.home) {
            fragment.onHomeSelected();
        }else if (item.getItemId() == R.id.less){
            fragment.onLessSelected();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the activity weakly so a pending message does not keep it alive; once the activity has
     * been collected, the message is dropped.
     */
    public final class ActivityHandler extends Handler {
        WeakReference<WbssOperateActivity> mActivity;

        public ActivityHandler(WbssOperateActivity activity) {
            mActivity = new WeakReference<WbssOperateActivity>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            WbssOperateActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case TYPE_DISPLAY_SHOW:
                    showFragment(activity);
                    break;
            }
        }
    }
}
