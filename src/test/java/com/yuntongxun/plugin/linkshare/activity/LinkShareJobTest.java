package com.yuntongxun.plugin.linkshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.circle.MomentActivity;
import com.yuntongxun.plugin.circle.PublishMomentActivity;
import com.yuntongxun.plugin.linkshare.R;
import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.work.pro.WorkApps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import server.BusinessServer;
import server.SocialHandlers;

/**
 * J35 link sharing, from the app's start: in the moments editor (work tab → 同事圈 → publish) the
 * picture cell's menu offers 分享链接; there the user types a web address, the screen fetches the
 * page and fills in its description, the user titles it, previews it and confirms; the screen
 * hands the link back to the moments editor (the log-in's tags allow moments), which publishes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkShareJobTest {

    private HttpServer site;

    @After
    public void stop() {
        if (site != null) {
            site.stop(0);
        }
        BusinessServer.stop();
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
        String address = startSite();
        BusinessServer server = BusinessServer.start();
        SocialHandlers social = server.part(SocialHandlers.class);
        Activity main = ShellJobs.startLoggedIn(server);

        // Moments (work tab → 同事圈) → publish → the picture cell's menu → 分享链接.
        MomentActivity moments = Robolectric.buildActivity(MomentActivity.class, WorkApps.open(main, "同事圈")).setup().get();
        shadowOf(moments).clickMenuItem(0);
        PublishMomentActivity publish = Robolectric.buildActivity(PublishMomentActivity.class, ShellJobs.nextStarted()).setup().get();
        GridView grid = (GridView) ShellJobs.view(publish, "imageGridView");
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShellJobs.idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if ("分享链接".equals(String.valueOf(items.getItemAtPosition(i)))) {
                items.performItemClick(null, i, i);
            }
        }
        ShadowActivity.IntentForResult open = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(ShareUrlActivity.class.getName(), open.intent.getComponent().getClassName());
        ShareUrlActivity screen = Robolectric.buildActivity(ShareUrlActivity.class, open.intent).setup().get();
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

        // The link goes back to the moments editor (the account's moments tag allows it).
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(5, result.getIntExtra("extra_publish_type", 0));
        assertEquals("http://" + address, result.getStringExtra(ShareUrlActivity.EXTRA_SHARE_URL));
        assertEquals("季度报告", result.getStringExtra("extra_share_title"));
        assertEquals("收入增长百分之十二", result.getStringExtra("extra_share_desc"));

        // The editor shows the link and publishes it as a link moment.
        shadowOf(publish).receiveResult(open.intent, shadowOf(screen).getResultCode(), result);
        ShellJobs.idle();
        assertEquals("季度报告", ((TextView) ShellJobs.view(publish, "url_title")).getText().toString());
        shadowOf(publish).clickMenuItem(0);
        ShellJobs.waitFor("the link moment was not published", () -> !social.moments().isEmpty()
                && social.moments().get(social.moments().size() - 1).getIntValue("type") == 5);
        JSONObject moment = social.moments().get(social.moments().size() - 1);
        assertEquals("季度报告", moment.getString("subject"));
        assertTrue(moment.toJSONString(), moment.getJSONArray("pictureUrls").contains("http://" + address));
    }
}
