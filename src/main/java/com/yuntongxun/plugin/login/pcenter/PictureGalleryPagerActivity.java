/*
 * Shows a full-screen, swipeable pager of the picture entries passed in the "select_feedback_pics"
 * extra, opening at the "position" extra. It also shows a "current/total" indicator and a delete
 * icon. The delete and page-change listeners reach the entry list, adapter, pager and
 * removed-entry list through the static getters. The back key finishes the activity with RESULT_OK
 * and returns that removed-entry list under "DELETE_PICTURE_LIST".
 */
package com.yuntongxun.plugin.login.pcenter;

import android.app.Activity;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.yuntongxun.plugin.common.common.view.HackyViewPager;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.login.R;

import java.util.ArrayList;
import java.util.List;

import app.core.ActivityAnimationHelper;
import app.core.PictureGalleryFragment;
import app.core.StatusBarCompat;
import app.core.GalleryPageChangeListener;

public class PictureGalleryPagerActivity extends AbsRongXinActivity {

    public static final int DEFAULT_POSITION = 0;
    private static final String STATE_POSITION = "STATE_POSITION";
    private int position = DEFAULT_POSITION;

    private HackyViewPager mPager;
    private PictureAdapter mAdapter;

    private TextView indicator;
    private ArrayList<String> momentPictureInfoList;
    private ImageView delIcon;
    /**
     * Starts empty and is filled by other classes through getDeletePictureList; the back key
     * returns it to the caller.
     */
    private ArrayList<String> deletePictureList = new ArrayList<>();

    // 以下静态方法供监听器访问页面状态
    public static ArrayList<String> getDeletePictureList(PictureGalleryPagerActivity activity) {
        return activity.deletePictureList;
    }

    public static PictureAdapter getPictureAdapter(PictureGalleryPagerActivity activity) {
        return activity.mAdapter;
    }

    public static HackyViewPager getPager(PictureGalleryPagerActivity activity) {
        return activity.mPager;
    }

    public static ArrayList<String> getMomentPictureInfoList(PictureGalleryPagerActivity activity) {
        return activity.momentPictureInfoList;
    }

    /**
     * Builds one PictureGalleryFragment per entry and passes the entry string in its arguments as
     * "MOMENT_PICTURE_INFO".
     */
    public final class PictureAdapter extends FragmentStatePagerAdapter {
        private List<String> infoList;

        public PictureAdapter(FragmentManager fm, List<String> list) {
            super(fm);
            this.infoList = list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages rather than failing.
            if (infoList == null) {
                return 0;
            }
            return infoList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale, so after notifyDataSetChanged the
            // pager rebuilds all pages and a removed entry does not keep its old fragment.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            String info = infoList.get(position);
            int defaultPosition = PictureGalleryFragment.START_INDEX;
            Bundle bundle = new Bundle();
            bundle.putString("MOMENT_PICTURE_INFO", info);
            Fragment fragment = new PictureGalleryFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public boolean isEnableSwipe() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lays content out behind the status bar and hides the action bar when one exists.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        setContentView(R.layout.activity_picture_gallery);
        StatusBarCompat.setLightStatusBar(this, Color.BLACK);

        momentPictureInfoList = getIntent().getStringArrayListExtra("select_feedback_pics");
        position = getIntent().getIntExtra("position", 0);

        // finish() does not return from onCreate, so the setup below still runs; getCount then
        // reports zero pages for a null list.
        if(momentPictureInfoList == null || momentPictureInfoList.size() <= 0) {
            finish();
        }

        mPager = (HackyViewPager) findViewById(R.id.pager);
        indicator = (TextView) findViewById(R.id.indicator);
        delIcon = (ImageView) findViewById(R.id.delIcon);

        findViewById(R.id.topLayout).setVisibility(View.VISIBLE);
        delIcon.setOnClickListener(new PictureRemoveClickListener(this));


        mAdapter = new PictureAdapter(getSupportFragmentManager(), momentPictureInfoList);
        mPager.setAdapter(mAdapter);

        mPager.setOnPageChangeListener(new GalleryPageChangeListener(this));

        // Update the current position
        int initPosition = (savedInstanceState != null) ? savedInstanceState.getInt(STATE_POSITION) : position;
        mPager.setCurrentItem(initPosition);

        updateIndicator(initPosition);
    }

    public void updateIndicator(int item) {
        // photo index / total photo count
        String indicatorText = getString(com.yuntongxun.plugin.common.R.string.viewpager_indicator, item + 1, mPager.getAdapter()
                .getCount());
        SpannableString spannableString = new SpannableString(indicatorText);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, indicatorText.toString().indexOf("/"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        indicator.setText(spannableString);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The exit animation is applied after the default back handling has run.
        ActivityAnimationHelper.INSTANCE.applyExitAnimation(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the one in finishWithDeleteResult, and suppresses the
        // default window transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so the caller always receives the removed-entry list
        // instead of the default back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithDeleteResult();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current page under STATE_POSITION for onCreate to restore.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    public void finishWithDeleteResult() {
        Intent data = new Intent();
        data.putExtra("DELETE_PICTURE_LIST", deletePictureList);
        // RESULT_OK is set even when nothing was removed, in which case the list is empty.
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
