/*
 * Shows a full-screen, swipeable gallery of the MomentPictureInfo list passed in the launching
 * intent, one MomentPictureFragment per page, with a "current/total" indicator. The page-change
 * listener and the delete-icon listener are built with this activity and can reach its adapter,
 * picture list, pager and deleted-picture list through the static accessors at the bottom.
 * Pressing the back key ends the screen with RESULT_OK and the deleted-picture list, so the caller
 * can drop those pictures on its side.
 */
package com.yuntongxun.plugin.circle;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.yuntongxun.plugin.common.common.view.HackyViewPager;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.ActivityAnimationHelper;
import app.core.MomentGalleryPageListener;
import app.core.MomentPictureFragment;
import app.core.StatusBarCompat;

public class MomentPictureGalleryPagerActivity extends AbsRongXinActivity {
    private static final String STATE_POSITION = "STATE_POSITION";
    public static final  int    DEFAULT_FLAG   = 0;

    /**
     * Created in onCreate over momentPictureInfoList itself, not a copy, so changes to that list
     * show up in the pager after notifyDataSetChanged.
     */
    private PictureGalleryAdapter mAdapter;
    private ArrayList<MomentPictureInfo> momentPictureInfoList;
    private HackyViewPager mPager;
    private TextView indicator;
    private int       position;
    /**
     * Starts empty and is sent back as DELETE_PICTURE_LIST on every back key, so the caller gets a
     * list even when nothing was removed.
     */
    private ArrayList<MomentPictureInfo> deletePictureList=new ArrayList<>();
    /**
     * Read from extra_type with default 1; only the value 0 makes the top layout visible.
     */
    private int enterType=1;
    private ImageView delIcon;

    @Override
    public boolean isEnableSwipe() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations cancel the default window transition on every finish,
        // including the one triggered by returnDeletedPictures.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityAnimationHelper.INSTANCE.applyBackAnimation(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw under the status bar so pictures fill the whole screen.
        int uiOption = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(uiOption);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.activity_picture_gallery);
        StatusBarCompat.setLightStatusBar(this, Color.BLACK);

        momentPictureInfoList=getIntent().getParcelableArrayListExtra("extra_selected_pictures");
        position=getIntent().getIntExtra("extra_position",0);
        enterType=getIntent().getIntExtra("extra_type", 1);

        if (momentPictureInfoList==null || momentPictureInfoList.size()<=0){
            finish();
        }

        mPager = (HackyViewPager) findViewById(R.id.pager);
        indicator = (TextView) findViewById(R.id.indicator);
        delIcon=findViewById(R.id.delIcon);
        View topLayout = findViewById(R.id.topLayout);
        // The top layout is hidden unless enterType is 0, so the delete icon's listener is
        // attached in every case but only reachable in that mode.
        topLayout.setVisibility(enterType==0? View.VISIBLE: View.GONE);
        delIcon.setOnClickListener(new MomentPictureSelectListener(this));

        mAdapter = new PictureGalleryAdapter(getSupportFragmentManager(),momentPictureInfoList);
        mPager.setAdapter(mAdapter);
        mPager.setOnPageChangeListener(new MomentGalleryPageListener(this));


        // A position saved by onSaveInstanceState wins over extra_position, so recreation, for
        // example on rotation, keeps the page the user was on instead of jumping back to the
        // launch index.
        int pagerPosition = position;
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        mPager.setCurrentItem(pagerPosition);
        // Called directly so the indicator is correct for the first page before any page-change
        // callback arrives.
        updateIndicator(pagerPosition);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling in super.onKeyDown does
        // not run and the screen always closes through returnDeletedPictures with a result set.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            returnDeletedPictures();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    public void returnDeletedPictures(){
        Intent intent=new Intent();
        intent.putParcelableArrayListExtra("DELETE_PICTURE_LIST",deletePictureList);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }



    /**
     * Formats the one-based page and the adapter's count, then enlarges everything before the
     * first slash by 1.5x. Example: position 2 with 8 pages gives "3/8" if the resource puts a
     * slash between them; the slash is at index 1, so only "3" is enlarged.
     */
    public void updateIndicator(int position) {
        CharSequence text = getString(com.yuntongxun.plugin.common.R.string.viewpager_indicator
                , position + 1
                , mPager.getAdapter().getCount());
        SpannableString ss = new SpannableString(text);
        final int i = text.toString().indexOf("/");
        ss.setSpan(new RelativeSizeSpan(1.5f), 0, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        indicator.setText(ss);
    }


    /**
     * Builds a fresh MomentPictureFragment for each page and hands it the picture under
     * MOMENT_PICTURE_INFO in its arguments.
     */
    public final class PictureGalleryAdapter extends FragmentStatePagerAdapter {

        private List<MomentPictureInfo> infoList;

        public PictureGalleryAdapter(FragmentManager fm,List<MomentPictureInfo> list) {
            super(fm);
            this.infoList=list;
        }


        @Override
        public int getCount() {
            // A null list means zero pages rather than a crash in the pager.
            if (infoList == null) {
                return 0;
            }
            return infoList.size();
        }

        @Override
        public Fragment getItem(int position) {
            MomentPictureInfo pictureInfo = infoList.get(position);
            int momentPosition = MomentPictureFragment.DEFAULT_POSITION;
            Bundle bundle = new Bundle();
            bundle.putParcelable("MOMENT_PICTURE_INFO", pictureInfo);
            MomentPictureFragment fragment = new MomentPictureFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE: every page is rebuilt on notifyDataSetChanged()
            return POSITION_NONE;
        }
    }

    /**
     * Static accessors expose private state to code that holds only an activity reference, such as
     * the listeners created in onCreate.
     */
    public static PictureGalleryAdapter getAdapter(MomentPictureGalleryPagerActivity activity){
        return activity.mAdapter;
    }

    public static ArrayList getMomentPictureInfoList(MomentPictureGalleryPagerActivity activity){
        return activity.momentPictureInfoList;
    }
    public static HackyViewPager getPager(MomentPictureGalleryPagerActivity activity){
        return activity.mPager;
    }

    public static ArrayList getDeletePictureList(MomentPictureGalleryPagerActivity activity){
        return activity.deletePictureList;
    }
}
