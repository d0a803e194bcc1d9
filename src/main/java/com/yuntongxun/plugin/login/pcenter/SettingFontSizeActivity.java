/*
 * Lets the user choose an app-wide font scale on a labeled seek bar and previews it right away.
 * onCreate reads the label and value string arrays and maps the stored preference to a starting
 * index. It also wires smaller and larger buttons that move the bar one step. The listener
 * attached in onStart keeps mCurrentIndex in step with the bar and saves through saveFontSize,
 * which stores the scale, pushes it into the resource configuration and refreshes the preview
 * message views. Any call to finish reopens a launcher activity with a flag telling whether a size
 * was saved.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.login.baseview.ConversationMessageView;
import com.yuntongxun.plugin.login.baseview.LabeledSeekBar;

import app.core.CompositeHelper;
import app.core.Logger3;

import skin.support.content.res.SkinCompatResources;

public class SettingFontSizeActivity extends ECSuperActivity {
    private static final String TAG = "SettingFontSizeActivity";
    public static final int DEFAULT_INDEX = 0;
    private LabeledSeekBar mSeekBar;
    /**
     * mValues[i] is the numeric scale for label mEntries[i]. The bar range comes from mEntries,
     * but saveFontSize indexes mValues, so both arrays need the same length.
     */
    private float[] mValues;
    private View mSmaller;
    private View mLarger;
    /**
     * Becomes true on the first save and never resets; finish passes it on as the changedFontSize
     * extra.
     */
    private boolean mChangedFontSize = false;
    protected String[] mEntries;
    protected int mInitialIndex;
    /**
     * mInitialIndex is the index matched from the stored preference. mCurrentIndex follows the bar
     * and selects the value to save.
     */
    protected int mCurrentIndex;

    @Override
    public final boolean isEnableSwipe() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(com.yuntongxun.plugin.login.R.string.str_font_size_title);
        Resources res = getResources();
        this.mEntries = res.getStringArray(com.yuntongxun.plugin.common.R.array.entries_font_size);
        String[] entryValues = res.getStringArray(com.yuntongxun.plugin.common.R.array.entryvalues_font_size);
        this.mValues = new float[entryValues.length];

        for(int i = 0; i < entryValues.length; ++i) {
            // Float.parseFloat throws NumberFormatException if a resource value is not numeric.
            this.mValues[i] = Float.parseFloat(entryValues[i]);
        }

        // Falls back to 1.0 when no scale has been stored yet.
        float value = AppMgr.getSharedPreferences().getFloat(ECPreferenceSettings.APP_FONT_SIZE.getId(), 1.0F);
        float mFontScale = Float.parseFloat(entryValues[0]);
        // Starts at the last index, so a stored value that reaches every threshold selects the
        // largest entry.
        int mInitialIndex = entryValues.length - 1;

        // Walks adjacent pairs; mFontScale holds the previous entry's value while entry i is
        // examined.
        for(int i = 1; i < entryValues.length; ++i) {
            float current = Float.parseFloat(entryValues[i]);
            float threshold = CompositeHelper.lerp(current, mFontScale, 0.5F, mFontScale);
            // Stops at the first threshold the stored value falls under and picks the entry before
            // it. With three entries, a value under the first threshold gives 0, under only the
            // second gives 1, otherwise it stays 2. With one entry the loop never runs and the
            // index is 0.
            if(value < threshold) {
                mInitialIndex = i - 1;
                break;
            }

            mFontScale = current;
        }

        this.mInitialIndex = mInitialIndex;
        // With a single entry the range would be 0. The floor of 1 keeps the range non-empty, and
        // the bar is disabled further down instead.
        int max = Math.max(1, this.mEntries.length - 1);
        this.mSeekBar = (LabeledSeekBar)this.findViewById(com.yuntongxun.plugin.login.R.id.seek_bar);
        this.mSeekBar.setLabels(this.mEntries);
        this.mSeekBar.setMax(max);
        this.mSmaller = this.findViewById(com.yuntongxun.plugin.login.R.id.smaller);
        this.mSmaller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int level = mSeekBar.getProgress();
                // Both buttons clamp to [0, max]. A step goes through onProgressChanged, and since
                // no touch is being tracked, it is saved at once.
                if(level > 0) {
                    mSeekBar.setProgress(level - 1, true);
                }

            }
        });
        this.mLarger = this.findViewById(com.yuntongxun.plugin.login.R.id.larger);
        this.mLarger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int level = mSeekBar.getProgress();
                if(level < mSeekBar.getMax()) {
                    mSeekBar.setProgress(level + 1, true);
                }

            }
        });
        if(this.mEntries.length == 1) {
            this.mSeekBar.setEnabled(false);
        }

        // Only sets the button states and the index here; the bar position itself is set in
        // onStart.
        this.setCurrentIndex(this.mInitialIndex);

        this.applyIconTint();
    }
    public final void setCurrentIndex(int index) {
        // The smaller button is off at index 0 and the larger one at the last index.
        this.mSmaller.setEnabled(index > 0);
        this.mLarger.setEnabled(index < this.mEntries.length - 1);
        this.mCurrentIndex = index;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Progress is set before the listener is attached, so restoring the position does not
        // trigger a save.
        this.mSeekBar.setProgress(this.mCurrentIndex);
        this.mSeekBar.setOnSeekBarChangeListener(new FontSizeSeekListener());
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Detaching the listener means progress changes while the screen is stopped neither update
        // the index nor save.
        this.mSeekBar.setOnSeekBarChangeListener(null);
    }

    public final void saveFontSize() {
        mChangedFontSize = true;
        // The value is stored before applyFontSize runs. That method takes no scale and reads the
        // APP_FONT_SIZE preference instead.
        AppMgr.putSetting(ECPreferenceSettings.APP_FONT_SIZE, this.mValues[this.mCurrentIndex]);
        applyFontSize(this);
        ((ConversationMessageView) findViewById(com.yuntongxun.plugin.login.R.id.message_view1)).applyFontScale();
        ((ConversationMessageView) findViewById(com.yuntongxun.plugin.login.R.id.message_view2)).applyFontScale();
        ((ConversationMessageView) findViewById(com.yuntongxun.plugin.login.R.id.message_view4)).applyFontScale();
    }

    public final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * True between start and stop of a drag. Intermediate changes then only update the index,
         * and a single save happens on release.
         */
        private boolean mSeekByTouch;

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            SettingFontSizeActivity.this.setCurrentIndex(progress);
            if (!this.mSeekByTouch) {
                SettingFontSizeActivity.this.saveFontSize();
            }

        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
            this.mSeekByTouch = true;
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
            // Saves the final drag position first, then clears the flag so later button steps save
            // immediately.
            SettingFontSizeActivity.this.saveFontSize();
            this.mSeekByTouch = false;
        }
    }

    public final void applyIconTint() {
        // The color comes from skin resources, so the tint follows the active skin; applySkin
        // calls this again after a skin change.
        int color = SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_text_primary);
        // A tint is applied only to ImageView buttons; other view types keep their look.
        if (this.mSmaller instanceof ImageView) {
            ((ImageView) this.mSmaller).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        if (this.mLarger instanceof ImageView) {
            ((ImageView) this.mLarger).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Static, so any activity can apply the stored scale to its own resources.
     */
    public static void applyFontSize(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        float fontScale = AppMgr.getSharedPreferences().getFloat(ECPreferenceSettings.APP_FONT_SIZE.getId(), 1.0F);
        // Changes the Configuration returned by getConfiguration in place before it is passed back
        // to updateConfiguration.
        configuration.fontScale = fontScale;
        Logger3.logDebugTagged(TAG, "applyFontSize fontScale:" + fontScale);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Updates both the activity's resources and its base context's resources, each with its
        // own display metrics.
        activity.getResources().updateConfiguration(configuration,activity.getResources().getDisplayMetrics());
        activity.getBaseContext().getResources()
                .updateConfiguration(configuration, activity
                        .getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public final void applySkin() {
        super.applySkin();
        this.applyIconTint();
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.login.R.layout.ytx_activity_toggle_font_size;
    }

    @Override
    public final void finish() {
        // Every call to finish first starts the launcher activity with CLEAR_TOP and the
        // changedFontSize extra.
        Intent intent = new Intent();
        intent.setClassName(this, "com.yuntongxun.rongxin.lite.ui.LauncherUI");
        intent.putExtra("changedFontSize",  mChangedFontSize);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        super.finish();
    }

    public static LabeledSeekBar getSeekBar(SettingFontSizeActivity settingFontSizeActivity) {
        return settingFontSizeActivity.mSeekBar;
    }
}
