package com.yuntongxun.plugin.common.view.webview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J3: the web pages' text size slider snaps to a stop, keeps it and sizes the page's text. */
@RunWith(RobolectricTestRunner.class)
public class SubsectionSeekBarTest {

    private int savedStop() {
        return AppMgr.getSharedPreferences().getInt(ECPreferenceSettings.SETTINGS_WEBVIEW_SIZE.getId(), -1);
    }

    @Test
    public void lettingGoSnapsToTheNearestStopAndSizesThePage() {
        Context context = RuntimeEnvironment.getApplication();
        SubsectionSeekBar bar = new SubsectionSeekBar(context);
        WebView page = new WebView(context);
        bar.setWebView(page);
        assertEquals("standard size to begin with", 100, page.getSettings().getTextZoom());

        SeekBar seek = (SeekBar) SubsectionSeekBar.getThumbView(bar);
        SubsectionSeekBarListener listener = new SubsectionSeekBarListener(bar);
        seek.setProgress(60);
        listener.onProgressChanged(seek, 60, true);
        listener.onStopTrackingTouch(seek);
        assertEquals(50, seek.getProgress());
        assertEquals(2, bar.getSelectedIndex());
        assertEquals(2, savedStop());
        assertEquals(115, page.getSettings().getTextZoom());

        listener.onProgressChanged(seek, 90, true);
        listener.onStopTrackingTouch(seek);
        assertEquals(100, seek.getProgress());
        assertEquals(4, savedStop());

        listener.onProgressChanged(seek, 10, true);
        listener.onStopTrackingTouch(seek);
        assertEquals(0, seek.getProgress());
        assertEquals(85, page.getSettings().getTextZoom());

        // A page opened later gets the kept size.
        WebView next = new WebView(context);
        SubsectionSeekBar.applyFontSize(savedStop(), next.getSettings(), next);
        assertEquals(85, next.getSettings().getTextZoom());
    }
}
