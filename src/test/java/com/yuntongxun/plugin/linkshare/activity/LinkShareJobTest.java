package com.yuntongxun.plugin.linkshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.linkshare.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * J35 link sharing: from the main screen's "share a link" entry (moments), the user types a web
 * address; the screen fetches the page and fills in its description, the user titles it, previews
 * it and confirms, and the screen hands the link to the moments editor.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkShareJobTest {

    private HttpServer site;

    @After
    public void stop() {
        if (site != null) {
            site.stop(0);
        }
    }

    /** A web site with one article page. */
    private String startSite() throws Exception {
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/news/q3", exchange -> {
            byte[] page = ("<html><head><meta name=\"description\" content=\"第三季度经营情况\"></head>"
                    + "<body><div class=\"art_content\"><p>收入增长百分之十二</p></div></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        site.start();
        return "127.0.0.1:" + site.getAddress().getPort() + "/news/q3";
    }

    @Test
    public void sharesAFetchedPageToMoments() throws Exception {
        AppMgr.putPreference(ECPreferenceSettings.SETTING_AUTH_TAG, "1,40");
        String address = startSite();
        // as LauncherUI opens it from its "+" menu
        Intent open = new Intent().putExtra("extra_from_type", 1);
        ShareUrlActivity screen = Robolectric.buildActivity(ShareUrlActivity.class, open).setup().get();
        View preview = screen.findViewById(R.id.scan);
        assertEquals(View.GONE, preview.getVisibility());

        ((EditText) screen.findViewById(R.id.url_et)).setText(address);
        screen.findViewById(R.id.getInfoBtn).performClick();
        EditText description = screen.findViewById(R.id.url_description);
        LoopbackSdk.await("no link preview", () -> preview.getVisibility() == View.VISIBLE);
        // the article's first paragraph describes it
        assertEquals("收入增长百分之十二", description.getText().toString());

        ((EditText) screen.findViewById(R.id.url_title)).setText("季度报告");
        preview.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("季度报告", ((TextView) dialog.findViewById(R.id.share_url_title)).getText().toString());
        dialog.findViewById(com.yuntongxun.plugin.common.R.id.ytx_positive_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(5, result.getIntExtra("extra_publish_type", 0));
        assertEquals("http://" + address, result.getStringExtra(ShareUrlActivity.EXTRA_SHARE_URL));
        assertEquals("季度报告", result.getStringExtra("extra_share_title"));
        assertEquals("收入增长百分之十二", result.getStringExtra("extra_share_desc"));
    }
}
