/*
 * Whiteboard screen with an action bar and swipe disabled. It adds a VideoWbssFragment to its
 * content frame when a handler message posted from onCreate is handled, and it listens for
 * WhiteboardSession selection events. A selection change or clear stores the member and state 1 in
 * the shared session and re-invites members who have not joined. The back key is forwarded to the
 * fragment's own onBackPressed.
 */
package com.yuntongxun.wbss.custom;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.wbss.R;

import java.lang.ref.WeakReference;

import app.core.VideoWbssFragment;
import app.core.SelectionListener2;
import app.core.WhiteboardSession;
import app.core.MenuItemClickListener;

public class VidyoWbssActivity extends ECSuperActivity implements SelectionListener2 {

    public static final int TYPE_DISPLAY_SHOW               = 0;

    private FrameLayout content;

    private VideoWbssFragment fragment;

    private ActivityHandler asHandler;

    public static VideoWbssFragment getFragment(VidyoWbssActivity object) {
        return object.fragment;
    }

    @Override
    public final boolean hasActionBar() {
        return true;
    }

    @Override
    public final boolean isEnableSwipe() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.wbss_main;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(R.string.wbss_name));
        setNavigationOnClickListener(new MenuItemClickListener(this));
        content = (FrameLayout) findViewById(R.id.content);
        // The message defers fragment creation until onCreate has returned, so the transaction
        // runs on a later turn of the main looper.
        asHandler = new ActivityHandler(this);
        if (savedInstanceState == null) {
            asHandler.sendEmptyMessage(TYPE_DISPLAY_SHOW);
        } else {
            fragment = (VideoWbssFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
        WhiteboardSession.getInstance().addSelectionListener(this);
    }

    @Override
    public final void onDestroy() {
        WhiteboardSession.getInstance().removeSelectionListener(this);
        super.onDestroy();
    }

    public static void showFragment(VidyoWbssActivity activity) {
        // 构造显示的对象
        Bundle b = new Bundle();
        activity.fragment = null;
        // Replaces the field with a fresh fragment; add leaves any earlier fragment in the frame.
        activity.fragment = new VideoWbssFragment(activity);
        activity.fragment.setArguments(b);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(activity.content.getId(), activity.fragment);
        transaction.commit();
    }


    public static final class ActivityHandler extends Handler {

        /**
         * Held weakly so that the queued message does not keep the activity alive; handleMessage
         * returns early once the activity is gone.
         */
        WeakReference<VidyoWbssActivity> mActivity;

        public ActivityHandler(VidyoWbssActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            VidyoWbssActivity activity = mActivity.get();
            if(activity == null) {
                return ;
            }
            switch (msg.what) {
                case TYPE_DISPLAY_SHOW:
                    showFragment(activity);
                    break;
            }
        }
    }

    @Override
    public final void onSelectionChanged(int previousMember) {
        WhiteboardSession.getInstance().setSelectedMember(previousMember);
        WhiteboardSession.getInstance().setSelectionState(1);
        WhiteboardSession.getInstance().reinviteUnjoinedMembers();
    }

    @Override
    public final void onSelectionCleared(int previousMember) {
        onSelectionChanged(previousMember);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if(KeyEvent.KEYCODE_BACK == keyCode) {
            // Relies on showFragment having already run, since fragment is assigned only there.
            fragment.onBackPressed();
        }
        // Returns false for every key without calling super.onKeyDown, so the base class key
        // handling is never reached from here.
        return false;
    }

}
