/*
 * Hosts the whiteboard display in a WbssShowFragment that is added to the content frame one
 * handler turn after onCreate. It also registers with the WhiteboardSession singleton as a
 * selection listener. Selection callbacks write the chosen member and state 1 into that shared
 * session, and clearing a selection also sends a whiteboard message. Leaving the foreground always
 * finishes the screen.
 */
package com.yuntongxun.wbss.custom;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.wbss.R;

import java.lang.ref.WeakReference;

import app.core.ExitMenuListener;
import app.core.WbssShowFragment;
import app.core.ConfStateSender;
import app.core.SelectionListener2;
import app.core.LogUtil;
import app.core.WhiteboardSession;

public class NoneWbssActivity extends ECSuperActivity implements SelectionListener2 {

    public static final int TYPE_DISPLAY_SHOW = 0;

    private FrameLayout content;

    private WbssShowFragment fragment;

    @Override
    public final int getLayoutId() {
        return R.layout.wbss_main;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.wbss_name);
        setNavigationOnClickListener(new ExitMenuListener(this));
        content = (FrameLayout) findViewById(R.id.content);
        // Posting the message instead of calling showFragment directly defers the fragment
        // transaction until onCreate has returned. The handler uses the main thread's looper,
        // because onCreate runs on that thread.
        new ActivityHandler(this).sendEmptyMessage(TYPE_DISPLAY_SHOW);
        WhiteboardSession.getInstance().addSelectionListener(this);
    }

    @Override
    public final void onPause() {
        // Unless app.core.WhiteboardSession.getRoomId() returns -1, the current session is sent with no listener
        // and the shared session is reset before finish() runs.
        if (app.core.WhiteboardSession.getRoomId() != -1) {
            ConfStateSender.send(WhiteboardSession.getInstance().getCurrentSession(), null);
            WhiteboardSession.getInstance().reset();
        }
        finish();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        WhiteboardSession.getInstance().removeSelectionListener(this);
        super.onDestroy();
    }

    public static void showFragment(NoneWbssActivity activity) {
        // 构造显示的对象
        Bundle b = new Bundle();
        activity.fragment = null;
        activity.fragment = new WbssShowFragment(activity);
        activity.fragment.setArguments(b);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(activity.content.getId(), activity.fragment);
        transaction.commit();
    }


    public static final class ActivityHandler extends Handler {

        /**
         * Held weakly so that a queued message does not keep a destroyed activity alive; once the
         * activity is collected, the message is ignored.
         */
        WeakReference<NoneWbssActivity> mActivity;

        public ActivityHandler(NoneWbssActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            NoneWbssActivity activity = mActivity.get();
            switch (msg.what) {
                case TYPE_DISPLAY_SHOW:
                    if (activity != null ) {
                        showFragment(activity);
                    }
                    break;
            }
        }
    }

    @Override
    public final void onSelectionChanged(int previousMember) {
        WhiteboardSession.getInstance().setSelectedMember(previousMember);
        WhiteboardSession.getInstance().setSelectionState(1);
    }

    @Override
    public final void onSelectionCleared(int previousMember) {
        // Runs the same bookkeeping as a change first, so the selected member and the state are
        // set before sendWbssMessage(0, true) is called.
        onSelectionChanged(previousMember);
        WhiteboardSession.getInstance().sendWbssMessage(0, true);
    }

}
