/*
 * The text size slider of the web pages: five stops (小, 标准, 大, 较大, 特大) over a SeekBar, the
 * chosen one written above it in the app's colour. Letting go snaps to the nearest stop
 * (SubsectionSeekBarListener); the stop is saved as ECPreferenceSettings.SETTINGS_WEBVIEW_SIZE and
 * applied to the page's text zoom at once and whenever a page opens (applyFontSize).
 */
package com.yuntongxun.plugin.common.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

public class SubsectionSeekBar extends LinearLayout {

    private static final String[] LABELS = {"小", "标准", "大", "较大", "特大"};
    /** Text zoom (percent) of each stop. */
    private static final int[] ZOOMS = {85, 100, 115, 130, 150};
    private static final int MAX_PROGRESS = 100;
    private static final int SELECTED_COLOR = 0xFF2F7CF6;
    private static final int NORMAL_COLOR = 0xFF666666;

    private final LinearLayout mTrackView;
    private final SeekBar mThumbView;
    private int mLabelWidth;
    private int mRawProgress;
    private int mSelectedIndex;
    private WebView mWebView;

    public SubsectionSeekBar(Context context) {
        this(context, null);
    }

    public SubsectionSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTrackView = new LinearLayout(context);
        mTrackView.setOrientation(HORIZONTAL);
        for (String label : LABELS) {
            TextView tv = new TextView(context);
            tv.setText(label);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(NORMAL_COLOR);
            mTrackView.addView(tv, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(mTrackView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mThumbView = new SeekBar(context);
        mThumbView.setMax(MAX_PROGRESS);
        addView(mThumbView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int saved = AppMgr.getAppContext() == null ? 1
                : AppMgr.getSharedPreferences().getInt(ECPreferenceSettings.SETTINGS_WEBVIEW_SIZE.getId(), 1);
        mSelectedIndex = clamp(saved);
        mRawProgress = mSelectedIndex * MAX_PROGRESS / (LABELS.length - 1);
        mThumbView.setProgress(mRawProgress);
        mThumbView.setTag(mSelectedIndex);
        mThumbView.setOnSeekBarChangeListener(new SubsectionSeekBarListener(this));
        refreshLabels(mTrackView, mThumbView, mLabelWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mLabelWidth = w / LABELS.length;
    }

    /** The page whose text the slider sizes. */
    public void setWebView(WebView webView) {
        mWebView = webView;
        if (webView != null) {
            applyFontSize(mSelectedIndex, webView.getSettings(), webView);
        }
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    private static int clamp(int index) {
        return Math.max(0, Math.min(LABELS.length - 1, index));
    }

    /** Sets a page's text zoom to the stop's size (stops out of range count as the nearest). */
    public static void applyFontSize(int index, WebSettings settings, WebView webView) {
        settings.setTextZoom(ZOOMS[clamp(index)]);
    }

    public static void applyTextSize(int index, WebSettings settings, WebView webView) {
        applyFontSize(index, settings, webView);
    }

    static void setRawProgress(SubsectionSeekBar bar, int progress) {
        bar.mRawProgress = progress;
    }

    static int getCurrentValue(SubsectionSeekBar bar) {
        return bar.mRawProgress;
    }

    static int getMaxProgress(SubsectionSeekBar bar) {
        return MAX_PROGRESS;
    }

    static int getSectionCount(SubsectionSeekBar bar) {
        return LABELS.length;
    }

    static View getTrackView(SubsectionSeekBar bar) {
        return bar.mTrackView;
    }

    static View getThumbView(SubsectionSeekBar bar) {
        return bar.mThumbView;
    }

    static int getLabelWidth(SubsectionSeekBar bar) {
        return bar.mLabelWidth;
    }

    /** Makes the stop the chosen one: saved, marked on the thumb, and applied to the page. */
    static void setSelectedIndex(SubsectionSeekBar bar, int index) {
        bar.mSelectedIndex = clamp(index);
        bar.mThumbView.setTag(bar.mSelectedIndex);
        if (AppMgr.getAppContext() != null) {
            AppMgr.putPreference(ECPreferenceSettings.SETTINGS_WEBVIEW_SIZE, bar.mSelectedIndex);
        }
        if (bar.mWebView != null) {
            applyFontSize(bar.mSelectedIndex, bar.mWebView.getSettings(), bar.mWebView);
        }
    }

    /** Writes the chosen stop's label (the thumb's tag) in the app's colour, the others grey. */
    static void refreshLabels(View trackView, View thumbView, int labelWidth) {
        if (!(trackView instanceof ViewGroup)) {
            return;
        }
        Object tag = thumbView.getTag();
        int selected = tag instanceof Integer ? (Integer) tag : -1;
        ViewGroup track = (ViewGroup) trackView;
        for (int i = 0; i < track.getChildCount(); i++) {
            View child = track.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
            }
            if (labelWidth > 0) {
                child.setMinimumWidth(labelWidth);
            }
        }
    }
}
