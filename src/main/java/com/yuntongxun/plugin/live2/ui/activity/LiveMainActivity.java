/*
 * Hosts a two-tab live screen: tapping the living or mine tab calls showFragment, which adds or
 * reuses a HomeLiveFragment or LiveMineFragment in frame_layout and restyles the tab labels, while
 * currentFragment records the chosen index so onSaveInstanceState and onCreate can bring the same
 * tab back after recreation. The start-live button forwards to the home fragment's checkLiveStatus
 * when living permissions are held and otherwise opens LivePermissionActivity. On creation and on
 * each new intent, a player flagged as a small window in LiveStateHolder is reopened with the
 * intent's orientation.
 */
package com.yuntongxun.plugin.live2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.live2.core.model.Channel;
import com.yuntongxun.plugin.live2.ui.activity.permission.LivePermissionActivity;
import com.yuntongxun.plugin.live2.ui.base.LiveBaseActivity;

import app.core.CompositeHelper;
import app.core.HomeLiveFragment;
import app.core.LiveMineFragment;
import app.core.LiveManager;
import app.core.LiveStateHolder;
import app.core.PermissionUtils;
import app.core.StatusBarUtils;

public class LiveMainActivity extends LiveBaseActivity implements View.OnClickListener {

    public static final String TAG = "LiveMainActivity";
    public static final String CURRENT_FRAGMENT = "current_fragment";

    private LinearLayout livingLl;
    private ImageView mBackIv;
    private LinearLayout mineLl;
    private TextView mLivingTv;
    private TextView mMineTv;
    private TextView mStartLiveTv;

    /**
     * Typed as LiveMainListener but set only by setListener, which takes a HomeLiveFragment, so
     * onClick can cast it back; it stays null until a fragment registers itself.
     */
    private LiveMainListener listener;

    public static final int REQUEST_CODE = 256;

    private HomeLiveFragment mLiveHomeFragment;
    private LiveMineFragment mLiveMineFragment;

    /**
     * Index of the shown tab, 0 for the home fragment and 1 for the mine fragment, saved under
     * CURRENT_FRAGMENT across recreation.
     */
    private int currentFragment;

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.live.R.layout.ytx_live_activity_main;
    }

    @Override
    public final void initView() {
        livingLl = (LinearLayout) findViewById(com.yuntongxun.plugin.live.R.id.livingLl);
        mineLl = (LinearLayout) findViewById(com.yuntongxun.plugin.live.R.id.mineLl);

        mLivingTv = (TextView) findViewById(com.yuntongxun.plugin.live.R.id.livingTv);
        mMineTv = (TextView) findViewById(com.yuntongxun.plugin.live.R.id.mineTv);

        mStartLiveTv = (TextView) findViewById(com.yuntongxun.plugin.live.R.id.startLiveTv);
        mBackIv = (ImageView) findViewById(com.yuntongxun.plugin.live.R.id.backIv);

        livingLl.setOnClickListener(this);
        mineLl.setOnClickListener(this);
        mStartLiveTv.setOnClickListener(this);
        mBackIv.setOnClickListener(this);

        showFragment(0);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == com.yuntongxun.plugin.live.R.id.livingLl){
            showFragment(0);
        }else if(id == com.yuntongxun.plugin.live.R.id.mineLl){
            showFragment(1);
        }else if(id == com.yuntongxun.plugin.live.R.id.startLiveTv){
            // Relies on setListener having been called before this tap; without the living
            // permissions the status check is skipped and the user is sent to grant them instead.
            if (PermissionUtils.hasPermissions(this, PermissionActivity.needPermissionsLiving)) {
                ((HomeLiveFragment)this.listener).checkLiveStatus();
            } else {
                startActivity(new Intent(this, LivePermissionActivity.class));
            }
        }else if(id == com.yuntongxun.plugin.live.R.id.backIv){
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(com.yuntongxun.plugin.common.R.color.black));
        // Only a recreated activity has a saved index; a fresh launch keeps the home tab chosen in
        // initView.
        if (savedInstanceState != null) {
            currentFragment = savedInstanceState.getInt(CURRENT_FRAGMENT);
            showFragment(currentFragment);
        }

        // Defaults to 1 when the launching intent carries no orientation; the value goes to
        // whichever player is reopened.
        int orientation = getIntent().getIntExtra("orientation", 1);
        // Playback wins: if both small-window flags are set, only the playback activity is
        // started.
        if (LiveStateHolder.getInstance().playbackSmallWindow) {
            LiveManager.getInstance().startPlaybackActivity(orientation, LiveMainActivity.this);
        } else if (LiveStateHolder.getInstance().watchLiveSmallWindow) {
            // 如果观看直播开启还存在，关闭它
            LiveManager.getInstance().stopWatchLive();

            // The channel comes from LiveStateHolder, not the intent, so the restarted viewer
            // shows the channel the small window had.
            Channel channel = LiveStateHolder.getInstance().getWatchLiveChannel();
            LiveManager.getInstance().startWatchLive(this, channel, orientation);
        }


    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        int orientation = intent.getIntExtra("orientation", 1);
        // Repeats the small-window check of onCreate, so bringing this activity back to the front
        // also reopens a minimised player.
        if (LiveStateHolder.getInstance().playbackSmallWindow) {
            LiveManager.getInstance().startPlaybackActivity(orientation, LiveMainActivity.this);
        } else if (LiveStateHolder.getInstance().watchLiveSmallWindow) {
            // 如果观看直播开启还存在，关闭它
            LiveManager.getInstance().stopWatchLive();

            Channel channel = LiveStateHolder.getInstance().getWatchLiveChannel();
            LiveManager.getInstance().startWatchLive(this, channel, orientation);
        }


    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_FRAGMENT, currentFragment);

    }

    public final void setListener(HomeLiveFragment listener) {
        this.listener = listener;
    }

    /**
     * currentFragment is set before any lookup, so an index other than 0 or 1 is still stored and
     * saved, yet it neither creates a fragment nor changes tab styling.
     */
    public final void showFragment(int index) {
        currentFragment = index;
        FragmentManager fm = this.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = CompositeHelper.beginFragmentTransaction(fm, fm);
        //隐藏所有fragment
        if (mLiveHomeFragment != null) {
            ft.hide(mLiveHomeFragment);
        }
        if (mLiveMineFragment != null) {
            ft.hide(mLiveMineFragment);
        }
        switch (index) {
            case 0:
                // The field is refreshed from B with tag "home"; a null result creates a new
                // fragment handed to ft.f under that same tag, otherwise the found one goes to
                // ft.o, so repeated taps reuse one instance.
                mLiveHomeFragment = (HomeLiveFragment) getSupportFragmentManager().findFragmentByTag("home");
                if (mLiveHomeFragment == null) {
                    mLiveHomeFragment = new HomeLiveFragment();
                    ft.add(com.yuntongxun.plugin.live.R.id.frame_layout, mLiveHomeFragment, "home");
                } else {
                    ft.show(mLiveHomeFragment);
                }
                // The selected tab takes the common ytx_color_normal and the other the live
                // module's bottom-normal color; case 1 mirrors this.
                mLivingTv.setSelected(true);
                mMineTv.setSelected(false);
                mLivingTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color_normal));
                mMineTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.live.R.color.ytx_live_home_bottom_normal));
                break;

            case 1:
                mLiveMineFragment = (LiveMineFragment) getSupportFragmentManager().findFragmentByTag("mine");
                if (mLiveMineFragment == null) {
                    mLiveMineFragment = new LiveMineFragment();
                    ft.add(com.yuntongxun.plugin.live.R.id.frame_layout, mLiveMineFragment, "mine");
                } else {
                    ft.show(mLiveMineFragment);
                }
                mLivingTv.setSelected(false);
                mMineTv.setSelected(true);
                mLivingTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.live.R.color.ytx_live_home_bottom_normal));
                mMineTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color_normal));
                break;
            default:
                break;
        }
        ft.commit();
    }

    public interface LiveMainListener {
    }



}
