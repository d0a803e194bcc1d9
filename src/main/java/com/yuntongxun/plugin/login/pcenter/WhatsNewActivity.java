/*
 * Shows the guide pages in a full-screen gallery, with a page indicator and a skip button.
 * onCreate first records in preferences that first use is over and which version the guide was
 * shown for. It then sets the window and status bar and, for one flavor, stores English as the
 * locale before building the views. Tapping a page moves to the next one, and selecting a page
 * moves the indicator and hides skip on the last page. Skip and back both go through
 * mSkipClickListener, which sends a local action for new users and then finishes.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.gallery.widget.RXPageControlView;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.baseview.CCPGallery;

import java.util.Locale;

import app.core.AppContextHolder;
import app.core.AppConfig;
import app.core.CommonUtils2;
import app.core.LocaleHelper;
import app.core.Logger6;
import app.core.StatusBarCompat;
import app.core.WhatsNewGalleryAdapter;

public class WhatsNewActivity extends Activity {
    public static final String EXTRA_NEW_USER = "new_user";

    private static final String TAG = "WhatsNewActivity";

    public View mRootView;
    public boolean mNewUser = false;
    private RXPageControlView mPageControlView;
    private WhatsNewGalleryAdapter mControlAdapter;
    private Button mBtnSkip;
    private DisplayMetrics mDisplayMetrics;
    private CCPGallery mGallery;

    /**
     * Tapping any page moves to the next one by feeding the gallery a right-arrow key press with a
     * null event.
     */
    private final AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public final void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            mGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        }

    };

    private final View.OnClickListener mSkipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only a new user, as flagged by the launching intent, triggers the local first-user
            // action before the screen closes.
            if (WhatsNewActivity.this.mNewUser) {
                AppContextHolder.sendLocalActionByName("com.egfbank.imhengxin_action_firstuser");
            }
            WhatsNewActivity.this.finish();
        }
    };
    private final AdapterView.OnItemSelectedListener mItemSelectedListener = new AdapterView.OnItemSelectedListener() {

        public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            /**● 显示当前界面指示信息*/
            if (position < mControlAdapter.getCount()) {
                mPageControlView.scrollToIndex(position);
                if (position == mControlAdapter.getCount() - 1) {
                    /**● 最后一页隐藏跳过按钮*/
                    mBtnSkip.setVisibility(View.GONE);
                } else {
                    mBtnSkip.setVisibility(View.VISIBLE);
                }
            } else {
                mPageControlView.setVisibility(View.GONE);
            }
        }

        public final void onNothingSelected(AdapterView<?> parent) {
        }
    };


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 存储版本号
        AppMgr.savePreference(ECPreferenceSettings.SETTINGS_FIRST_USE, false);
        // Both preferences are saved at the start of onCreate, so the guide counts as shown for
        // this version even if the user leaves at once.
        AppMgr.savePreference(ECPreferenceSettings.SETTINGS_GUIDE_SHOWN_VERSION, AppContextHolder.getVersionName());

        /**● 去掉actionBar*/
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The night skin gets a dark status bar colour and every other skin gets white; the icon
        // flag passed is the opposite of nightSkin.
        final boolean nightSkin = CommonUtils2.isNightSkin();
        int statusBarColor = nightSkin ? getResources().getColor(com.yuntongxun.plugin.common.R.color.c_121518) : getResources().getColor(com.yuntongxun.plugin.common.R.color.white);

        boolean lightIcons = !nightSkin;
        StatusBarCompat.applyStatusBar(getWindow(), statusBarColor, lightIcons);

        /**● 如果是定制版,打开app时,默认为英文*/
        if (AppConfig.isChicTalkFlavor()) {
            LocaleHelper.persistLocale(this, Locale.ENGLISH);
        }


        // Defaults to false when the extra is missing, so skip then just finishes.
        mNewUser = getIntent().getBooleanExtra(EXTRA_NEW_USER, false);
        if (mNewUser) {
            Logger6.logVerboseTagged(TAG,"find a new user");
        } else {
            Logger6.logVerboseTagged(TAG,"find an old user");
        }

        Logger6.logVerboseTagged(TAG,"sample setContentView  WhatsNewActivity");
        // requestWindowFeature above has to run before this setContentView call, as Android
        // requires.
        setContentView(R.layout.activity_whats_new);
        mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        mPageControlView = (RXPageControlView) findViewById(R.id.ytx_page_control);

        mBtnSkip = (Button) findViewById(R.id.ytx_whats_skip_id);
        mBtnSkip.setOnClickListener(mSkipClickListener);

        mGallery = (CCPGallery) findViewById(R.id.what_news_gallery);
        mControlAdapter = new WhatsNewGalleryAdapter(this);
        mGallery.setAdapter(mControlAdapter);
        mGallery.setFadingEdgeLength(0);
        // Negative spacing makes neighbouring pages overlap by one pixel.
        mGallery.setSpacing(-1);
        mGallery.setFocusable(true);
        mGallery.setFocusableInTouchMode(true);
        mGallery.setOnItemClickListener(mItemClickListener);
        mGallery.setOnItemSelectedListener(mItemSelectedListener);
    }

    @Override
    public final void onBackPressed() {
        // Back behaves exactly like the skip button, including the new-user action.
        mSkipClickListener.onClick(mBtnSkip);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }
}
