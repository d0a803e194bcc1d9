/*
 * Shows the whiteboard in a meeting screen with an action bar, navigation and minimize handlers,
 * and swipe disabled. A VideoWbssFragment is added to the content frame when a handler message
 * posted from onCreate is handled, so getFragment returns null until then. A selection change
 * stores the member and state 1 in the WhiteboardSession singleton and re-invites members who have
 * not joined. Clearing a selection takes the same path.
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

import app.core.VideoWbssFragment;
import app.core.VideoNavigationClickListener;
import app.core.FinishOnMenuClickListener2;
import app.core.SelectionListener2;
import app.core.WhiteboardSession;

public class VideoMeetingWbssActivity extends ECSuperActivity implements SelectionListener2 {

    public static final int TYPE_DISPLAY_SHOW = 0;

    private FrameLayout content;

    private VideoWbssFragment fragment;

    private ActivityHandler asHandler;

    /**
     * Static accessor that lets callers holding the activity reach its private fragment field.
     */
    public static VideoWbssFragment getFragment(VideoMeetingWbssActivity object) {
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
        setNavigationOnClickListener(new VideoNavigationClickListener(this));
        // Menu item 0 shows the minimize icon with the whiteboard title, and
        // FinishOnMenuClickListener2 handles its clicks.
        setActionMenuItem(0, R.mipmap.minimize_icon, getString(R.string.wbss_name), new FinishOnMenuClickListener2(this));
        content = (FrameLayout) findViewById(R.id.content);
        asHandler = new ActivityHandler(this);
        // Deferring through the handler lets the fragment transaction run after onCreate
        // completes, on a later turn of the main looper.
        if (savedInstanceState == null) {
            asHandler.sendEmptyMessage(TYPE_DISPLAY_SHOW);
        } else {
            fragment = (VideoWbssFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
    }

    public static void showFragment(VideoMeetingWbssActivity activity) {
        // 构造显示的对象
        Bundle b = new Bundle();
        // Each call puts a fresh fragment in the field. add keeps any fragment already in the
        // frame, so only the newest one is reachable through the field.
        activity.fragment = null;
        activity.fragment = new VideoWbssFragment(activity);
        activity.fragment.setArguments(b);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(activity.content.getId(), activity.fragment);
        transaction.commit();
    }


    public static final class ActivityHandler extends Handler {

        WeakReference<VideoMeetingWbssActivity> mActivity;

        public ActivityHandler(VideoMeetingWbssActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            VideoMeetingWbssActivity activity = mActivity.get();
            // The activity is held weakly, so a message that arrives after the activity has been
            // collected is dropped.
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
}
