/*
 * Whiteboard screen with no action bar. It builds a WbssShowFragment on a handler message, but the
 * fragment is added only through WbssInitListener after ConfStateSender reports back for the
 * current session. The NEED_NOTIFY intent extra decides whether selection changes notify the
 * session, while clearing a selection always notifies. An ACTION_INIT_CLIENT_USER_INFO broadcast
 * or the back key releases the fragment's manager.
 */
package com.yuntongxun.wbss.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.wbss.R;

import java.lang.ref.WeakReference;

import app.core.BasePresenter;
import app.core.WbssShowFragment;
import app.core.ConfStateSender;
import app.core.SelectionListener2;
import app.core.WbssInitListener;
import app.core.WhiteboardSession;

public class VoiceVideoWbssActivity extends ECSuperActivity implements SelectionListener2 {

    public static final int TYPE_DISPLAY_SHOW = 0;

    private FrameLayout content;

    private WbssShowFragment fragment;

    private ActivityHandler asHandler;

    /**
     * Set from the NEED_NOTIFY extra in onCreate; it is true when the extra is absent.
     */
    private boolean needNotify = true;

    @Override
    public final boolean hasActionBar() {
        return false;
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
    public final BasePresenter getPresenter() {
        // Returns null, so this screen supplies no presenter to the base activity.
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = (FrameLayout) findViewById(R.id.content);
        needNotify = getIntent().getBooleanExtra("NEED_NOTIFY", true);
        asHandler = new ActivityHandler(this);
        asHandler.sendEmptyMessage(TYPE_DISPLAY_SHOW);
        WhiteboardSession.getInstance().addSelectionListener(this);
    }

    @Override
    public final void onDestroy() {
        WhiteboardSession.getInstance().removeSelectionListener(this);
        super.onDestroy();
    }

    @Override
    public final String[] getReceiverAction() {
        // Subscribes to this single action, which handleReceiver below reacts to.
        return new String[]{"com.yuntongxun.rongxin.intent.ACTION_INIT_CLIENT_USER_INFO"};
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if ("com.yuntongxun.rongxin.intent.ACTION_INIT_CLIENT_USER_INFO".equals(intent.getAction())) {
            // fragment is assigned only in initFragment, so this assumes the display message has
            // already been handled.
            fragment.releaseManager();
        }
    }

    public static void initFragment(VoiceVideoWbssActivity activity) {
        // 构造显示的对象
        Bundle b = new Bundle();
        activity.fragment = null;
        activity.fragment = new WbssShowFragment(activity);
        activity.fragment.setArguments(b);
        // 等待初始化数据完毕再添加fragment
        ConfStateSender.send(WhiteboardSession.getInstance().getCurrentSession(), new WbssInitListener(activity));
    }


    public static final class ActivityHandler extends Handler {

        /**
         * The weak reference lets the activity be collected while the message is queued; in that
         * case the handler does nothing.
         */
        WeakReference<VoiceVideoWbssActivity> mActivity;

        public ActivityHandler(VoiceVideoWbssActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            VoiceVideoWbssActivity activity = mActivity.get();
            if(activity == null) {
                return ;
            }
            switch (msg.what) {
                case TYPE_DISPLAY_SHOW:
                    initFragment(activity);
                    break;
            }
        }
    }

    @Override
    public final void onSelectionChanged(int previousMember) {
        WhiteboardSession.getInstance().setSelectedMember(previousMember);
        WhiteboardSession.getInstance().setSelectionState(1);
        // When NEED_NOTIFY was false, only the local selection state is updated.
        if (needNotify) {
            WhiteboardSession.getInstance().sendWbssMessage(1, false);
        }
    }

    @Override
    public final void onSelectionCleared(int previousMember) {
        // Unlike a change, a clear leaves the selected member untouched and calls
        // sendWbssMessage(1, false) whatever the value of needNotify.
        WhiteboardSession.getInstance().setSelectionState(1);
        WhiteboardSession.getInstance().sendWbssMessage(1, false);
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Releases the fragment's manager and hides the keyboard. The method then returns
            // false for every key without calling super.onKeyDown.
            fragment.releaseManager();
            hideSoftKeyboard();
        }
        return false;
    }


    /**
     * Static accessors for private fields. content is set in onCreate, and fragment only when
     * initFragment runs, so both are null before those points.
     */
    public static FrameLayout getContent(VoiceVideoWbssActivity activity) {
        return activity.content;
    }

    public static WbssShowFragment getFragment(VoiceVideoWbssActivity activity) {
        return activity.fragment;
    }
}
